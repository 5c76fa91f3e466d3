/*
 * Handles the search key of the soft keyboard for the search fragment. When the query field holds
 * text, it finds the text field inside the fragment's toolbar and asks the fragment to hide the
 * keyboard. The fragment's binding must be set before such an event arrives.
 */
package app.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.FragmentSearchBinding;
import app.main.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final SearchFragment fragment;

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 3 is the search IME action
      if (actionId == 3) {
         Intrinsics.checkExpressionValueIsNotNull(view, "view");
         // Empty text still consumes the search action but leaves the keyboard open.
         if (view.getText().toString().length() > 0) {
            SearchFragment searchFragment = this.fragment;
            FragmentSearchBinding binding = searchFragment.binding;
            // A null binding means the fragment's views are not set up, and the call throws an
            // uninitialized-property exception instead of going on.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            View toolbar = binding.toolbarSearch;
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.toolbarSearch");
            // The text field is looked up by id inside the toolbar view, so the toolbar layout
            // must contain ViewIds.etSearch.
            EditText editText = (EditText) toolbar.findViewById(ViewIds.etSearch);
            Intrinsics.checkExpressionValueIsNotNull(editText, "binding.toolbarSearch.etSearch");
            searchFragment.hideKeyboard(editText);
         }

         return true;
      }

      // Any other action returns false, so the editor's default handling applies.
      return false;
   }

   public SearchEditorActionListener(SearchFragment fragment) {
      this.fragment = fragment;
   }
}
