/*
 * Lists the fonts named in fontArray. Each row draws the app name and a countdown to 25 December
 * in that font, loaded from the asset fonts/<name>.ttf. Tapping a row opens a confirmation dialog
 * whose OK button saves that asset path through PrefHandler, applies it to the title and closes
 * the screen. FontstyleAdapter reads fontArray directly, so the list's order and length follow the
 * array. A banner ad is loaded into adsLayout when the screen is created.
 */
package com.jalsanex.countdown;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanlenor.libs.Utils.LoadAds;
import com.lanlenor.libs.CompleteTaskListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FontSetting extends Activity implements CompleteTaskListener {
    public int adId;
    /**
     * Each entry must match a file fonts/<entry>.ttf in the assets, because getView and the click
     * handler both build the path from it.
     */
    public String[] fontArray = {"ImprintMT-Shadow", "Teko", "Helvetica", "aum", "LibreBaskerville", "LucidaConsole", "ZenOldMinch", "akaDora", "ArchitectsDaughter", "Allura-Regular", "ForteMT", "harrington", "PermanentMarker", "waltograph42", "Rajdhani", "Eutemia", "Grinched", "impact"};
    ImageView backImage;
    LinearLayout adsLayout;
    ListView fontListView;
    TextView titleView;

    @Override
    public void completeTask(String data, int method) {
    }

    /**
     * Loads the font at fontPath from assets and applies it with the bold style. Only
     * Resources.NotFoundException is caught and logged.
     */
    private void setFont(TextView textView, String fontPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getAssets(), fontPath), Typeface.BOLD);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.font_type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }
        this.adId = 1;
        this.titleView = findViewById(R.id.otherTitle);
        this.fontListView = findViewById(R.id.lvFont);
        this.backImage = findViewById(R.id.imgBack);
        this.adsLayout = findViewById(R.id.adsLayout);
        this.fontListView.setAdapter(new FontstyleAdapter());
        this.backImage.setOnClickListener(view -> {
            finish();
        });
        // position is the row that was tapped, and the OK handler captures it, so the saved font
        // is the one shown in that row.
        this.fontListView.setOnItemClickListener((adapterView, view, position, id) -> {
            FontSetting.this.adId = 2;
            AlertDialog.Builder builder = new AlertDialog.Builder(FontSetting.this);
            builder.setTitle(Html.fromHtml("<font color='#661201'>Success!</font>"));
            builder.setMessage("Font change successfully");
            builder.setPositiveButton(Html.fromHtml("<font color='#661201'>OK</font>"), (dialogInterface, which) -> {
                PrefHandler prefHandler = new PrefHandler(FontSetting.this);
                // The stored path uses the same format getView loads, so both resolve the same
                // asset.
                prefHandler.setFontFace("fonts/" + FontSetting.this.fontArray[position] + ".ttf");
                // Reads the path back from PrefHandler rather than reusing the built string, so
                // the title shows what was stored.
                setFont(FontSetting.this.titleView, prefHandler.getFontType());
                dialogInterface.dismiss();
                FontSetting.this.finish();
            });
            builder.show();
        });
        LoadAds.loadAdmob(this, this.adsLayout);
    }

    public class FontstyleAdapter extends BaseAdapter {
        LayoutInflater inflater;

        @Override
        public long getItemId(int position) {
            return 0;
        }

        // Shows the time left until the next 25 December
        private void setFontTimer(TextView textView) {
            // The countdown is worked out once per call, so a row's text changes only when getView
            // binds that row again, not every second.
            Calendar instance = Calendar.getInstance();
            int month = instance.get(Calendar.MONTH);
            int year = instance.get(Calendar.YEAR);
            // From 25 to 31 December the target moves to the next year, so Christmas Day itself
            // counts toward the following one.
            if (month == Calendar.DECEMBER) {
                int day = instance.get(Calendar.DAY_OF_MONTH);
                if (day == 25 || day == 26 || day == 27 || day == 28 || day == 29 || day == 30 || day == 31) {
                    year++;
                }
            }
            // This is midnight at the start of 25 December in the default time zone. The
            // difference to now stays positive because the year bump keeps the target in the
            // future.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(year, Calendar.DECEMBER, 25);
            long time = gregorianCalendar.getTimeInMillis() - new Date().getTime();
            // Long division already truncates before Math.floor. For example, 90,061,000 ms gives
            // 1 day and leaves 3,661,000 ms, which gives 1 hour, then 1 minute and 1 second.
            int days = (int) Math.floor(time / 86400000);
            long afterDays = time - (((long) days) * 86400000);
            int hours = (int) Math.floor(afterDays / 3600000);
            long afterHours = afterDays - (((long) hours) * 3600000);
            int minutes = (int) Math.floor(afterHours / 60000);
            // 60000 * minutes is int arithmetic, which stays in range since minutes is below 60.
            int seconds = (int) Math.floor((afterHours - (60000 * minutes)) / 1000);
            textView.setText("" + days + " Days, " + hours + " Hours, " + minutes + " Minutes, " + seconds + " Seconds");
        }

        @Override
        public int getCount() {
            return FontSetting.this.fontArray.length;
        }

        @Override
        public Object getItem(int position) {
            return FontSetting.this.fontArray[position];
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            FontStyleHolder fontStyleHolder;
            this.inflater = (LayoutInflater) FontSetting.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows are recycled. A new row is inflated only when no old view is offered, and its
            // two TextViews are cached in a FontStyleHolder stored as the view's tag.
            if (view == null) {
                view = this.inflater.inflate(R.layout.font_style_row, null);
                fontStyleHolder = new FontStyleHolder();
                fontStyleHolder.nameView = view.findViewById(R.id.tvFontName);
                fontStyleHolder.timerView = view.findViewById(R.id.tvTimer);
                view.setTag(fontStyleHolder);
            } else {
                fontStyleHolder = (FontStyleHolder) view.getTag();
            }
            // Every row shows the app name and only the typeface differs, so the row itself is the
            // font preview.
            fontStyleHolder.nameView.setText(FontSetting.this.getString(R.string.app_name));
            setFontTimer(fontStyleHolder.timerView);
            // The typeface is loaded from assets each time a row is bound, and is used for both
            // the name and the timer.
            Typeface typeface = Typeface.createFromAsset(FontSetting.this.getAssets(), "fonts/" + FontSetting.this.fontArray[position] + ".ttf");
            fontStyleHolder.nameView.setTypeface(typeface);
            fontStyleHolder.timerView.setTypeface(typeface);
            return view;
        }

        /**
         * Caches a row's name and timer views so that recycled rows skip findViewById.
         */
        public class FontStyleHolder {
            TextView nameView;
            TextView timerView;
        }
    }
}
