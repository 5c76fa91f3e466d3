package app.main;

import android.app.Application;

import com.raltarex.buzz.App;

public abstract class BaseApplication extends Application implements l.a.b.b<Object> {

    public final l.a.a.b.c.c componentManager = new l.a.a.b.c.c(new l.a.a.b.c.d(){});

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        ((AppInjector)f()).inject((App)this);
        super.onCreate();
    }
}
