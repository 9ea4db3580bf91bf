/*
 * Shows the greeting text passed in the "greetingitem" extra, styled with the font path stored in
 * PrefHandler, and lets the user share it as plain text. onCreate runs initView first, which also
 * creates prefHandler for onClick. It then starts a native ad load whose results fill
 * nativeTemplateView. Each share raises a "blockCount" counter in PrefHandler until it passes 5,
 * and after that every share requests an interstitial ad.
 */
package com.jalsanex.countdown;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lanlenor.libs.Utils.LoadAds;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class GreetingDetails extends Activity implements View.OnClickListener {
    PrefHandler prefHandler;
    TemplateView templateView;
    private String shareText;

    private void setFont(TextView textView, String fontPath) {
        try {
            // The path comes from PrefHandler, and a missing asset is not covered by this catch.
            textView.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath), Typeface.BOLD);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar colour to apply.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }
        ImageView imageView = findViewById(R.id.imgback);
        imageView.setImageResource(R.drawable.ic_keyboard_backspace_white_24dp);
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.greetings));
        textView.setTextColor(Color.WHITE);
        // The whole toolbar, not only the back image, acts as the back button.
        findViewById(R.id.reltoolbar).setOnClickListener(view -> {
            onBackPressed();
        });
        TextView greetingText = findViewById(R.id.txt_gratting);
        Button button = findViewById(R.id.btn_share);
        button.setOnClickListener(this);
        Intent intent = getIntent();
        // The same extra is kept in shareText, so onClick shares exactly the text that is
        // displayed.
        this.shareText = intent.getStringExtra("greetingitem");
        greetingText.setText(intent.getStringExtra("greetingitem"));
        // prefHandler is assigned before any font is applied. If Resources.NotFoundException
        // escapes here, fonts already applied stay and the remaining views keep their defaults.
        try {
            this.prefHandler = new PrefHandler(getApplicationContext());
            String fontType = this.prefHandler.getFontType();
            setFont(greetingText, fontType);
            setFont(textView, fontType);
            setFont(button, fontType);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share button is registered with this listener, and the id check ignores any
        // other view.
        if (view.getId() == R.id.btn_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Greeting Text");
            intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
            startActivity(Intent.createChooser(intent, ""));
            // Starting from 0, shares one to six raise blockCount to 6 without ads. From the
            // seventh share on, the count stays at 6 and each share calls loadInterstitialAds.
            if (this.prefHandler.getIntValue("blockCount") > 5) {
                LoadAds.loadInterstitialAds(this);
            } else {
                this.prefHandler.setIntValue("blockCount", this.prefHandler.getIntValue("blockCount") + 1);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.greeting_detail);
        initView();
        // loadAds asks for up to three native ads. Each ad that arrives calls onNativeAdLoaded,
        // which replaces the ad in the same template view and shows a toast.
        new AdLoader.Builder(getApplicationContext(), getString(R.string.native_ad_unit_id)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            private ColorDrawable background;

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(this.background).build();
                GreetingDetails.this.templateView = GreetingDetails.this.findViewById(R.id.nativeTemplateView);
                GreetingDetails.this.templateView.setStyles(styles);
                GreetingDetails.this.templateView.setNativeAd(nativeAd);
                // The template view becomes visible only once an ad has arrived.
                GreetingDetails.this.templateView.setVisibility(View.VISIBLE);
                Toast.makeText(GreetingDetails.this.getApplicationContext(), "Native Ad is loaded, now you can show the native ad", Toast.LENGTH_LONG).show();
            }
        }).withAdListener(new AdListener() {
            // A failed load does nothing, leaving nativeTemplateView as the layout defines it.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAds(new AdRequest.Builder().build(), 3);
    }
}
