/*
 * Flips the theme switch from its state before the change; newValue is not read. A checked switch
 * saves LIGHT_MODE through ThemePrefs and becomes unchecked, and an unchecked one saves NIGHT_MODE
 * and becomes checked. Afterwards the shared CategoryViewModel's refreshing flag is set to true.
 * mainViewModel must already be set by the fragment's onViewCreated, or an uninitialized-property
 * exception is thrown.
 */
package app.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.buzz.core.ThemePrefs;
import app.category.viewmodel.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
   public final SettingsFragment fragment;
   public final SwitchPreferenceCompat switchPreference;

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      if (this.switchPreference.isChecked()) {
         ThemePrefs themePrefs = this.fragment.themeStore;
         // Without a themeStore, only the switch is flipped and no theme is saved.
         if (themePrefs != null) {
            themePrefs.setTheme("LIGHT_MODE");
         }

         this.switchPreference.setChecked(false);
      } else {
         ThemePrefs themePrefs = this.fragment.themeStore;
         if (themePrefs != null) {
            themePrefs.setTheme("NIGHT_MODE");
         }

         this.switchPreference.setChecked(true);
      }

      CategoryViewModel viewModel = this.fragment.mainViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         throw null;
      }
      // This signals refreshing, whereas the content switch signals loading.
      viewModel.refreshing.setValue(Boolean.TRUE);
      return true;
   }

   public ThemeChangeListener(SettingsFragment fragment, SwitchPreferenceCompat switchPreference) {
      this.fragment = fragment;
      this.switchPreference = switchPreference;
   }
}
