package app.ui.home;

import com.raltarex.buzz.ui.main.HomeActivity;

public final class SignInCompleteListener<ResultT> implements k.f.b.e.a.i.c {
    public final HomeActivity activity;
    public final k.f.b.e.a.i.r_2 task;

    public SignInCompleteListener(HomeActivity homeActivity, k.f.b.e.a.i.r_2 appUpdateInfoTask) {
        this.activity = homeActivity;
        this.task = appUpdateInfoTask;
    }
    @Override
    public void a(Object result) {
        // The cast result is never used. A result of another type throws here, before the snackbar
        // is shown.
        k.f.b.e.a.a.a account = (k.f.b.e.a.a.a) result;
        HomeActivity.showUpdateSnackbar(this.activity, this.task);
    }
}
