package app.ui.home;

public final class NativeAdCollector implements k.f.b.c.a.t.j_2.a {
    public final NativeAdLoader loader;

    public NativeAdCollector(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void a(k.f.b.c.a.t.j_2 nativeAd) {
        this.loader.fragment.items.add(nativeAd);
    }
}
