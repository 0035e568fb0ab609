// Stand-in for Google Mobile Ads' InitializationStatus (an ad service, not rebuilt here): no
// member of it is called.
package com.google.android.gms.ads.initialization;

/**
 * Declares nothing in this stub, whereas the library's interface has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
