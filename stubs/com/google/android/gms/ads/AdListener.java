// Stand-in for Google Mobile Ads' AdListener, written for this project's callers. No ad ever
// loads here: the stand-ins only report failures, through onAdFailedToLoad(LoadAdError), which
// hands the code on to onAdFailedToLoad(int).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }
}
