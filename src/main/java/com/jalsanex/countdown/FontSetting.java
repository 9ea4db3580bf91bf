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

/**
 * Lists the fonts in fontArray, each row previewing the countdown in that font. Tapping a row and
 * confirming stores "fonts/<name>.ttf" through PrefHandler and closes the screen.
 */
public class FontSetting extends Activity implements CompleteTaskListener {
    public int adId;
    /**
     * Each name must match an asset at fonts/<name>.ttf. getView loads it without a catch, so a
     * missing file throws while the row is drawn.
     */
    public String[] fontArray = {"ImprintMT-Shadow", "Teko", "Helvetica", "aum", "LibreBaskerville", "LucidaConsole", "ZenOldMinch", "akaDora", "ArchitectsDaughter", "Allura-Regular", "ForteMT", "harrington", "PermanentMarker", "waltograph42", "Rajdhani", "Eutemia", "Grinched", "impact"};
    ImageView backImage;
    LinearLayout adsLayout;
    ListView fontListView;
    TextView titleView;

    @Override
    public void completeTask(String str, int i) {
    }

    private void setFont(TextView textView, String str) {
        try {
            // Style 1 is Typeface.BOLD.
            textView.setTypeface(Typeface.createFromAsset(getAssets(), str), 1);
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
        setContentView((int) R.layout.font_type);
        if (Build.VERSION.SDK_INT >= 21) {
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
            // needs in order to take effect.
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.PrimaryColor2));
        }
        this.adId = 1;
        this.titleView = (TextView) findViewById(R.id.otherTitle);
        this.fontListView = (ListView) findViewById(R.id.lvFont);
        this.backImage = (ImageView) findViewById(R.id.imgBack);
        this.adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
        this.fontListView.setAdapter(new FontstyleAdapter());
        this.backImage.setOnClickListener(view -> {
            finish();
        });
        this.fontListView.setOnItemClickListener((adapterView, view, i, j) -> {
            FontSetting.this.adId = 2;
            AlertDialog.Builder builder = new AlertDialog.Builder(FontSetting.this);
            builder.setTitle(Html.fromHtml("<font color='#661201'>Success!</font>"));
            builder.setMessage("Font change successfully");
            builder.setPositiveButton(Html.fromHtml("<font color='#661201'>OK</font>"), (dialogInterface, i2) -> {
                PrefHandler prefHandler3 = new PrefHandler(FontSetting.this);
                // i is the tapped row position from the outer listener. The stored path uses the
                // same format getView loads, so both resolve the same asset.
                prefHandler3.setFontFace("fonts/" + FontSetting.this.fontArray[i] + ".ttf");
                FontSetting fontSetting = FontSetting.this;
                fontSetting.setFont(fontSetting.titleView, prefHandler3.getFontType());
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
        public long getItemId(int i) {
            // Every row reports id 0. The click handler uses the position instead.
            return 0;
        }

        public FontstyleAdapter() {
        }

        // Shows the time left until the next 25 December
        private void setFontTimer(TextView textView) {
            Calendar instance = Calendar.getInstance();
            // Calendar field 2 is MONTH (zero-based), 1 is YEAR and 5 is DAY_OF_MONTH.
            int i = instance.get(2);
            int i2 = instance.get(1);
            // Month 11 is December. From 25 to 31 December the target moves to the next year, so
            // Christmas Day itself counts toward the following one.
            if (i == 11) {
                int i3 = instance.get(5);
                if (i3 == 25 || i3 == 26 || i3 == 27 || i3 == 28 || i3 == 29 || i3 == 30 || i3 == 31) {
                    i2++;
                }
            }
            GregorianCalendar gregorianCalendar = new GregorianCalendar(i2, 11, 25);
            long time = gregorianCalendar.getTimeInMillis() - new Date().getTime();
            // The long division already truncates, so the floor calls change nothing. For example,
            // 90061000 ms shows 1 day, 1 hour, 1 minute and 1 second.
            int floor = (int) Math.floor((double) (time / 86400000));
            long j2 = time - (((long) floor) * 86400000);
            int floor2 = (int) Math.floor((double) (j2 / 3600000));
            long j3 = j2 - (((long) floor2) * 3600000);
            int floor3 = (int) Math.floor((double) (j3 / 60000));
            int floor4 = (int) Math.floor((double) ((j3 - (60000 * floor3)) / 1000));
            textView.setText("" + floor + " Days, " + floor2 + " Hours, " + floor3 + " Minutes, " + floor4 + " Seconds");
        }

        @Override
        public int getCount() {
            return FontSetting.this.fontArray.length;
        }

        @Override
        public Object getItem(int i) {
            return FontSetting.this.fontArray[i];
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FontStyleHolder fontStyleHolder;
            this.inflater = (LayoutInflater) FontSetting.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // New rows inflate the layout and attach a holder. Recycled rows reuse the holder
            // stored in their tag.
            if (view == null) {
                view = this.inflater.inflate(R.layout.font_style_row, (ViewGroup) null);
                fontStyleHolder = new FontStyleHolder();
                fontStyleHolder.nameView = (TextView) view.findViewById(R.id.tvFontName);
                fontStyleHolder.timerView = (TextView) view.findViewById(R.id.tvTimer);
                view.setTag(fontStyleHolder);
            } else {
                fontStyleHolder = (FontStyleHolder) view.getTag();
            }
            // Every row shows the app name; only the typeface differs.
            fontStyleHolder.nameView.setText(FontSetting.this.getString(R.string.app_name));
            // The countdown is computed when the row is bound and changes only when the row is
            // bound again.
            setFontTimer(fontStyleHolder.timerView);
            Typeface createFromAsset = Typeface.createFromAsset(FontSetting.this.getAssets(), "fonts/" + FontSetting.this.fontArray[i] + ".ttf");
            fontStyleHolder.nameView.setTypeface(createFromAsset);
            fontStyleHolder.timerView.setTypeface(createFromAsset);
            return view;
        }

        public class FontStyleHolder {
            TextView nameView;
            TextView timerView;

            public FontStyleHolder() {
            }
        }
    }
}
