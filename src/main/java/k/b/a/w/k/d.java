/*
 * Release-state holder: the pool flips b's volatile flag, and a() throws IllegalStateException
 * once the flag is set.
 */
package k.b.a.w.k;

public abstract class d {

    public abstract void a();

    /**
     * The private constructor limits subclasses to classes nested in d.
     */
    private d() {}

    public static class b extends d {

        public volatile boolean a;

        public b() { super(); }

        @Override
        public void a() {
            if (this.a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
