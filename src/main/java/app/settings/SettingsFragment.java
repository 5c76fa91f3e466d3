/*
 * Preference screen for theme, content, cache and a profile link, plus the helpers its listeners
 * call back into. onCreatePreferences inflates the XML, creates the ThemePrefs and ContentPrefs
 * stores and wires each preference to its listener. onViewCreated then fetches the activity-scoped
 * CategoryViewModel that the theme and content listeners signal. The cache size is found by
 * walking the internal and external cache trees and is formatted in 1024-based units for the
 * summary. Clearing deletes those trees recursively. The fragment is registered for
 * shared-preference changes only between onResume and onPause.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.transition.Transition;

import app.buzz.core.ContentPrefs;
import app.buzz.core.ThemePrefs;
import app.category.viewmodel.CategoryViewModel;

import com.google.android.material.transition.MaterialSharedAxis;
import com.raltarex.buzz.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
   /**
    * Created in onCreatePreferences; ThemeChangeListener checks it for null before use.
    */
   public ThemePrefs themeStore;
   public ContentPrefs appPreferences;
   /**
    * Set in onViewCreated; the theme and content listeners throw if a switch changes before that.
    */
   public CategoryViewModel mainViewModel;

   /**
    * Deletes the external and the internal cache directory, which getCacheSize counts as
    * one. 0 is Toast.LENGTH_SHORT. Exceptions are printed and swallowed, so no toast shows then.
    */
   public static final void clearCache(SettingsFragment fragment, Context context, Preference preference, boolean showMessage) {
      try {
         File cacheDir = context.getCacheDir();
         Intrinsics.checkExpressionValueIsNotNull(cacheDir, "context.cacheDir");
         Context toastContext;
         String message;
         File externalCacheDir = context.getExternalCacheDir();
         // Both deletions always run, because the internal one is the left side of the && below. A
         // missing external cache directory counts as already cleared.
         boolean externalCleared = externalCacheDir == null || fragment.deleteRecursive(externalCacheDir);
         if (fragment.deleteRecursive(cacheDir) && externalCleared) {
            // Written directly rather than through formatSize, and it matches formatSize's zero
            // case.
            preference.setSummary("Cache size: 0 KB");
            toastContext = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(toastContext, "requireContext()");
            message = fragment.getString(R.string.text_cache_deleted);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.text_cache_deleted)");
            Intrinsics.checkParameterIsNotNull(toastContext, "$this$toastShort");
         } else {
            toastContext = fragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(toastContext, "requireContext()");
            message = fragment.getString(R.string.error_text_cache_delete);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_text_cache_delete)");
            Intrinsics.checkParameterIsNotNull(toastContext, "$this$toastShort");
         }

         Intrinsics.checkParameterIsNotNull(message, "message");
         Toast.makeText(toastContext, message, 0).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      Preference screen = getPreferenceScreen();
      Intrinsics.checkExpressionValueIsNotNull(screen, "preferenceScreen");
      // Paired with the unregister call in onPause, so callbacks arrive only while the fragment is
      // resumed.
      screen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Enter and exit transitions, 400 ms each
      Transition enterTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, true);
      enterTransition.setDuration(400L);
      this.setEnterTransition(enterTransition);
      Transition exitTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, false);
      exitTransition.setDuration(400L);
      this.setExitTransition(exitTransition);
   }

   @Override
   public void onPause() {
      super.onPause();
      Preference screen = getPreferenceScreen();
      Intrinsics.checkExpressionValueIsNotNull(screen, "preferenceScreen");
      screen.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Scoped to the activity, so every fragment of that activity that asks for CategoryViewModel
      // gets this same instance.
      ViewModel viewModel = (new ViewModelProvider(this.requireActivity())).get(CategoryViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(requir…ainViewModel::class.java)");
      this.mainViewModel = (CategoryViewModel) viewModel;
      ((ImageView) view.findViewById(R.id.navigate_back)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // The back arrow pops the top entry of the parent fragment manager's back stack.
            SettingsFragment.this.getParentFragmentManager().popBackStack();
         }
      });
   }

   /**
    * Deletes a file or a whole directory tree depth-first and stops at the first child that can't
    * be deleted, returning false; anything already removed stays removed. A path that is neither a
    * directory nor a file, such as one that doesn't exist, returns false. A directory whose
    * listing returns null is still attempted as a single delete.
    */
   public final boolean deleteRecursive(File file) {
      boolean isDirectory = file.isDirectory();
      boolean deleted = false;
      if (isDirectory) {
         String[] children = file.list();
         if (children != null) {
            int length = children.length;
            for (int i = 0; i < length; i++) {
               if (!this.deleteRecursive(new File(file, children[i]))) {
                  return false;
               }
            }
         }
      } else if (!file.isFile()) {
         return deleted;
      }

      // A directory is deleted only after its children, because File.delete fails on a non-empty
      // directory.
      deleted = file.delete();
      return deleted;
   }

   /**
    * Adds up the byte lengths of all regular files below the directory, recursing into
    * subdirectories. For example, files of 100 and 200 bytes plus a subdirectory holding 50 bytes
    * give 350. If listFiles returns null, the loop throws a NullPointerException, which is caught,
    * and 0 is returned for that level.
    */
   public final long calculateSize(File directory) {
      long total = 0L;
      try {
         for (File child : directory.listFiles()) {
            long size;
            if (child != null && child.isDirectory()) {
               size = this.calculateSize(child);
            } else {
               if (child == null || !child.isFile()) {
                  continue;
               }
               size = child.length();
            }
            total += size;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return total;
   }

   public final long getCacheSize() {
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      File cacheDir = context.getCacheDir();
      Intrinsics.checkExpressionValueIsNotNull(cacheDir, "requireContext().cacheDir");
      long size = this.calculateSize(cacheDir) + 0L;
      Activity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      // The external cache directory must exist: a null here throws a NullPointerException,
      // whereas clearCache just skips a null.
      File externalCacheDir = activity.getExternalCacheDir();
      if (externalCacheDir == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      Intrinsics.checkExpressionValueIsNotNull(externalCacheDir, "requireActivity().externalCacheDir!!");
      return this.calculateSize(externalCacheDir) + size;
   }

   /**
    * Picks a unit index as floor(log base 1024 of the size) and prints the scaled value with at
    * most one decimal and digit grouping. For example, 1536 gives index 1 and 1.5, so "1.5 kB",
    * while 1023 gives index 0, so "1,023 Bytes". Sizes below 1024^5 bytes keep the index within
    * the five units.
    */
   public final String formatSize(long size) {
      if (size <= 0L) {
         return "0 KB";
      } else {
         String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
         int digitGroups = (int)(Math.log10((double)size) / Math.log10(1024.0D));
         return (new DecimalFormat("#,##0.#")).format((double)size / Math.pow(1024.0D, (double)digitGroups)) + " " + units[digitGroups];
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // The theme is set on the context before the superclass inflates the preference views, so
      // they pick up PreferenceTheme.
      this.requireContext().setTheme(R.style.PreferenceTheme);
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   /**
    * Builds the screen from R.xml.preferences and attaches the four listeners to their keys.
    */
   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      setPreferencesFromResource(R.xml.preferences, rootKey);
      // Both stores are created before the listeners are attached, because the theme and content
      // listeners read these fields when a switch changes.
      this.themeStore = new ThemePrefs(requireContext());
      this.appPreferences = new ContentPrefs(requireContext());
      // findPreference returns null for a key that isn't in R.xml.preferences, and the call on the
      // next line would then throw.
      SwitchPreferenceCompat themePreference = findPreference("theme_pref");
      themePreference.setOnPreferenceChangeListener(new ThemeChangeListener(this, themePreference));
      SwitchPreferenceCompat contentPreference = findPreference("content_pref");
      contentPreference.setOnPreferenceChangeListener(new ContentPrefChangeListener(this, contentPreference));
      Preference cachePreference = findPreference("clear_cache");
      // Computed synchronously while the screen is built, by walking both cache trees, so the
      // external cache directory must be present (see getCacheSize).
      cachePreference.setSummary("Cache size: " + formatSize(getCacheSize()));
      cachePreference.setOnPreferenceClickListener(new CacheClearListener(this, cachePreference));
      Preference twitterPreference = findPreference("twitter");
      twitterPreference.setOnPreferenceClickListener(new TwitterClickListener(this));
   }
}
