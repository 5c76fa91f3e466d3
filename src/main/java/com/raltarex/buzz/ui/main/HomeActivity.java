/*
 * Main screen: on creation it re-saves the theme preference, hosts HomeTabsFragment in
 * parent_container, and then starts several independent background tasks: a Firestore config
 * fetch, a daily notification work request, a Play update check and a review coroutine. Results
 * arrive through listener classes on the main thread, and the static helpers take the activity as
 * an argument. Fields firestore and preference are null until onCreate assigns them, and
 * updateManager is shared by all instances of the activity in the process.
 */
package com.raltarex.buzz.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.raltarex.buzz.R;
import com.raltarex.buzz.util.workmanager.NotifyWork;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.main.Analytics;
import app.ui.home.ActivityClickListener;
import app.ui.home.ConfigSuccessListener;
import app.ui.home.FailureLogger;
import app.ui.home.HiltBaseActivity;
import app.ui.home.HomeTabsFragment;
import app.ui.home.InAppReviewContinuation;
import app.ui.home.LaunchCounterContinuation;
import app.ui.home.SignInCompleteListener;
import app.ui.home.SilentFailureListener;
import app.category.viewmodel.CategoryViewModel;
import app.buzz.core.ThemePrefs;
import app.buzz.core.datastore.PrefStore;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActivity extends HiltBaseActivity {
    /**
     * Lazily created map from view id to View, filled by showUpdateSnackbar so parent_container is
     * not searched again once found.
     */
    public HashMap viewCache;
    public CategoryViewModel viewModel;
    /**
     * Starts empty and receives the stored theme name in onCreate.
     */
    public String Theme_Mode= "";
    public FirebaseFirestore firestore;
    public PrefStore preference;
    public ThemePrefs MyThemes;
    /** The Play app-update manager: one per process, made on first use. */
    public static AppUpdateManager updateManager;

    /** The preference store under the name the launch-count coroutines use. */
    public PrefStore getPrefStore() {
        // Returns null if called before onCreate has run.
        return preference;
    }

    /** Instance form of fetchDataAsync(HomeActivity), as InAppReviewContinuation calls it. */
    public final void fetchDataAsync() {
        fetchDataAsync(this);
    }

    /**
     * Each call starts a new coroutine running LaunchCounterContinuation in the activity's
     * lifecycle scope, so it is cancelled when the activity is destroyed.
     */
    public static final void fetchDataAsync(HomeActivity homeActivity) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LaunchCounterContinuation(homeActivity).invoke(scope, c));
    }

    /**
     * Logs the rating event, then tries the market: URI, falls back to the web store page, and
     * shows a toast when neither resolves to an activity, so startActivity is never called with an
     * unhandled intent.
     */
    public static final void openPlayStore(HomeActivity homeActivity) {
        Analytics.INSTANCE.logAppRating();
        Uri parse = Uri.parse("market://details?id=com.raltarex.buzz");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        if (intent.resolveActivity(homeActivity.getPackageManager()) != null) {
            homeActivity.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.raltarex.buzz"));
        if (intent2.resolveActivity(homeActivity.getPackageManager()) != null) {
            homeActivity.startActivity(intent2);
        } else {
            Toast.makeText(homeActivity, homeActivity.getString(R.string.no_playstore_txt), 1).show();
        }
    }

    /**
     * The task must already have succeeded, since getResult throws otherwise; any availability
     * other than UPDATE_AVAILABLE shows nothing.
     */
    public static final void showUpdateSnackbar(HomeActivity homeActivity, Task<AppUpdateInfo> updateInfoTask) {
        if (updateInfoTask.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            int parentContainer = R.id.parent_container;
            if (homeActivity.viewCache == null) {
                homeActivity.viewCache = new HashMap();
            }
            // A null from findViewById is cached too, so the lookup repeats on the next call;
            // parent_container must be a FrameLayout or the cast throws.
            View view = (View) homeActivity.viewCache.get(Integer.valueOf(parentContainer));
            if (view == null) {
                view = homeActivity.findViewById(parentContainer);
                homeActivity.viewCache.put(Integer.valueOf(parentContainer), view);
            }
            Snackbar snackbar = Snackbar.make((FrameLayout) view, homeActivity.getString(R.string.new_update_available), Snackbar.LENGTH_LONG);
            // 8000 ms overrides the LENGTH_LONG passed to make.
            snackbar.setDuration(8000);
            Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(parent_con…H_LONG).setDuration(8000)");
            snackbar.setAction(homeActivity.getString(R.string.txt_update), new ActivityClickListener(homeActivity));
            snackbar.show();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // The root HomeTabsFragment transaction is itself one back-stack entry, so only entries
        // above it are popped; with one or none the dispatcher handles back.
        int backStack = fragmentManager.getBackStackEntryCount();
        if (backStack > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(null);
        ThemePrefs themePrefs = new ThemePrefs(this);
        this.MyThemes = themePrefs;
        this.Theme_Mode = themePrefs.getTheme();
        // Any stored value other than NIGHT_MODE is rewritten as LIGHT_MODE; NIGHT_MODE is written
        // back unchanged. MyThemes was assigned just above, so the null checks always pass.
        String str = "NIGHT_MODE";
        if (Intrinsics.areEqual(str, this.Theme_Mode)) {
            ThemePrefs themePrefs2 = this.MyThemes;
            if (themePrefs2 != null) {
                themePrefs2.setTheme(str);
            }
        } else {
            ThemePrefs themePrefs3 = this.MyThemes;
            if (themePrefs3 != null) {
                String str2 = "LIGHT_MODE";
                themePrefs3.setTheme(str2);
            }
        }
        // The layout must be set before the transaction, because replace targets parent_container
        // inside it.
        setContentView(R.layout.activity_home);
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseFirestore.getInstance()");
        this.firestore = instance;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        this.preference = new PrefStore(applicationContext);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // Committed with addToBackStack, so this first fragment counts as one back-stack entry,
        // which onBackPressed leaves in place.
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.parent_container, new HomeTabsFragment());
        transaction.addToBackStack("parent_fragment");
        transaction.commit();
        // Scoped to this activity, so the model survives configuration changes and is shared with
        // anything requesting it from the same activity.
        ViewModel model = new ViewModelProvider(this).get(CategoryViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…ainViewModel::class.java)");
        this.viewModel = (CategoryViewModel) model;
        FirebaseFirestore firebaseFirestore = this.firestore;
        if (firebaseFirestore != null) {
            DocumentReference configDocument = firebaseFirestore.collection("app_config").document("Qd9oYvViPARxYbY2BqNP");
            Intrinsics.checkExpressionValueIsNotNull(configDocument, "fireStore.collection(Con…_CONFIG_DOCUMENT_PATH_ID)");
            // Success goes to ConfigSuccessListener and failure to FailureLogger, both posted on
            // the main thread; the fetch does not block onCreate.
            Task<DocumentSnapshot> configTask = configDocument.get();
            ConfigSuccessListener successListener = new ConfigSuccessListener<>(this);
            configTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            configTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, FailureLogger.instance);
            // Schedules the notification work for the next 9:00.
            Calendar currentDate = Calendar.getInstance();
            Calendar dueDate = Calendar.getInstance();
            dueDate.set(11, 9);
            dueDate.set(12, 0);
            dueDate.set(13, 0);
            // Example: at 08:30 the due time is still ahead, so delay is 30 minutes (1,800,000
            // ms); at 10:00 it has passed, 24 hours are added and delay is 23 hours.
            if (dueDate.before(currentDate)) {
                dueDate.add(11, 24);
            }
            Intrinsics.checkExpressionValueIsNotNull(dueDate, "dueDate");
            long timeInMillis = dueDate.getTimeInMillis();
            Intrinsics.checkExpressionValueIsNotNull(currentDate, "currentDate");
            long delay = timeInMillis - currentDate.getTimeInMillis();
            HashMap hashMap = new HashMap();
            // The notification id 0 reaches NotifyWork as input data under buzz_notification_id.
            hashMap.put("buzz_notification_id", 0);
            Data data = new Data(hashMap);
            Data.toByteArrayInternal(data);
            Intrinsics.checkExpressionValueIsNotNull(data, "Data.Builder().putInt(NOTIFICATION_ID, 0).build()");
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            // The work waits until the battery is not low, so it may run later than the computed
            // delay.
            constraintsBuilder.setRequiresBatteryNotLow(true);
            Constraints constraints = constraintsBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder()\n  …rue)\n            .build()");
            WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(NotifyWork.class).setInitialDelay(delay, TimeUnit.MILLISECONDS);
            workBuilder.setConstraints(constraints);
            workBuilder.setInputData(data);
            WorkRequest workRequest = workBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(workRequest, "OneTimeWorkRequest.Build…etInputData(data).build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            WorkManager workManager = WorkManager.getInstance(this);
            Intrinsics.checkExpressionValueIsNotNull(workManager, "WorkManager.getInstance(this)");
            // REPLACE cancels any pending request with this unique name, so each onCreate leaves
            // one pending notification request under it, timed from the latest launch.
            workManager.enqueueUniqueWork("buzz_notification_work", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
            // Locking on the class makes concurrent first calls create a single AppUpdateManager;
            // the application context is preferred and the activity is used only if it is null.
            synchronized (HomeActivity.class) {
                if (updateManager == null) {
                    Context appContext = getApplicationContext();
                    Context context = appContext == null ? this : appContext;
                    updateManager = AppUpdateManagerFactory.create(context);
                }
            }
            AppUpdateManager appUpdateManager = updateManager;
            Intrinsics.checkExpressionValueIsNotNull(appUpdateManager, "AppUpdateManagerFactory.create(this)");
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            Intrinsics.checkExpressionValueIsNotNull(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
            // Both listeners run on the main thread; the success listener receives this activity
            // and the same task.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignInCompleteListener(this, appUpdateInfoTask));
            appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, SilentFailureListener.instance);
            // The review coroutine runs in the lifecycle scope and is cancelled if the activity is
            // destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new InAppReviewContinuation(this).invoke(scope, c));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fireStore");
        throw null;
    }
}
