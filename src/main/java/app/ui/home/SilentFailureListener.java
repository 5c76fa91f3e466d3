package app.ui.home;

public final class SilentFailureListener implements k.f.b.e.a.i.b {
    public static final SilentFailureListener instance=new SilentFailureListener();
    @Override
    public final void b(Exception e) { }
}
