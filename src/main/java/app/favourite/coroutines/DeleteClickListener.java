/*
 * Asks the user to confirm a delete-all and starts the work only after that. A click reads the
 * context and two string resources from the fragment and wraps the follow-up work in a no-argument
 * function. It hands both to FavouriteFragment.showDialog. When the dialog invokes that function,
 * it launches a coroutine in the fragment's lifecycle scope that runs ShowEmptyStateContinuation.
 */
package app.favourite.coroutines;

import android.content.Context;
import android.view.View;

import com.raltarex.buzz.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener implements View.OnClickListener {
    public final FavouriteFragment fragment;

    @Override
    public final void onClick(View view) {
        FavouriteFragment favouriteFragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is detached, so a late click
        // fails here instead of showing a dialog.
        Context context = favouriteFragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        String title = this.fragment.getString(R.string.txt_delete);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.txt_delete)");
        String message = this.fragment.getString(R.string.txt_delete_all_post);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.txt_delete_all_post)");
        // runs the deletion in the fragment's lifecycle scope once confirmed
        final class DeleteAllAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0, SetupListenersHolder {
            @Override
            public Object invoke() {
                // Launching in lifecycleScope cancels the coroutine if the fragment's lifecycle is
                // destroyed before it finishes. The default start mode schedules it at once.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(DeleteClickListener.this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ShowEmptyStateContinuation(this).invoke(scope, c));
                return kotlin.Unit.INSTANCE;
            }

            /**
             * Exposes the enclosing listener through SetupListenersHolder;
             * ShowEmptyStateContinuation receives this action in its constructor.
             */
            @Override
            public DeleteClickListener getOwner() {
                return DeleteClickListener.this;
            }

            public DeleteAllAction() {
                super(0);
            }
        }
        // Nothing is deleted here; DeleteAllAction does its work only when showDialog invokes it.
        FavouriteFragment.showDialog(favouriteFragment, context, title, message, new DeleteAllAction(), null, 16);
    }

    public DeleteClickListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }
}
