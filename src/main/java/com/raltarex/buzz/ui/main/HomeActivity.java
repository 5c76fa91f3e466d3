package com.raltarex.buzz.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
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
import app.ui.home.HomeFragment2;
import app.ui.home.InAppReviewContinuation;
import app.ui.home.LaunchCounterContinuation;
import app.ui.home.SignInCompleteListener;
import app.ui.home.SilentFailureListener;
import app.category.viewmodel.CategoryViewModel;
import app.buzz.core.ThemePrefs;
import app.buzz.core.datastore.PrefStore;

import j.s.n_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import k.f.b.c.f.a.w;
import k.f.b.c.j.d0;
import k.f.b.c.j.i_2;
import k.f.b.e.a.a.f;
import k.f.b.e.a.a.o_2;
import k.f.b.e.a.a.p_2;
import k.f.b.e.a.i.e;
import k.f.b.e.a.i.r_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main screen. It hosts HomeFragment2. On creation it applies the saved theme, reads the remote
 * config document, schedules the daily notification and checks for an app update.
 */
public final class HomeActivity extends HiltBaseActivity {
    /**
     * Created on first use and keyed by view id; showUpdateSnackbar fills it.
     */
    public HashMap viewCache;
    public CategoryViewModel viewModel;
    public String Theme_Mode= "";
    public FirebaseFirestore firestore;
    public PrefStore preference;
    public ThemePrefs MyThemes;

    public static final void fetchDataAsync(HomeActivity homeActivity) {
        k.g.a.c0.a.h0(n_2.a(homeActivity), null, null, new LaunchCounterContinuation(homeActivity, null), 3, null);
    }

    /**
     * Tries the market: URI first, then the web store page. If neither resolves, only a toast is
     * shown. The rating event is logged in every case.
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
     * The snackbar is shown only when the update info's c field equals 2. Any other value does
     * nothing.
     */
    public static final void showUpdateSnackbar(HomeActivity homeActivity, r_2 updateInfoTask) {
        if (((o_2) updateInfoTask.g()).c == 2) {
            int parentContainer = R.id.parent_container;
            if (homeActivity.viewCache == null) {
                homeActivity.viewCache = new HashMap();
            }
            // A cached null counts as a miss, so a failed lookup is retried on the next call.
            View view = (View) homeActivity.viewCache.get(Integer.valueOf(parentContainer));
            if (view == null) {
                view = homeActivity.findViewById(parentContainer);
                homeActivity.viewCache.put(Integer.valueOf(parentContainer), view);
            }
            // The container is cast to FrameLayout, so R.id.parent_container must be a FrameLayout
            // in the layout.
            Snackbar snackbar = Snackbar.i((FrameLayout) view, homeActivity.getString(R.string.new_update_available), 0);
            // 8000 ms replaces the 0 duration passed to Snackbar.i.
            snackbar.e = 8000;
            Intrinsics.b(snackbar, "Snackbar.make(parent_con…H_LONG).setDuration(8000)");
            snackbar.j(homeActivity.getString(R.string.txt_update), new ActivityClickListener(homeActivity));
            snackbar.k();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = r();
        Intrinsics.b(fragmentManager, "supportFragmentManager");
        ArrayList<BackStackRecord> backStack = fragmentManager.d;
        // onCreate puts exactly one entry on the back stack, so only entries beyond that one are
        // popped. With one entry or none, n.b() runs instead.
        if ((backStack != null ? backStack.size() : 0) > 1) {
            r().W();
        } else {
            n.b();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The saved bundle is not passed up, so no fragment state is restored. The transaction
        // below therefore always adds a fresh HomeFragment2.
        super.onCreate(null);
        ThemePrefs themePrefs = new ThemePrefs(this);
        this.MyThemes = themePrefs;
        this.Theme_Mode = themePrefs.getTheme();
        String str = "NIGHT_MODE";
        // Any stored value other than "NIGHT_MODE", including an empty or unknown one, is written
        // back as "LIGHT_MODE".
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
        // The layout must be set before the transaction so that R.id.parent_container exists when
        // the fragment is attached.
        setContentView(R.layout.activity_home);
        FirebaseFirestore instance = FirebaseFirestore.b();
        Intrinsics.b(instance, "FirebaseFirestore.getInstance()");
        this.firestore = instance;
        Context applicationContext = getApplicationContext();
        Intrinsics.b(applicationContext, "applicationContext");
        this.preference = new PrefStore(applicationContext);
        FragmentManager fragmentManager = r();
        Intrinsics.b(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        Intrinsics.d(transaction, "beginTransaction()");
        transaction.r = true;
        transaction.j(R.id.parent_container, new HomeFragment2());
        // Adding to the back stack under "parent_fragment" gives onBackPressed its single baseline
        // entry.
        transaction.d("parent_fragment");
        transaction.e();
        ViewModel model = MediaSessionCompat.m0(this).a(CategoryViewModel.class);
        Intrinsics.b(model, "ViewModelProviders.of(th…ainViewModel::class.java)");
        this.viewModel = (CategoryViewModel) model;
        FirebaseFirestore firebaseFirestore = this.firestore;
        if (firebaseFirestore != null) {
            DocumentReference configDocument = firebaseFirestore.a("app_config").a("Qd9oYvViPARxYbY2BqNP");
            Intrinsics.b(configDocument, "fireStore.collection(Con…_CONFIG_DOCUMENT_PATH_ID)");
            Task<DocumentSnapshot> configTask = configDocument.a();
            ConfigSuccessListener successListener = new ConfigSuccessListener<>(this);
            d0 configTaskImpl = (d0) configTask;
            configTaskImpl.c(i_2.a, successListener);
            configTaskImpl.b(i_2.a, FailureLogger.INSTANCE);
            // Schedules the notification work for the next 9:00.
            Calendar currentDate = Calendar.getInstance();
            Calendar dueDate = Calendar.getInstance();
            // 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. Milliseconds are not
            // cleared.
            dueDate.set(11, 9);
            dueDate.set(12, 0);
            dueDate.set(13, 0);
            // A due time already past today moves to tomorrow. At 10:30 the delay is 22.5 h =
            // 81,000,000 ms; at 08:00 it is 1 h = 3,600,000 ms. At exactly 09:00:00 the time is
            // not pushed a day, and the delay is near zero.
            if (dueDate.before(currentDate)) {
                dueDate.add(11, 24);
            }
            Intrinsics.b(dueDate, "dueDate");
            long timeInMillis = dueDate.getTimeInMillis();
            Intrinsics.b(currentDate, "currentDate");
            long delay = timeInMillis - currentDate.getTimeInMillis();
            HashMap hashMap = new HashMap();
            // The input data passes buzz_notification_id = 0 to NotifyWork.
            hashMap.put("buzz_notification_id", 0);
            Data data = new Data(hashMap);
            Data.h(data);
            Intrinsics.b(data, "Data.Builder().putInt(NOTIFICATION_ID, 0).build()");
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.d = true;
            Constraints constraints = new Constraints(constraintsBuilder);
            Intrinsics.b(constraints, "Constraints.Builder()\n  …rue)\n            .build()");
            WorkRequest.Builder workBuilder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(NotifyWork.class).b(delay, TimeUnit.MILLISECONDS);
            WorkSpec workSpec = workBuilder.c;
            workSpec.j_3 = constraints;
            workSpec.e_3 = data;
            WorkRequest workRequest = workBuilder.a();
            Intrinsics.b(workRequest, "OneTimeWorkRequest.Build…etInputData(data).build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            WorkManager workManager = WorkManagerImpl.b(this);
            Intrinsics.b(workManager, "WorkManager.getInstance(this)");
            // The unique name with REPLACE keeps at most one pending request. Each onCreate
            // cancels the previous request and schedules a new one.
            workManager.a("buzz_notification_work", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest).a();
            p_2 updateComponent;
            // Locking on w.class keeps w.c_3 to a single instance across threads; later calls
            // reuse it.
            synchronized (w.class) {
                if (w.c_3 == null) {
                    Context appContext = getApplicationContext();
                    // The application context is preferred; the activity is used only when that is
                    // null.
                    Context context = appContext == null ? this : appContext;
                    f updateModule = new f(context);
                    w.c1(updateModule, f.class);
                    w.c_3 = new p_2(updateModule);
                }
                updateComponent = w.c_3;
            }
            AppUpdateManager appUpdateManager = updateComponent.f.a();
            Intrinsics.b(appUpdateManager, "AppUpdateManagerFactory.create(this)");
            r_2 appUpdateInfoTask = appUpdateManager.a();
            Intrinsics.b(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
            // The task itself goes to the listener so it can read the result on success. Failures
            // go to SilentFailureListener.
            appUpdateInfoTask.c(e.a, new SignInCompleteListener<>(this, appUpdateInfoTask));
            appUpdateInfoTask.b(e.a, SilentFailureListener.INSTANCE);
            k.g.a.c0.a.h0(n_2.a(this), null, null, new InAppReviewContinuation(this, null), 3, null);
            return;
        }
        // Reached only if firestore is null, which the assignment above rules out. This path ends
        // in throw null, a NullPointerException.
        Intrinsics.k("fireStore");
        throw null;
    }
}
