/*
 * Calls all four LoadAds loaders on a new banner layout and a native frame. With no unit ids
 * stored in PrefHandler, the banner stays empty and visible. With stored ids, an AdView carrying
 * the banner id is added, and after its load fails under Robolectric the layout is GONE. In both
 * cases the native frame must keep its existing child.
 */
package com.lanlenor.libs.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadAdsTest {

    /** Runs the four loaders on fresh containers; gives {banner layout, native frame and its old view}. */
    private static View[] loadAll(Activity context) {
        LinearLayout banner = new LinearLayout(context);
        FrameLayout nativeFrame = new FrameLayout(context);
        // A placeholder child. The assertSame below proves the native loader left it in place.
        TextView kept = new TextView(context);
        nativeFrame.addView(kept);
        LoadAds.loadAdmob(context, banner);
        LoadAds.loadInterstitialAds(context);
        LoadAds.INSTANCE.LoadNativeAd(context, nativeFrame, 0);
        LoadAds.INSTANCE.LoadVideoAds(context);
        // Runs callbacks posted to the main looper, such as ad load results, before the assertions
        // read the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(kept, nativeFrame.getChildAt(0));
        return new View[]{banner, nativeFrame};
    }

    @Test
    public void withoutUnitIdsNothingIsRequested() {
        LinearLayout banner = (LinearLayout) loadAll(Robolectric.buildActivity(Activity.class).setup().get())[0];
        assertEquals(0, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void storedBannerIdAddsAnAdViewAndAFailedLoadHidesTheLayout() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PrefHandler prefs = new PrefHandler(context);
        // The ids are stored through PrefHandler on the same context the loaders then receive.
        prefs.setAdmobBanner("banner-unit");
        prefs.setAdmobInterstial("interstitial-unit");
        prefs.setAdmobNative("native-unit");
        LinearLayout banner = (LinearLayout) loadAll(context)[0];
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("banner-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
