/*
 * Factory that returns a new empty ArrayList on each call.
 */
package k.b.a.w.k;

import java.util.ArrayList;

public class b implements a.b {
    @Override
    public Object a() { return new ArrayList<>(); }
}
