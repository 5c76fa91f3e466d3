/*
 * Calls hideSystemUi only when the fragment is not fullscreen and the toolbar's overflow menu is
 * not showing; otherwise it does nothing.
 */
package app.photo;

public final class ToolbarVisibilityRunnable implements Runnable {
    public final PhotoFragment fragment;

    public ToolbarVisibilityRunnable(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.isFullscreen && !fragment.binding.toolbar.isOverflowMenuShowing()) {
            PhotoFragment.hideSystemUi(fragment);
        }
    }
}
