/*
 * Click handler for the clear-cache preference. It runs SettingsFragment.clearCache with the
 * message enabled, which deletes both caches, resets the summary and shows a toast.
 */
package app.settings;

import android.content.Context;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

public final class CacheClearListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;

   public CacheClearListener(SettingsFragment fragment, Preference preference) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      SettingsFragment settingsFragment = this.fragment;
      Context context = settingsFragment.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      Intrinsics.checkExpressionValueIsNotNull(preference, "it");
      SettingsFragment.clearCache(settingsFragment, context, preference, true);
      // Returning false reports the click as not handled here, leaving the preference's default
      // click handling in place.
      return false;
   }
}
