/*
 * Gathers what the tests need from outside the app. newProcess resets the static state that a real
 * process restart would clear, and startProviders and startHome bring the app up in that order.
 * configWith and listingServer point the Firestore folder and the API base URL at per-test data
 * through system properties, which VideoTest sets before calling startHome. idle and waitFor drive
 * the main looper, and the find helpers walk the view tree depth first.
 */
package com.raltarex.buzz;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;

import app.data.prefs.DataStoreKt;

import com.raltarex.buzz.ui.main.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

/** The host's part for tests: what the device does before and around the app, and a local listing server. */
public final class TestHost {

    /** The Firestore stand-in's folder that the build gives the tests. */
    public static final String FIRESTORE_DIR = System.getProperty(FirebaseFirestore.DIR_PROPERTY);

    /** The application whose process newProcess() last began. */
    private static Application process;

    private TestHost() {
    }

    /**
     * Begins each test as a new process would: this JVM keeps statics between tests, so the
     * activities of earlier tests would still follow night mode changes, the night mode would stay
     * as an earlier test left it, and the preferences store would stay bound to an earlier test's
     * files, with any edit it had waiting on that test's main looper.
     */
    public static void newProcess() {
        // Robolectric gives each test a new Application, so an unchanged instance means this test
        // has already been reset; later calls from startProviders and startHome then do nothing.
        Application app = RuntimeEnvironment.getApplication();
        if (app == process) {
            return;
        }
        process = app;
        try {
            // The private static collection of live activity delegates is emptied so that a night
            // mode change no longer reaches the activities of earlier tests.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
            Field nightMode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
            nightMode.setAccessible(true);
            nightMode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
            // A Kotlin top-level delegated property keeps its delegate in the static field named
            // dataStore$delegate. Nulling the delegate's cached INSTANCE makes the next read of
            // the property build a new store for this test's application.
            Field storeDelegate = DataStoreKt.class.getDeclaredField("dataStore$delegate");
            storeDelegate.setAccessible(true);
            Object singleton = storeDelegate.get(null);
            Field store = singleton.getClass().getDeclaredField("INSTANCE");
            store.setAccessible(true);
            store.set(singleton, null);
        } catch (ReflectiveOperationException e) {
            // Any field that has been renamed or is missing fails the test at once, so it cannot
            // run on state left over from an earlier test.
            throw new AssertionError(e);
        }
    }

    /** Starts the providers the manifest declares (here WorkManager's initializer), as the host does. */
    public static void startProviders() {
        newProcess();
        // The authority must match the one the merged manifest gives InitializationProvider;
        // creating the provider runs the declared initializers before any activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.raltarex.buzz.androidx-startup");
    }

    /** Starts the app's launcher activity and runs the main looper. */
    public static ActivityController<HomeActivity> startHome() {
        startProviders();
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // views are attached and laid out before idle() runs the posted work.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller;
    }

    /** Points the Firestore stand-in at a new config store whose ads_control has the given flags on, and the default categories. */
    public static void configWith(String... flagsOn) throws Exception {
        File dir = Files.createTempDirectory("firestore").toFile();
        new File(dir, "app_config").mkdir();
        StringBuilder flags = new StringBuilder();
        for (String flag : flagsOn) {
            // Joins the flags into JSON members: configWith("a", "b") writes
            // {"ads_control":{"a":true,"b":true}}, and no arguments write {"ads_control":{}}. Flag
            // names are inserted without escaping.
            flags.append(flags.length() == 0 ? "" : ",").append('"').append(flag).append("\":true");
        }
        Files.writeString(new File(dir, "app_config/Qd9oYvViPARxYbY2BqNP.json").toPath(), "{\"ads_control\":{" + flags + "}}");
        // Files.copy of a directory creates only an empty directory, so the one categories
        // document is copied next on its own.
        Files.copy(new File(FIRESTORE_DIR, "categories").toPath(), new File(dir, "categories").toPath());
        Files.copy(new File(FIRESTORE_DIR, "categories/jHduy02DjjYEXjxZXkFi.json").toPath(),
                new File(dir, "categories/jHduy02DjjYEXjxZXkFi.json").toPath());
        // FIRESTORE_DIR was read once when the class loaded, so later calls still copy the
        // categories from the build's folder and not from an earlier temp folder.
        System.setProperty(FirebaseFirestore.DIR_PROPERTY, dir.getPath());
    }

    /** A MockWebServer answering through the dispatcher; the app's API base URL points at it. */
    public static MockWebServer listingServer(Dispatcher dispatcher) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start();
        System.setProperty("buzz.api.url", server.url("/").toString());
        return server;
    }

    /** A listing page: the children (comma-separated {"data": post} objects) and the after key, or none. */
    public static String listing(String after, String children) {
        // listing("k", "{\"data\":{}}") gives {"data":{"children":[{"data":{}}],"after":"k"}}, and
        // a null after gives "after":null. Neither argument is escaped.
        return "{\"data\":{\"children\":[" + children + "],\"after\":" + (after == null ? "null" : "\"" + after + "\"") + "}}";
    }

    /** Runs the main looper, giving background threads (network, paging) time to post back. */
    public static void idle() {
        // Five passes take about 100 ms of real time. Each pass drains the main looper and then
        // sleeps, so work that background threads post during a sleep runs on the next pass.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds, or fails after about fifteen seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 750 passes of 20 ms come to the fifteen seconds. The condition is checked right after
        // each idle, so a condition that already holds returns after one pass with no sleep.
        for (int i = 0; i < 750; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** The first shown view of the type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children. Since isShown also checks ancestors, nothing
        // under a hidden view can match.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the ad container holds one banner that shows its loaded placeholder. */
    public static boolean bannerLoaded(ViewGroup container) {
        // A single child that is not an AdView throws ClassCastException instead of giving false.
        return container.getChildCount() == 1 && ((AdView) container.getChildAt(0)).getChildCount() == 1;
    }

    /** The toolbar's navigation (back) button. */
    public static View navigationButton(Toolbar toolbar) {
        // Only direct children are checked. Toolbar adds its navigation ImageButton only once a
        // navigation icon is set, so null means there is none yet.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text equals text. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled (Spanned) text
        // matches its plain string.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it; the sleep is simply
            // cut short.
            Thread.currentThread().interrupt();
        }
    }
}
