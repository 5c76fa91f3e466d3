/*
 * with() casts the manager Glide returns to GlideRequests, which holds only while Glide builds it
 * through the generated factory; any other type makes the cast throw ClassCastException.
 */
package app.main;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point of the typed Glide API: the request managers Glide hands out are GlideRequests,
 * built by com.bumptech.glide.GeneratedRequestManagerFactory.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
