package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.buzz.core.ThemePrefs;
import app.category.viewmodel.CategoryViewModel;

import p.q.c.Intrinsics;

public final class ThemeChangeListener implements Preference.d {
   public final SettingsFragment fragment;
   public final SwitchPreferenceCompat switchPreference;

   @Override
   public final boolean a(Preference preference, Object newValue) {
      if (this.switchPreference.V) {
         ThemePrefs themePrefs = this.fragment.themeStore;
         // A null themeStore skips only the theme write.
         if (themePrefs != null) {
            themePrefs.setTheme("LIGHT_MODE");
         }

         this.switchPreference.e0(false);
      } else {
         ThemePrefs themePrefs = this.fragment.themeStore;
         if (themePrefs != null) {
            themePrefs.setTheme("NIGHT_MODE");
         }

         this.switchPreference.e0(true);
      }

      CategoryViewModel viewModel = this.fragment.mainViewModel;
      if (viewModel == null) {
         Intrinsics.k("mainViewModel");
         throw null;
      }
      // refreshing, not loading, is set to TRUE after every theme toggle.
      viewModel.refreshing.l(Boolean.TRUE);
      return true;
   }

   public ThemeChangeListener(SettingsFragment fragment, SwitchPreferenceCompat switchPreference) {
      this.fragment = fragment;
      this.switchPreference = switchPreference;
   }
}
