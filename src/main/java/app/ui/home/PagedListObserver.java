/*
 * Applies each new page list of posts to the home feed and, for adult categories, shows an
 * explicit content warning over a blurred feed. The list is reset to the top and swapped into the
 * adapter first; the dialog step then runs only when content is not enabled in ContentPrefs, no
 * dialog is already open, the fragment still has a view and the view model's firstLoad flag is
 * set. DialogDismissListener later hides the blur and clears loadingDialog so this check can pass
 * again.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.category.CategoryData;
import com.raltarex.buzz.data.post.PostDataParent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.lifecycle.Observer;

import app.buzz.core.ContentPrefs;
import app.databinding.FragmentHomeBinding;
import app.databinding.SettingsDialogBaseBinding;
import app.category.ui.PostFeedAdapter;
import app.category.viewmodel.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FragmentDismissClickListener;

public final class PagedListObserver implements Observer<PagedList<PostDataParent>> {
    public final HomeFragment fragment;

    public PagedListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PagedList<PostDataParent> it) {
        // Scrolling to 0 first keeps the user at the top of the new list instead of at the old
        // offset.
        HomeFragment.getBinding(this.fragment).recyclerView.scrollToPosition(0);
        RecyclerView recyclerView = HomeFragment.getBinding(fragment).recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Clear the old list before the new one is submitted
        PostFeedAdapter currentAdapter = (PostFeedAdapter) (!(adapter instanceof PostFeedAdapter) ? null : adapter);
        if (currentAdapter != null) {
            currentAdapter.submitList(null);
        }
        // The new list goes to the fragment's own adapter, obtained through
        // HomeFragment.getAdapter rather than from the RecyclerView.
        HomeFragment.getAdapter(fragment).submitList(it);

        HomeFragment homeFragment = this.fragment;
        ContentPrefs contentFilter = homeFragment.contentPrefs;
        if (contentFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentFilter");
            throw null;
        }
        // A non-null loadingDialog means a warning is already showing, so a second list update
        // never stacks another dialog; the getView check keeps a dialog from opening after the
        // view is gone.
        if (!contentFilter.isContentEnabled() && homeFragment.loadingDialog == null && homeFragment.getView() != null) {
            CategoryViewModel mainViewModel = homeFragment.mainViewModel;
            if (mainViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
            CategoryData categoryData = mainViewModel.categoryData;
            // A null categoryData or a category that is not over 18 skips the warning.
            if (categoryData != null && categoryData.getOver18()) {
                CategoryViewModel categoryViewModel = homeFragment.mainViewModel;
                if (categoryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                // Warn about explicit content once per category
                if (categoryViewModel.firstLoad) {
                    // The flag is cleared before the dialog is built, so later list updates for
                    // the same view model don't show it again.
                    categoryViewModel.firstLoad = false;
                    FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                    if (fragmentHomeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = fragmentHomeBinding.blurLayout;
                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.blurLayout");
                    // The blur overlay goes up before the dialog and is hidden again by
                    // DialogDismissListener.
                    frameLayout.setVisibility(View.VISIBLE);
                    ViewDataBinding binding = DataBindingUtil.inflate(homeFragment.getLayoutInflater(), R.layout.layout_custom_dialog, null, false);
                    Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…                   false)");
                    SettingsDialogBaseBinding baseDialogBinding = (SettingsDialogBaseBinding) binding;
                    TextView textView = baseDialogBinding.dialogHeader;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "dialogBinding.dialogHeader");
                    textView.setText(homeFragment.getString(R.string.explict_content_warning));
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(homeFragment.requireContext(), R.style.CustomAlertDialog).setView(
                            baseDialogBinding.getRoot());
                    // Not cancelable, so back presses and touches outside the dialog do not
                    // dismiss it.
                    dialogBuilder.setCancelable(false);
                    AlertDialog dialog = dialogBuilder.create();
                    // Stored on the fragment so the loadingDialog check above sees an open dialog,
                    // and so the dismiss listener below can be attached through it.
                    homeFragment.loadingDialog = dialog;
                    dialog.show();

                    baseDialogBinding.changeSettingsButton.setOnClickListener(new FragmentDismissClickListener(0, homeFragment));
                    baseDialogBinding.cancelButton.setOnClickListener(new FragmentDismissClickListener(1, homeFragment));
                    Dialog dialog_ = homeFragment.loadingDialog;
                    if (dialog_ != null) {
                        // Attached after show, which still catches every later dismiss of this
                        // dialog.
                        dialog_.setOnDismissListener(new DialogDismissListener(homeFragment));
                    }
                }
            }
        }
    }


}
