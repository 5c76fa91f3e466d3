/*
 * Brings the app up on its launcher screen and records what it shows, for a person to look at; it
 * asserts nothing. After TestHost.startHome returns, sixty passes each run the pre-draw listeners,
 * draw the window once, move the main looper's clock 100 ms and sleep 100 ms of real time, so
 * about six seconds go by on both clocks. Only then are the shown texts printed and the window
 * drawn once more into a PNG.
 */
package com.raltarex.buzz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, and no more: starts App and HomeActivity under Robolectric, runs the main
 * looper, prints the texts on screen and writes target/screenshot.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeActivity activity = TestHost.startHome().get();
        // The host draws frames while the clock moves on: views waiting for a pre-draw pass (image
        // loads) get it, and drawable animations (Glide's cross-fade) run to their end.
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 60; i++) {
            root.getViewTreeObserver().dispatchOnPreDraw();
            // The bitmap is thrown away: the draw only lets drawables advance. The decor view must
            // already be laid out, because a zero width or height makes createBitmap throw.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Background threads run on real time, which idling the looper does not move, so this
            // sleep gives them time to finish and post back before the next pass.
            Thread.sleep(100);
        }
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream makes no folders: the path is relative to the working directory, and
        // its target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole. Buttons and other TextView subclasses print too; empty texts
        // do not.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
