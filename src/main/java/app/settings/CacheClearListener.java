package app.settings;

import android.content.Context;

import androidx.preference.Preference;

import p.q.c.Intrinsics;

public final class CacheClearListener implements Preference.e {
   public final SettingsFragment fragment;

   public CacheClearListener(SettingsFragment fragment, Preference preference) {
      this.fragment = fragment;
   }

   @Override
   public final boolean a(Preference preference) {
      SettingsFragment settingsFragment = this.fragment;
      Context context = settingsFragment.Q0();
      Intrinsics.b(context, "requireContext()");
      Intrinsics.b(preference, "it");
      // showMessage is always true here. The listener returns false whatever clearCache does.
      SettingsFragment.clearCache(settingsFragment, context, preference, true);
      return false;
   }
}
