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

import app.buzz.core.ContentPrefs;
import app.buzz.core.ThemePrefs;
import app.category.viewmodel.CategoryViewModel;

import com.raltarex.buzz.R;

import j.s.r0;
import j.s.s0;

import java.io.File;
import java.text.DecimalFormat;

import p.q.c.Intrinsics;

public final class SettingsFragment extends j.x.f implements SharedPreferences.OnSharedPreferenceChangeListener {
   public ThemePrefs themeStore;
   public ContentPrefs appPreferences;
   public CategoryViewModel mainViewModel;

   /**
    * Deletes only the internal cache directory, although getCacheSize also counts the external
    * one. 0 is Toast.LENGTH_SHORT. Exceptions are printed and swallowed, so no toast shows then.
    */
   public static final void clearCache(SettingsFragment fragment, Context context, Preference preference, boolean showMessage) {
      try {
         File cacheDir = context.getCacheDir();
         Intrinsics.b(cacheDir, "context.cacheDir");
         Context toastContext;
         String message;
         if (fragment.deleteRecursive(cacheDir)) {
            preference.b0("Cache size: 0 KB");
            toastContext = fragment.Q0();
            Intrinsics.b(toastContext, "requireContext()");
            message = fragment.U(R.string.text_cache_deleted);
            Intrinsics.b(message, "getString(R.string.text_cache_deleted)");
            Intrinsics.f(toastContext, "$this$toastShort");
         } else {
            toastContext = fragment.Q0();
            Intrinsics.b(toastContext, "requireContext()");
            message = fragment.U(R.string.error_text_cache_delete);
            Intrinsics.b(message, "getString(R.string.error_text_cache_delete)");
            Intrinsics.f(toastContext, "$this$toastShort");
         }

         Intrinsics.f(message, "message");
         Toast.makeText(toastContext, message, 0).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void D0() {
      this.M = true;
      Preference screen = this.g0.h;
      Intrinsics.b(screen, "preferenceScreen");
      // This registration is paired with the unregistration in y0. Keep the two balanced.
      screen.u().registerOnSharedPreferenceChangeListener(this);
   }

   @Override
   public void j0(Bundle savedInstanceState) {
      super.j0(savedInstanceState);
      // Enter and exit transitions, 400 ms each
      j.d0.i_2 enterTransition = new k.f.b.d.p0.b(2, true);
      enterTransition.j_3 = 400L;
      this.w().k = enterTransition;
      j.d0.i_2 exitTransition = new k.f.b.d.p0.b(2, false);
      exitTransition.j_3 = 400L;
      this.w().l = exitTransition;
   }

   @Override
   public void y0() {
      this.M = true;
      Preference screen = this.g0.h;
      Intrinsics.b(screen, "preferenceScreen");
      screen.u().unregisterOnSharedPreferenceChangeListener(this);
   }

   @Override
   public void H0(View view, Bundle savedInstanceState) {
      Intrinsics.f(view, "view");
      super.H0(view, savedInstanceState);
      r0 viewModel = (new s0(this.P0())).a(CategoryViewModel.class);
      Intrinsics.b(viewModel, "ViewModelProvider(requir…ainViewModel::class.java)");
      this.mainViewModel = (CategoryViewModel) viewModel;
      ((ImageView) view.findViewById(R.id.navigate_back)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            SettingsFragment.this.L().X();
         }
      });
   }

   /**
    * Children are deleted before their directory, since File.delete fails on a non-empty
    * directory. The directory passed in is deleted too, not just emptied. The first failed child
    * stops the walk and returns false. A path that is neither a directory nor a file returns
    * false.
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

      deleted = file.delete();
      return deleted;
   }

   /**
    * listFiles is null for a non-directory or on an I/O error. The loop then throws, the exception
    * is caught, and the sum so far is returned. A bad path therefore yields 0.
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

   /**
    * Internal cache plus external cache. A null external cache directory ends the call with an
    * exception rather than counting it as zero.
    */
   public final long getCacheSize() {
      Context context = this.Q0();
      Intrinsics.b(context, "requireContext()");
      File cacheDir = context.getCacheDir();
      Intrinsics.b(cacheDir, "requireContext().cacheDir");
      long size = this.calculateSize(cacheDir) + 0L;
      Activity activity = this.P0();
      Intrinsics.b(activity, "requireActivity()");
      File externalCacheDir = activity.getExternalCacheDir();
      if (externalCacheDir == null) {
         Intrinsics.j();
         throw null;
      }
      Intrinsics.b(externalCacheDir, "requireActivity().externalCacheDir!!");
      return this.calculateSize(externalCacheDir) + size;
   }

   public final String formatSize(long size) {
      // Zero or negative sizes give "0 KB".
      if (size <= 0L) {
         return "0 KB";
      } else {
         String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
         // digitGroups is floor(log base 1024 of size). Example: 1536 gives 1.058, so 1, and 1536
         // / 1024 = 1.5 prints "1.5 kB". A size of 1 prints "1 Bytes".
         int digitGroups = (int)(Math.log10((double)size) / Math.log10(1024.0D));
         return (new DecimalFormat("#,##0.#")).format((double)size / Math.pow(1024.0D, (double)digitGroups)) + " " + units[digitGroups];
      }
   }

   @Override
   public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.f(inflater, "inflater");
      this.Q0().setTheme(R.style.PreferenceTheme);
      return super.n0(inflater, container, savedInstanceState);
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
   }

   @Override
   public void p0() {
      super.p0();
   }
}
