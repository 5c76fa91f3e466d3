/*
 * One-shot global-layout listener. On the first layout pass after the caller registers it, it runs
 * the action and then unregisters itself from the view's ViewTreeObserver, so later layouts do not
 * run it again.
 */
package app.buzz.core;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

  public final View view;
  public final Function0<Unit> onLayoutAction;

  @Override
  public void onGlobalLayout() {
    this.onLayoutAction.invoke();
    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  public GlobalLayoutCallback(View view, Function0<Unit> onLayoutAction) {
    this.view = view;
    this.onLayoutAction = onLayoutAction;
  }
}
