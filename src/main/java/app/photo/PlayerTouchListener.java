/*
 * Sends every touch on the player view to the fragment's gesture detector.
 */
package app.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final VideoFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.fragment.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Returns true even when no detector is set, so the view consumes every touch and its own
        // touch handling never runs.
        return true;
    }

    public PlayerTouchListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
