/*
 * Toggles the content preference from the switch's current state. It writes the opposite boolean
 * under the content_pref key through ContentPrefs, flips the switch itself, and then sets the
 * shared CategoryViewModel's loading flag to true. mainViewModel, set in the fragment's
 * onViewCreated, must exist or the change throws.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.buzz.core.ContentPrefs;
import app.category.viewmodel.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPrefChangeListener implements Preference.OnPreferenceChangeListener {
   public final SettingsFragment fragment;
   public final SwitchPreferenceCompat switchPreference;

   @Override
   public final boolean onPreferenceChange(Preference preference, Object newValue) {
      // newValue is not read: a checked switch stores false and becomes unchecked, and an
      // unchecked one stores true and becomes checked.
      if (this.switchPreference.isChecked()) {
         ContentPrefs contentPrefs = this.fragment.appPreferences;
         // When appPreferences was never created, only the switch changes and nothing is stored.
         if (contentPrefs != null) {
            SharedPreferences.Editor editor = contentPrefs.prefs.edit();
            editor.putBoolean("content_pref", false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
         }

         this.switchPreference.setChecked(false);
      } else {
         ContentPrefs contentPrefs = this.fragment.appPreferences;
         if (contentPrefs != null) {
            SharedPreferences.Editor editor = contentPrefs.prefs.edit();
            editor.putBoolean("content_pref", true);
            editor.apply();
         }

         this.switchPreference.setChecked(true);
      }

      CategoryViewModel viewModel = this.fragment.mainViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         throw null;
      }
      // setValue must run on the main thread, and observers of loading then receive true.
      viewModel.loading.setValue(Boolean.TRUE);
      return true;
   }

   public ContentPrefChangeListener(SettingsFragment fragment, SwitchPreferenceCompat switchPreference) {
      this.fragment = fragment;
      this.switchPreference = switchPreference;
   }
}
