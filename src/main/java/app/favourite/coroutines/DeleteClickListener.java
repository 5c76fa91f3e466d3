package app.favourite.coroutines;

import android.content.Context;
import android.view.View;

import com.raltarex.buzz.R;

import j.s.n_2;

import p.q.c.i_2;

/**
 * A click only opens the confirmation dialog; nothing is deleted here.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final FavouriteFragment fragment;

    @Override
    public final void onClick(View view) {
        FavouriteFragment favouriteFragment = this.fragment;
        Context context = favouriteFragment.Q0();
        i_2.b(context, "requireContext()");
        String title = this.fragment.U(R.string.txt_delete);
        i_2.b(title, "getString(R.string.txt_delete)");
        String message = this.fragment.U(R.string.txt_delete_all_post);
        i_2.b(message, "getString(R.string.txt_delete_all_post)");
        // runs the deletion in the fragment's lifecycle scope once confirmed
        final class DeleteAllAction extends p.q.c.j_2 implements p.q.b.a {
            @Override
            public Object c() {
                // Returns right away; the deletion and the empty state are handled by
                // ShowEmptyStateContinuation inside the launched coroutine, not during this call.
                k.g.a.c0.a.h0(n_2.a(DeleteClickListener.this.fragment), null, null, new ShowEmptyStateContinuation(this, null), 3, null);
                return p.l_2.a;
            }

            public DeleteAllAction() {
                super(0);
            }
        }
        // A new DeleteAllAction is built for each click.
        FavouriteFragment.showDialog(favouriteFragment, context, title, message, new DeleteAllAction(), null, 16);
    }

    public DeleteClickListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }
}
