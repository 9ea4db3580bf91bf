/*
 * Loads and shows AdMob ads of four kinds: native content ads inside a caller's FrameLayout, a
 * rewarded video, a smart banner added to a LinearLayout, and an interstitial. Each entry point
 * reads its ids from a new PrefHandler built on the passed context, builds an AdRequest and starts
 * an asynchronous load. Results arrive in listener objects, so every method returns before any ad
 * appears. Native content ads go through one of two populate methods, chosen by a layout code.
 * Each populate method registers the inflated view's asset views, fills text and image, applies
 * colours from Utils and finally attaches the ad to the view.
 */
package com.lanlenor.libs.Utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlenor.libs.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.NativeContentAd
import com.google.android.gms.ads.formats.NativeContentAdView
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

/**
 * Holds no state between calls: each call creates its own ad objects and listeners, and nothing is
 * cached or reused.
 */
object LoadAds {

    /**
     * Requests one native content ad for the unit id in PrefHandler.admobNative. On success,
     * layoutCode picks both the layout and its populate method; for example, 1 inflates
     * nativead_deginlayout2 and also fills the call-to-action and advertiser views. The frame is
     * changed only after a view has been built, so a failed load or unknown code leaves its
     * current content in place.
     */
    fun LoadNativeAd(context: Context, frameLayout: FrameLayout, layoutCode: Int) {
        val adLoader = AdLoader.Builder(context, PrefHandler(context).admobNative)
        adLoader.forContentAd(object : NativeContentAd.OnContentAdLoadedListener {
            override fun onContentAdLoaded(ad: NativeContentAd) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val adView: NativeContentAdView
                // Only layout codes 0 and 1 are known; anything else shows nothing.
                when (layoutCode) {
                    0 -> {
                        // Inflated without a parent, so the root's layout params are not applied
                        // until addView below; the cast requires the layout root to be a
                        // NativeContentAdView.
                        adView = inflater.inflate(R.layout.nativead_deginlayout, null) as NativeContentAdView
                        populateContentAdView(context, ad, adView)
                    }
                    1 -> {
                        adView = inflater.inflate(R.layout.nativead_deginlayout2, null) as NativeContentAdView
                        populatesecondContentAdView(context, ad, adView)
                    }
                    else -> return
                }
                // Clearing the frame first keeps a single ad view in it when this is called again
                // for the same frame.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }

        })
        // The failure callback is empty, so on error the frame keeps whatever it showed before.
        adLoader.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {

            }

        }).build().loadAd(
                AdRequest.Builder().build()
        )

    }


    /**
     * Initialises the SDK with handler.admobBanner as the app id, then loads a rewarded video for
     * admobVideo. The listener only logs, apart from showing the video; the reward item is
     * ignored.
     */
    fun LoadVideoAds(context: Context) {
        val handler = PrefHandler(context)
        val admobApp = handler.admobBanner
        val admobVideo = handler.admobVideo
        Log.i("video", "Id==>" + admobVideo)
        MobileAds.initialize(context, admobApp)
        val mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context)
        mRewardedVideoAd.loadAd(admobVideo, AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("7FD9F9D11C2D0531C0D931FCD9BE0FEC789")
                .build())
        // Showing happens in onRewardedVideoAdLoaded, so the video appears whenever loading
        // finishes, not when this method returns.
        mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {
                if (mRewardedVideoAd.isLoaded) {
                    mRewardedVideoAd.show()
                }
            }

            override fun onRewarded(rewardItem: RewardItem) {}
            override fun onRewardedVideoAdOpened() {
                Log.i("VideoAds==>", "Open")
            }

            override fun onRewardedVideoStarted() {
                Log.i("VideoAds==>", "Start")
            }

            override fun onRewardedVideoAdClosed() {
                Log.i("VideoAds==>", "close")
            }

            override fun onRewardedVideoAdLeftApplication() {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                Log.i("VideoAds==>", "fail==>" + errorCode)
            }

            override fun onRewardedVideoCompleted() {
                Log.i("VideoAds==>", "complete")
            }
        }
    }

    /**
     * Adds a smart banner to layout and hides the layout if the banner fails. handler.admobBanner
     * is used both for MobileAds.initialize and as the banner's unit id; when it is null, no view
     * is added and no request is made. A NullPointerException anywhere in the block is caught and
     * dropped, so the caller gets no signal.
     */
    @JvmStatic
    fun loadAdmob(context: Context, layout: LinearLayout) {
        try {
            val handler = PrefHandler(context)
            val deviceID = handler.deviceId
            val admobApp = handler.admobBanner
            // MobilAds bu appllicaiton Id kullnacak
            MobileAds.initialize(context, admobApp)
            // İlk önce adView bölümünü tanıttık -

            if (admobApp != null) {
                val adView = AdView(context)
                // AdUnit tanımlanır
                adView.adUnitId = admobApp
                // AdSize şeklini belirliyourz.
                adView.adSize = AdSize.SMART_BANNER


                // The view is added before loadAd, so the layout holds an empty banner slot until
                // the ad arrives or fails.
                layout.addView(adView)

                // adView request ile istekde bulunur.
                val adRequest = AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice(deviceID)
                        .build()
                // The request marks the fixed id and the stored deviceId as test devices, so those
                // devices receive test ads.
                adView.loadAd(adRequest)

                //ADlistener eğer eğer Ad yüklenme hatası varsa gelecektir. !
                adView.adListener = object : AdListener() {

                    override fun onAdLoaded() {

                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        // Hides the whole passed layout, not just the banner, so any other
                        // children of that layout disappear as well.
                        layout.visibility = View.GONE
                    }
                }
            }

        } catch (ex: NullPointerException) {

        }

    }

    /**
     * Creates an interstitial for PrefHandler.admobInterstial; a null id means no ad object and no
     * request. A NullPointerException is caught and only its stack trace is printed.
     */
    @JvmStatic
    fun loadInterstitialAds(context: Context) {
        try {
            val admobInterstial = PrefHandler(context).admobInterstial

            if (admobInterstial != null) {
                val interstitialAd = InterstitialAd(context)
                interstitialAd.adUnitId = admobInterstial
                interstitialAd.adListener = object : AdListener() {
                    // This listener shows the ad once loading completes, after checking isLoaded
                    // again.
                    override fun onAdLoaded() {
                        if (interstitialAd.isLoaded) {
                            interstitialAd.show()
                        }
                    }
                }
                val adRequest = AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice("7FD9F9D11C2D0531C0D931FCD9BE0FEC789")
                        .build()
                interstitialAd.loadAd(adRequest)
                interstitialAd.show()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }


    /**
     * Populates a [NativeContentAdView] object with data from a given
     * [NativeContentAd].
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView the view to be populated
     */
    fun populateContentAdView(context: Context, nativeContentAd: NativeContentAd,
                              adView: NativeContentAdView) {
        // Registering these views tells the ad view which children are the headline, image and
        // body. The ids must exist in the inflated layout, or the casts below throw.
        adView.headlineView = adView.findViewById(R.id.contentad_headline)
        adView.imageView = adView.findViewById(R.id.contentad_image)
        adView.bodyView = adView.findViewById(R.id.contentad_body)
        (adView.headlineView as TextView).text = nativeContentAd.headline
        (adView.bodyView as TextView).text = nativeContentAd.body
        var color: Int

        // Context.getColor exists from API 23 (M); older versions use the Resources overload
        // instead. Both turn the resource id returned by Utils into a colour value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getColor(Utils.getNativeAdHeadLine_TextColor())
            (adView.headlineView as TextView).setTextColor(color)

            color = context.getColor(Utils.getNativeAdBody_TextColor())
            (adView.bodyView as TextView).setTextColor(color)
        } else {
            color = context.getResources().getColor(Utils.getNativeAdHeadLine_TextColor())
            (adView.headlineView as TextView).setTextColor(color)

            color = context.getResources().getColor(Utils.getNativeAdBody_TextColor())
            (adView.bodyView as TextView).setTextColor(color)
        }


        // Some assets are guaranteed to be in every [NativeContentAd].
        val images = nativeContentAd.images

        // Only the first image is shown; with an empty list, the image view keeps whatever the
        // layout gave it.
        if (images.size > 0) {
            (adView.imageView as ImageView).setImageDrawable(images[0].getDrawable())
        }

        nativeContentAd.logo

        //Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd)
    }

    /**
     * Does the same as populateContentAdView and also binds, fills and colours the call-to-action
     * and advertiser views, which the chosen layout must contain.
     */
    fun populatesecondContentAdView(context: Context, nativeContentAd: NativeContentAd,
                                    adView: NativeContentAdView) {
        adView.headlineView = adView.findViewById(R.id.contentad_headline)
        adView.imageView = adView.findViewById(R.id.contentad_image)
        adView.bodyView = adView.findViewById(R.id.contentad_body)
        // The call-to-action text set below is wrapped in p and u tags and passed through
        // Html.fromHtml, so it shows underlined; any markup inside the text is parsed too.
        adView.callToActionView = adView.findViewById(R.id.txt_calltoaction)
        adView.advertiserView = adView.findViewById(R.id.contentad_advertiser)

        // Logs each text asset and the logo object under the ContentAds tag before they are bound.
        Log.i("ContentAds==>", "HeadLine==>" + nativeContentAd.headline)
        Log.i("ContentAds==>", "BodyView==>" + nativeContentAd.body)
        Log.i("ContentAds==>", "CallToAction==>" + nativeContentAd.callToAction)
        Log.i("ContentAds==>", "AdvertiseView==>" + nativeContentAd.advertiser)
        Log.i("ContentAds==>", "Logo==>" + nativeContentAd.logo)
        Log.i("ContentAds==>", "AdvertiseView==>" + nativeContentAd.advertiser)


        (adView.headlineView as TextView).text = nativeContentAd.headline
        (adView.bodyView as TextView).text = nativeContentAd.body
        (adView.callToActionView as TextView).text = Html.fromHtml("<p><u>"+nativeContentAd.callToAction.toString()+"</u></p>")

        (adView.advertiserView as TextView).text = nativeContentAd.advertiser
        var color: Int

        // Same API-level split as in the first populate method, applied here to four views with
        // four colour resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getColor(Utils.getNativeAdHeadLine_TextColor())
            (adView.headlineView as TextView).setTextColor(color)

            color = context.getColor(Utils.getNativeAdBody_TextColor())
            (adView.bodyView as TextView).setTextColor(color)

            color = context.getColor(Utils.getNativeAdtxt_calltoactionColor())
            (adView.callToActionView as TextView).setTextColor(color)

            color = context.getColor(Utils.getNativeAdcontentad_advertiserColor())
            (adView.advertiserView as TextView).setTextColor(color)

        } else {
            color = context.getResources().getColor(Utils.getNativeAdHeadLine_TextColor())
            (adView.headlineView as TextView).setTextColor(color)

            color = context.getResources().getColor(Utils.getNativeAdBody_TextColor())
            (adView.bodyView as TextView).setTextColor(color)

            color = context.getResources().getColor(Utils.getNativeAdtxt_calltoactionColor())
            (adView.callToActionView as TextView).setTextColor(color)

            color = context.getResources().getColor(Utils.getNativeAdcontentad_advertiserColor())
            (adView.advertiserView as TextView).setTextColor(color)

        }

        // Some assets are guaranteed to be in every [NativeContentAd].
        val images = nativeContentAd.images

        // As in the first layout, only images[0] is used, and an empty list leaves the image view
        // untouched.
        if (images.size > 0) {
            (adView.imageView as ImageView).setImageDrawable(images[0].getDrawable())
        }

        nativeContentAd.logo



        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeContentAd)
    }


}
