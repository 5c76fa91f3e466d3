package app.favourite.coroutines;

/**
 * Shared stateless instance; invoke() only returns Unit.
 */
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
