// Stand-in for Google Mobile Ads' RewardedVideoAd, written for this project's callers: never
// loaded, so show() does nothing; loads fail with no fill (3), reported on the main thread to the
// listener set by then.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener rewardedVideoAdListener;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        rewardedVideoAdListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardedVideoAdListener != null) {
                rewardedVideoAdListener.onRewardedVideoAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
