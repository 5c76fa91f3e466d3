/*
 * Sends usage events to Firebase Analytics through static helpers, each tagging the event with the
 * screen it came from under the "sourceScreen" key. The alias methods at the end forward to these
 * helpers, so several call sites share one event name.
 */
package app.main;

import android.os.Bundle;

import com.raltarex.buzz.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class Analytics {

    /**
     * Copied once from App.analytics when this class is first initialized, so App.analytics must
     * be set before any log method runs; a later change to App.analytics is not seen here.
     */
    public static final FirebaseAnalytics firebaseAnalytics;

    public final static Analytics INSTANCE;

    private Analytics() {}

    static {
        INSTANCE = null;
        FirebaseAnalytics analytics = App.analytics;

        firebaseAnalytics = analytics;
    }

    public static void logVideoDownload(String sourceScreen) {
        // A fresh Bundle per call; a null sourceScreen is stored as a null string value rather
        // than skipped.
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("video_download", property);
    }

    public static void logVideoShare(String sourceScreen) {
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("video_share", property);
    }

    public static void logPhotoDownload(String sourceScreen) {
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("photo_download", property);
    }

    public static void logPhotoShare(String sourceScreen) {
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("photo_share", property);
    }

    public static void logOpenInBrowser(String sourceScreen) {
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("open_in_browser", property);
    }

    public static void logAppRating() {
        // The rating event carries no parameters, so an empty Bundle is passed instead of null.
        firebaseAnalytics.logEvent("app_rating", new Bundle());
    }

    public static void logFavouriteClick(String sourceScreen) {
        Bundle property = new Bundle();
        property.putString("sourceScreen", sourceScreen);

        firebaseAnalytics.logEvent("favourite_click", property);
    }

    /** logFavouriteClick, logAppRating and logVideoShare under the names their other callers use. */
    public static void logAddToFavourite(String sourceScreen) {
        logFavouriteClick(sourceScreen);
    }

    public static void logRateApp() {
        logAppRating();
    }

    public static void logGifShare(String sourceScreen) {
        logVideoShare(sourceScreen);
    }
}
