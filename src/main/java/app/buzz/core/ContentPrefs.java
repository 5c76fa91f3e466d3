/*
 * Reads whether content is enabled from a private SharedPreferences file named content_pref, which
 * uses the same string as its boolean key. An unset value reads as false.
 */
package app.buzz.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPrefs {

  public SharedPreferences prefs;

  public final boolean isContentEnabled() {
    return this.prefs.getBoolean("content_pref", false);
  }

  public ContentPrefs(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences prefs = context.getSharedPreferences("content_pref", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…NT, Context.MODE_PRIVATE)");
    this.prefs = prefs;
  }
}
