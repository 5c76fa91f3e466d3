/*
 * Resetter that empties a pooled list; an argument that is not a List throws ClassCastException.
 */
package k.b.a.w.k;

import java.util.List;

public class c implements a.e {
    @Override
    public void a(Object o) {
        List<Object> list = ((List<Object>)o);
        list.clear();
    }
}
