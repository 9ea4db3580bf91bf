/*
 * Runs the home screen: a countdown to the next 25 December that redraws every second, plus
 * buttons that open the font, greetings, create and how-to screens or capture the screen and share
 * it as an image. onCreate binds the views and posts a self-repeating Runnable on a Handler that
 * calls getSetTime, and onDestroy removes it. Each handled tap also reads the blockCount counter
 * in PrefHandler to decide whether to request an interstitial ad. onResume reapplies the stored
 * font, and a first back press only arms a two-second exit window.
 */
package com.jalsanex.countdown;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.lanlenor.libs.Utils.MarshMallowPermission;
import com.lanlenor.libs.Utils.LoadAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MainActivity extends Activity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 200;
    Handler handler;
    Runnable updateTask;
    int christmasYear;
    TextView untilChristmasView;
    TextView daysView;
    TextView hoursView;
    TextView minutesView;
    TextView secondsView;
    TextView infoView;
    LinearLayout fontLayout;
    LinearLayout shareLayout;
    LinearLayout greetingLayout;
    LinearLayout createLayout;
    LinearLayout infoLayout;
    LinearLayout adsLayout;
    PrefHandler pref;
    boolean timerStopped = false;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * exits.
     */
    boolean backPressedOnce = false;
    MarshMallowPermission permission;
    private RelativeLayout mainRelativeLayout;
    /**
     * Path of the last image written by takeSS, handed to share.
     */
    private String sharePath;
    TextView txtshare, txtcreeting, txtgreeting, txtfont;

    /**
     * Returns the current grant; when it is missing it also asks for write and read storage access
     * and returns false, so the caller skips the capture on this tap.
     */
    private boolean checkStoragePermisstion() {
        boolean check = permission.checkPermissionForExternalStorage();
        if (!check)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        return check;
    }

    /**
     * From 25 to 31 Dec the target moves to next year, so on Christmas Day itself the countdown
     * restarts.
     */
    private void getSetTime() {
        /*Getting Current Date*/
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is why it is compared with the DECEMBER constant
        // rather than 12.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        christmasYear = calendar.get(Calendar.YEAR);

        /*if date is month of Dec and between following dates than you will see next year's christmas countdown*/
        if (month == Calendar.DECEMBER) {
            if (day == 25 || day == 26 || day == 27 || day == 28 || day == 29 || day == 30 || day == 31)
                christmasYear = calendar.get(Calendar.YEAR) + 1;
        }

        int days, hours, minutes, seconds;
        Date currentDate = new Date();
        long currentMilisecond = currentDate.getTime();
        // The three-argument constructor leaves the time fields at zero, so the target is midnight
        // at the start of 25 December in the default time zone; with the year switch above, the
        // difference stays positive.
        GregorianCalendar gc = new GregorianCalendar(christmasYear, Calendar.DECEMBER, 25);// we are setting Christmas Date as 25 Dec
        long christmasInMilisecond = gc.getTimeInMillis();

        // milisecond difference between Current Date and Christmas Date
        long differenceTime = christmasInMilisecond - currentMilisecond;

        // These products fit in int (a day is 86,400,000 ms), and storing them as long keeps the
        // later multiplications in long arithmetic.
        long day_in_ms = 1000 * 60 * 60 * 24;
        long hours_in_ms = 1000 * 60 * 60;
        long minute_in_ms = 1000 * 60;
        long second_in_ms = 1000;

        /*Calculating days,hours,minutes,seconds remain until Christmas*/

        days = (int) Math.floor(differenceTime / day_in_ms);
        // Each step strips the whole units already counted. Example: 90,061,000 ms gives 1 day,
        // leaving 3,661,000; then 1 hour, leaving 61,000; then 1 minute, leaving 1,000; then 1
        // second. For positive values the long division already truncates, so Math.floor leaves it
        // unchanged.
        differenceTime = differenceTime - days * day_in_ms;

        hours = (int) Math.floor(differenceTime / hours_in_ms);
        differenceTime = differenceTime - hours * hours_in_ms;

        minutes = (int) Math.floor(differenceTime / minute_in_ms);
        differenceTime = differenceTime - minutes * minute_in_ms;
        seconds = (int) Math.floor(differenceTime / second_in_ms);

        daysView.setText(days + " " + getString(R.string.days));
        hoursView.setText(hours + " " + getString(R.string.hours));
        minutesView.setText(minutes + " " + getString(R.string.minutes));
        secondsView.setText(seconds + " " + getString(R.string.seconds));
    }

    /**
     * Sets the asset font in bold, as the other screens do; only a missing-resource exception is
     * caught.
     */
    private void setFont(TextView textView, String fontPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getAssets(), fontPath), Typeface.BOLD);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * FileProvider builds a content URI under the authority packageName + ".fileprovider", which
     * must match the provider declared for the app; a file outside its configured paths makes
     * getUriForFile throw, and takeSS's catch turns that into a toast.
     */
    private void share(String img_path) {
        File photo = new File(img_path);
        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                getPackageName()+".fileprovider",
                photo);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share));

        startActivity(Intent.createChooser(share, "Share App with"));
    }

    /**
     * Builds a plain-text chooser; when no activity can resolve it, a toast is shown instead of
     * starting it.
     */
    private void shareText(String body){
        String mimiType = "text/plain";
        Intent sendIntent = ShareCompat.IntentBuilder.from(MainActivity.this).setType(mimiType).setText(body).createChooserIntent();
        if (sendIntent.resolveActivity(getPackageManager())!=null){
            startActivity(sendIntent);
        }else{
            Toast.makeText(MainActivity.this, "No client support this content",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures the view, writes it as a quality-100 JPEG under Documents/<app name>, then shares
     * it. The name carries the time in milliseconds, so an earlier file is kept. A failure is
     * logged and told in a toast.
     */
    private void takeSS(View view) {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
        try {
            File mainDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS).toString()
                            + File.separator+getString(R.string.app_name));
            if (!mainDir.exists()) {
                // The result is ignored; if the directory still does not exist, opening the output
                // stream throws and the outer catch reports it.
                boolean mkdir = mainDir.mkdirs();
            }
            String date = "Share App Image-"+System.currentTimeMillis();
            // The drawing cache is enabled only long enough to read it into bitmap, then disabled
            // so the view stops keeping it.
            view.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            String path = date + ".jpg";
            File file = new File(mainDir, path);
            FileOutputStream fOut = new FileOutputStream(file);
            // close runs even when compress or flush throws, and the exception still reaches the
            // outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            sharePath = file.getPath();
            share(sharePath);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast and arms the flag; a press at 1500 ms exits; a
        // press at 2500 ms only shows the toast again, because the delayed reset has already run.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onClick(View view) {

        // Every handled case starts its action before it checks blockCount. Once the stored count
        // is above 5, the interstitial is requested and the method returns before incrementing, so
        // the count stops at 6. Taps one to six raise it from 0 to 6, and from the seventh tap on
        // each handled tap requests the ad.
        switch (view.getId()) {

            case R.id.layfont:
                startActivity(new Intent(MainActivity.this, FontSetting.class));
                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(MainActivity.this);
                    return;
                }
                break;

            case R.id.laygreeting:
                startActivity(new Intent(MainActivity.this, Greetings.class));
                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(MainActivity.this);
                    return;
                }
                break;

            case R.id.laycreate:
                startActivity(new Intent(MainActivity.this, CreateActivity.class));
                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(MainActivity.this);
                    return;
                }
                break;

            case R.id.layshare:
                // Without the permission, checkStoragePermisstion only requests it, so no capture
                // happens on this tap, but the ad check and the counter still run.
                if (checkStoragePermisstion())
                    takeSS(mainRelativeLayout);

                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(MainActivity.this);
                    return;
                }
                break;

            case R.id.llinfo:
                startActivity(new Intent(getApplication(), HowUse.class));
                if (pref.getIntValue("blockCount") > 5) {
                    LoadAds.loadInterstitialAds(MainActivity.this);
                    return;
                }
                break;

            // Unknown views return here, so they never touch blockCount.
            default:
                return;
        }
        int count = pref.getIntValue("blockCount");
        count++;
        pref.setIntValue("blockCount", count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }
        permission = new MarshMallowPermission(this);
        pref = new PrefHandler(this);
        untilChristmasView = findViewById(R.id.tvUntilChristmas);
        daysView = findViewById(R.id.tvDays);
        hoursView = findViewById(R.id.tvHours);
        minutesView = findViewById(R.id.tvMinutes);
        secondsView = findViewById(R.id.tvSeconds);
        infoView = findViewById(R.id.tvinfo);
        infoLayout = findViewById(R.id.llinfo);
        fontLayout = findViewById(R.id.layfont);
        shareLayout = findViewById(R.id.layshare);
        greetingLayout = findViewById(R.id.laygreeting);
        createLayout = findViewById(R.id.laycreate);
        mainRelativeLayout = findViewById(R.id.mainRelativeLayout);

        adsLayout = findViewById(R.id.adlayout);
        txtshare = findViewById(R.id.txtshare);
        txtcreeting = findViewById(R.id.txtcreeting);
        txtgreeting = findViewById(R.id.txtgreeting);
        txtfont = findViewById(R.id.txtfont);


        // All five layouts share this activity as their listener, and onClick tells them apart by
        // view id.
        infoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        fontLayout.setOnClickListener(this);
        greetingLayout.setOnClickListener(this);
        createLayout.setOnClickListener(this);

        LoadAds.loadAdmob(getApplicationContext(), adsLayout);

        // The task reposts itself every 1000 ms until timerStopped is true or onDestroy removes it.
        handler = new Handler();
        updateTask = new Runnable() {
            @Override
            public void run() {
                if (timerStopped)
                    return;
                getSetTime();
                handler.postDelayed(this, 1000);
            }
        };
        // The first run is posted without delay so the labels fill at once, and the Handler
        // created on the main thread keeps getSetTime's view updates on the UI thread.
        handler.post(updateTask);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the one-second chain, so it does not keep running
        // against this activity after it is destroyed.
        handler.removeCallbacks(updateTask);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fonts are applied in onResume rather than onCreate, so a font picked on FontSetting
        // shows as soon as this screen returns.
        setFont(infoView, pref.getFontType());
        setFont(untilChristmasView, pref.getFontType());
        setFont(daysView, pref.getFontType());
        setFont(hoursView, pref.getFontType());
        setFont(minutesView, pref.getFontType());
        setFont(secondsView, pref.getFontType());
        try {
            setFont(infoView, pref.getFontType());
            setFont(untilChristmasView, pref.getFontType());
            setFont(daysView, pref.getFontType());
            setFont(hoursView, pref.getFontType());
            setFont(minutesView, pref.getFontType());
            setFont(secondsView, pref.getFontType());

            setFont(txtshare, pref.getFontType());
            setFont(txtcreeting, pref.getFontType());
            setFont(txtgreeting, pref.getFontType());
            setFont(txtfont, pref.getFontType());

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
