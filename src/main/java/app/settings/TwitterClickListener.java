/*
 * Opens a fixed Twitter profile when its preference is clicked. It tries a VIEW intent with the
 * twitter scheme first and falls back to the same profile's https address when no activity
 * resolves that. If neither resolves, it shows a long toast.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.raltarex.buzz.R;

import kotlin.jvm.internal.Intrinsics;

public final class TwitterClickListener implements Preference.OnPreferenceClickListener {
   public final SettingsFragment fragment;

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      // Prefer the Twitter app, fall back to the browser
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse("twitter://user?screen_name=example_user"));
      Context context = this.fragment.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      // resolveActivity returns null when no installed activity handles the intent. Checking first
      // keeps startActivity from throwing ActivityNotFoundException.
      if (intent.resolveActivity(context.getPackageManager()) == null) {
         intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/example_user"));
         context = this.fragment.requireContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
         if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.no_playstore_txt), Toast.LENGTH_LONG).show();
            return false;
         }
      }

      this.fragment.startActivity(intent);
      // Returning false leaves the click reported as unhandled, whether or not an activity was
      // started.
      return false;
   }

   public TwitterClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }
}
