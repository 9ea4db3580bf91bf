// Stand-in for Google Mobile Ads' RewardItem, written for this project's callers (never given,
// since no rewarded video loads).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
