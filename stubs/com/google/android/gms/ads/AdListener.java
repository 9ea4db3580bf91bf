// Stand-in for Google Mobile Ads' AdListener, written for this project's callers. No ad ever
// loads here: the stand-ins only report failures, through onAdFailedToLoad(LoadAdError), which
// hands the code on to onAdFailedToLoad(int).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /**
     * Reports no fill on the main thread, to the listener set by then (callers set it after
     * loadAd).
     */
    static void reportNoFill(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL));
            }
        });
    }
}
