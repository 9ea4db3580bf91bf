// Stand-in for Google Mobile Ads' NativeContentAd, written for this project's callers: the
// assets LoadAds reads (never given, since no ad loads).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class NativeContentAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract List<Image> getImages();

    public abstract Image getLogo();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
