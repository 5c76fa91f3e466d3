/*
 * Stores the chosen theme name under key THEME in a private SharedPreferences file also named
 * THEME, and applies it app-wide through the AppCompat default night mode. getTheme returns
 * LIGHT_MODE when nothing is stored.
 */
package app.buzz.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ThemePrefs {

  public SharedPreferences prefs;
  public final Context context;

  public final String getTheme() {
    return this.prefs.getString("THEME", "LIGHT_MODE");
  }

  public final void setTheme(String theme) {
    Intrinsics.checkNotNullParameter(theme, "theme");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putString("THEME", theme);
    // apply updates the in-memory value at once and writes to disk in the background.
    editor.apply();
    // Night mode value: 2 for NIGHT_MODE, 1 for anything else
    int mode = 1;
    // A string switch: hashCode picks the case and equals confirms it. A name whose hash matches
    // but whose text differs therefore leaves the mode at 1.
    switch (theme.hashCode()) {
      case -87148150:
        if (theme.equals("NIGHT_MODE")) {
          mode = 2;
        }
        break;
      case 305878860:
        if (theme.equals("LIGHT_MODE")) {
          mode = 1;
        }
        break;
    }
    // In AppCompatDelegate, 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO. The setting applies to
    // every activity, not just this context.
    AppCompatDelegate.setDefaultNightMode(mode);
  }

  public ThemePrefs(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    SharedPreferences prefs = context.getSharedPreferences("THEME", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
    this.prefs = prefs;
  }
}
