/*
 * Provides one shared initialization-complete listener whose callback ignores the status it
 * receives, so handing it to the ads setup reacts to nothing.
 */
package com.raltarex.buzz;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener  {
           
    public static final AdInitListener instance = new AdInitListener();
    
    
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
