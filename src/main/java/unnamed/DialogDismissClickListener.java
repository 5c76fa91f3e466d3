/*
 * Handles a dialog button click by running the stored no-argument function and then dismissing the
 * dialog; modes 0 and 1 do the same thing, so the callback runs while the dialog is still showing.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: ((Function0) target).invoke();
                dialogInterface.dismiss();
                break;
            case 1: ((Function0) target).invoke();
                dialogInterface.dismiss();
                break;
            // Any mode other than 0 or 1 throws a NullPointerException on click.
            default: throw null;
        }
    }

    public DialogDismissClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
