// Stand-in for Google Mobile Ads' InitializationStatus: the status passed to
// OnInitializationCompleteListener. The project never reads it, so it has no members here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
