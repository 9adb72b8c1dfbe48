// Stand-in for the Google Mobile Ads SDK: what the set-up reports when it is complete.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
