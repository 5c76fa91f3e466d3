package app.favourite.coroutines;

/**
 * Shared stateless instance; c() only returns p.l_2.a.
 */
public final class UnitFunction extends p.q.c.j_2 implements p.q.b.a {
    public static final UnitFunction instance = new UnitFunction();

    @Override
    public Object c() {
        return p.l_2.a;
    }

    public UnitFunction() {
        super(0);
    }
}
