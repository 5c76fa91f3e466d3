/*
 * Shared failure listener with an empty body, so any task failure passed to it is ignored.
 */
package app.ui.home;

public final class SilentFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public static final SilentFailureListener instance=new SilentFailureListener();
    @Override
    public final void onFailure(Exception e) { }
}
