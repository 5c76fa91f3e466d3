package app.buzz.core;

import android.view.View;
import android.view.ViewTreeObserver;

import p.q.b.a;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

  public final View view;
  public final a onLayoutAction;

  @Override
  public void onGlobalLayout() {
    this.onLayoutAction.c();
    // Removes itself after the first layout, so the action runs once. If the action throws,
    // removal is skipped.
    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  public GlobalLayoutCallback(View view, a onLayoutAction) {
    this.view = view;
    this.onLayoutAction = onLayoutAction;
  }
}
