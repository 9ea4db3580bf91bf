/*
 * Configuration screen for one Christmas countdown widget: the user taps one of ten font rows and
 * then the start button. Each row tap stores the font path through PrefHandler and redraws the ten
 * radio buttons. The start button works out the next Christmas midnight, writes it with the title
 * and font to the private prefs store, hands the font to WidgetProviderRegular's static setter and
 * finishes with RESULT_OK. Because onCreate sets RESULT_CANCELED before any choice, the host drops
 * the widget if the screen ends some other way; the back key only shows a toast.
 */
package com.jalsanex.countdown.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsanex.countdown.PrefHandler;
import com.jalsanex.countdown.R;
import com.lanlenor.libs.CompleteTaskListener;
import com.jalsanex.countdown.otherapps.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The configuration screen for the countdown widget.
 */
public class CountdownConfiguration extends Activity implements View.OnClickListener, CompleteTaskListener {
    private static final String TAG = "CountdownConfiguration";
    /**
     * Year of the Christmas being counted to; set on each start button press and read only there.
     */
    int goalYear;
    /**
     * Clickable rows, one per font; their ids are the case labels in onClick.
     */
    LinearLayout alluraLayout, forteMtLayout, impactLayout, imprintMtShadowLayout, harringtonLayout, waltograph42Layout,
            tekoLayout, rajdhaniLayout, helveticaLayout, zenOldMinchLayout;
    /**
     * Radio indicators, one per font; onClick only swaps their background between radio and
     * radio_active.
     */
    Button alluraButton, forteMtButton, impactButton, imprintMtShadowButton, harringtonButton, waltograph42Button, tekoButton,
            rajdhaniButton, helveticaButton, zenOldMinchButton;
    /**
     * Font name labels, each passed to its own Utils helper in onCreate.
     */
    TextView alluraLabel, forteMtLabel, impactLabel, imprintMtShadowLabel, harringtonLabel, waltograph42Label,
            tekoLabel, rajdhaniLabel, helveticaLabel, zenOldMinchLabel;
    /**
     * Path of the chosen font file; onCreate starts it at the ZenOldMinch path, so pressing start
     * without tapping a row saves that one.
     */
    String selectedFont;
    /**
     * Created in onCreate before any listener is set, so onClick and the start button always find
     * it set.
     */
    PrefHandler prefHandler;
    /**
     * This activity as a Context, for the toast and the Utils calls.
     */
    private final Context self = this;
    /**
     * Id of the widget being set up, read from the launch intent and INVALID_APPWIDGET_ID if the
     * extra is missing; it also keys the goal and title preferences.
     */
    private int appWidgetId;

    /**
     * Public no-argument constructor, which the system needs to create the activity.
     */
    public CountdownConfiguration() {
        super();
    }


    /**
     * Callback from CompleteTaskListener; the status and task id are ignored.
     */
    @Override
    public void completeTask(String inStatus, int inTaskId) {
    }


    /**
     * Without the super call the back key never closes the screen; it only shows a toast pointing
     * to the start button.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(self, "Press Start Button", Toast.LENGTH_LONG).show();
    }

    /**
     * Only the ten row layouts register this listener in onCreate, so v is one of the ids below;
     * an id with no case would change nothing.
     */
    @Override
    public void onClick(View v) {

        // Every choice saves the font at once, marks its radio button active and resets the
        // other nine.
        switch (v.getId()) {
            // The linerBelshaw row chooses the Allura file; its indicator is alluraButton, found
            // by the id btnBelshaw.
            case R.id.linerBelshaw:
                selectedFont = "fonts/Allura-Regular.ttf";
                // Saved through PrefHandler at once, so this value changes even if start is never
                // pressed; the goal and title are written only on start.
                prefHandler.setFontFace(selectedFont);
                // Order does not matter: each call touches one button, and every case sets all
                // ten, so after any tap exactly one indicator shows radio_active.
                alluraButton.setBackgroundResource(R.drawable.radio_active);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // forteMt row: ForteMT file, forteMtButton active; the reset lines list waltograph42
            // before harrington here, with the same end state.
            case R.id.forteMt:
                selectedFont = "fonts/ForteMT.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio_active);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // impact row picks impact.ttf and lights impactButton.
            case R.id.impact:
                selectedFont = "fonts/impact.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio_active);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // ImprintMTShadow row picks ImprintMT-Shadow.ttf and lights imprintMtShadowButton.
            case R.id.ImprintMTShadow:
                selectedFont = "fonts/ImprintMT-Shadow.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio_active);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // llHarrington row picks harrington.ttf and lights harringtonButton.
            case R.id.llHarrington:
                selectedFont = "fonts/harrington.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio_active);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // llwaltograph42 row picks waltograph42.ttf and lights waltograph42Button.
            case R.id.llwaltograph42:
                selectedFont = "fonts/waltograph42.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio_active);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // llteko row picks Teko.ttf and lights tekoButton.
            case R.id.llteko:
                selectedFont = "fonts/Teko.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio_active);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // llrajdhani row picks Rajdhani.ttf and lights rajdhaniButton.
            case R.id.llrajdhani:
                selectedFont = "fonts/Rajdhani.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio_active);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
            // llHelvetica row picks Helvetica.ttf and lights helveticaButton.
            case R.id.llHelvetica:
                selectedFont = "fonts/Helvetica.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio_active);
                break;
            // llZenOldMinch row picks ZenOldMinch.ttf, the same path selectedFont is given in
            // onCreate, and lights zenOldMinchButton.
            case R.id.llZenOldMinch:
                selectedFont = "fonts/ZenOldMinch.ttf";
                prefHandler.setFontFace(selectedFont);
                alluraButton.setBackgroundResource(R.drawable.radio);
                forteMtButton.setBackgroundResource(R.drawable.radio);
                impactButton.setBackgroundResource(R.drawable.radio);
                imprintMtShadowButton.setBackgroundResource(R.drawable.radio);
                waltograph42Button.setBackgroundResource(R.drawable.radio);
                harringtonButton.setBackgroundResource(R.drawable.radio);
                zenOldMinchButton.setBackgroundResource(R.drawable.radio_active);
                tekoButton.setBackgroundResource(R.drawable.radio);
                rajdhaniButton.setBackgroundResource(R.drawable.radio);
                helveticaButton.setBackgroundResource(R.drawable.radio);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        // The launching intent must carry extras, since getExtras gives null when there are none.
        Bundle extras = intent.getExtras();
        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // Result stays canceled until the user confirms with the start button.
        Intent resultValue = new Intent();
        // The start button's lambda captures this same resultValue Intent and reuses it for
        // RESULT_OK.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_CANCELED, resultValue);
        // The layout must be inflated before the findViewById calls below, which return null
        // otherwise.
        setContentView(R.layout.configuration);

        prefHandler = new PrefHandler(this);


        LinearLayout linear = findViewById(R.id.linearLayout);
        linear.setVisibility(View.VISIBLE);
        selectedFont = "fonts/ZenOldMinch.ttf";


        alluraLabel = findViewById(R.id.txttwo);
        forteMtLabel = findViewById(R.id.tvForteMt);
        impactLabel = findViewById(R.id.tvimpact);
        imprintMtShadowLabel = findViewById(R.id.tvImprintMTShadow);
        harringtonLabel = findViewById(R.id.tvHarrington);
        waltograph42Label = findViewById(R.id.tvwaltograph42);
        tekoLabel = findViewById(R.id.tvteko);
        rajdhaniLabel = findViewById(R.id.tvrajdhani);
        helveticaLabel = findViewById(R.id.tvHelvetica);
        zenOldMinchLabel = findViewById(R.id.tvZenOldMinch);

        // Each label is paired with the Utils helper of the same font name; keep the label list
        // and this list in step when a font is added.
        Utils.Allura(alluraLabel, self);
        Utils.ForteMT(forteMtLabel, self);
        Utils.impact(impactLabel, self);
        Utils.ImprintMT(imprintMtShadowLabel, self);
        Utils.Harrington(harringtonLabel, self);
        Utils.Waltograph42(waltograph42Label, self);
        Utils.Teko(tekoLabel, self);
        Utils.Rajdhani(rajdhaniLabel, self);
        Utils.Helvetica(helveticaLabel, self);
        Utils.ZenOldMinch(zenOldMinchLabel, self);

        // These row ids are the case labels in onClick; a font added here needs its own case there
        // and a line in every other case's reset list.
        alluraLayout = findViewById(R.id.linerBelshaw);
        forteMtLayout = findViewById(R.id.forteMt);
        impactLayout = findViewById(R.id.impact);
        imprintMtShadowLayout = findViewById(R.id.ImprintMTShadow);
        waltograph42Layout = findViewById(R.id.llwaltograph42);
        harringtonLayout = findViewById(R.id.llHarrington);
        tekoLayout = findViewById(R.id.llteko);
        rajdhaniLayout = findViewById(R.id.llrajdhani);
        helveticaLayout = findViewById(R.id.llHelvetica);
        zenOldMinchLayout = findViewById(R.id.llZenOldMinch);

        // Indicator buttons are looked up so onClick can swap their backgrounds; they get no
        // listener of their own.
        alluraButton = findViewById(R.id.btnBelshaw);
        forteMtButton = findViewById(R.id.btnForteMt);
        impactButton = findViewById(R.id.btnimpact);
        imprintMtShadowButton = findViewById(R.id.btnImprintMTShadow);
        waltograph42Button = findViewById(R.id.btnwaltograph42);
        harringtonButton = findViewById(R.id.btnHarrington);
        tekoButton = findViewById(R.id.btnteko);
        rajdhaniButton = findViewById(R.id.btnrajdhani);
        helveticaButton = findViewById(R.id.btnHelvetica);
        zenOldMinchButton = findViewById(R.id.btnZenOldMinch);

        // Listeners go on the rows, not on the buttons, and all share this activity's onClick.
        alluraLayout.setOnClickListener(this);
        forteMtLayout.setOnClickListener(this);
        impactLayout.setOnClickListener(this);
        imprintMtShadowLayout.setOnClickListener(this);
        harringtonLayout.setOnClickListener(this);
        waltograph42Layout.setOnClickListener(this);
        tekoLayout.setOnClickListener(this);
        rajdhaniLayout.setOnClickListener(this);
        helveticaLayout.setOnClickListener(this);
        zenOldMinchLayout.setOnClickListener(this);

        Button clickButton = findViewById(R.id.okbutton);
        clickButton.setOnClickListener(v -> {
            final Context context = CountdownConfiguration.this;
            // Current time in the default zone; only the month, day and year are read from it.
            Calendar c = Calendar.getInstance();
            int currentMonth = c.get(Calendar.MONTH);
            goalYear = c.get(Calendar.YEAR);
            // From Christmas day on, count down to next year's Christmas
            if (currentMonth == Calendar.DECEMBER) {
                int currentDay = c.get(Calendar.DATE);
                // On the 24th the goal stays this year's 25th, one day away; on the 31st it
                // becomes next year's 25th.
                if (currentDay == 25 || currentDay == 26 || currentDay == 27 || currentDay == 28
                        || currentDay == 29 || currentDay == 30 || currentDay == 31) {
                    goalYear++;
                }
            }

            // Midnight at the start of the 25th in the default time zone, since this constructor
            // sets the time fields to zero.
            Calendar cal = new GregorianCalendar(goalYear, Calendar.DECEMBER, 25);

            // Opens the private prefs file; the values below go into one edit and are saved
            // together by commit.
            SharedPreferences.Editor editor = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();

            Log.v("TAG", "goal" + cal.getTimeInMillis());
            // Keys carry the widget id, so each widget keeps its own goal and title: id 7 gives
            // goal7 and title7.
            editor.putLong("goal" + appWidgetId, cal.getTimeInMillis());
            String eventName = "Christmas";
            editor.putString("title" + appWidgetId, eventName);

            // The font key has no id, so the last configured widget's font replaces any earlier
            // one; it is also written through PrefHandler, as in onClick.
            editor.putString("font", selectedFont);
            prefHandler.setFontFace(selectedFont);

            // commit writes synchronously and returns once saved, so the values are stored before
            // finish.
            editor.commit();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            // Puts the font into the provider's static field, which its next onUpdate hands to
            // every new CountDown.
            WidgetProviderRegular.setFont(selectedFont);
            finish();
        });
    }
}
