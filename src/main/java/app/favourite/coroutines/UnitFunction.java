/*
 * No-argument function that returns Unit; the shared instance can serve as a do-nothing callback.
 */
package app.favourite.coroutines;

public final class UnitFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnitFunction instance = new UnitFunction();

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public UnitFunction() {
        super(0);
    }
}
