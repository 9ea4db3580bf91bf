// Stand-in for Google Mobile Ads' NativeContentAdView, written for this project's callers: a
// FrameLayout that remembers which child views show the ad's assets, and the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * This stub only stores the asset views and the ad, whereas in Google's NativeContentAdView,
 * setNativeAd also registers the ad with the view so clicks and impressions on those asset views
 * are tracked.
 */
public class NativeContentAdView extends FrameLayout {
    private View headlineView;
    private View imageView;
    private View bodyView;
    private View callToActionView;
    private View advertiserView;
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setNativeAd(NativeContentAd ad) {
        nativeAd = ad;
    }
}
