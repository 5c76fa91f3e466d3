package unnamed;

import android.content.DialogInterface;

import p.q.b.a;

/**
 * Both modes call c() on the target before dismissing; the clicked button index is ignored and
 * other modes throw.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: ((a) target).c();
                dialogInterface.dismiss();
                break;
            case 1: ((a) target).c();
                dialogInterface.dismiss();
                break;
            default: throw null;
        }
    }

    public DialogDismissClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
