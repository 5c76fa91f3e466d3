package com.raltarex.buzz;

import k.f.b.c.a.w.b;
import k.f.b.c.a.w.c;

/**
 * Shared no-op callback; the status it receives is ignored.
 */
public final class AdInitListener implements c  {
           
    public static final AdInitListener instance = new AdInitListener();
    
    
    @Override
    public final void a(b status) {
    }
}
