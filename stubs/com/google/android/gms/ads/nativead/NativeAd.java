// Stand-in for Google Mobile Ads' NativeAd, written for this project's callers (never given,
// since no ad loads).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
