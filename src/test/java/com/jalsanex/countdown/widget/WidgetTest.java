/*
 * Robolectric tests for the home-screen widget and its configuration screen. The first test binds
 * widget 42, hands an update broadcast to the receiver the manifest declares, and checks that the
 * title counts down to Christmas once a second and opens the splash screen when tapped. The second
 * test goes through the ten font rows, checking the radio and the saved font for each. It then
 * presses start and reads back the goal, title and font saved for the widget id.
 */
package com.jalsanex.countdown.widget;

import static com.jalsanex.countdown.HomeTest.font;
import static com.jalsanex.countdown.HomeTest.secondsToChristmas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.jalsanex.countdown.PrefHandler;
import com.jalsanex.countdown.R;
import com.jalsanex.countdown.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The home-screen widget and its configuration screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private static long seconds(TextView title) {
        // Expects at least two digits of days, then HH:MM:SS on the next line. For example, "03
        // days\n04:05:06" gives 3·86400 + 4·3600 + 5·60 + 6 = 273906.
        Matcher m = Pattern.compile("(\\d{2,}) days\n(\\d{2}):(\\d{2}):(\\d{2})").matcher(title.getText());
        // The text itself is the failure message, so a mismatch shows what was displayed.
        assertTrue(title.getText().toString(), m.matches());
        return Long.parseLong(m.group(1)) * 86400 + Long.parseLong(m.group(2)) * 3600
                + Long.parseLong(m.group(3)) * 60 + Long.parseLong(m.group(4));
    }

    @Test
    public void widgetTicksTowardChristmasAndOpensSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = 42;
        // Binding ties id 42 to the provider, so the update below can render views for it.
        widgets.bindAppWidgetId(id, new ComponentName(app, WidgetProviderRegular.class));
        // The host's update broadcast, handed to the receiver the manifest declares for it.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        // Takes the first receiver the package manager matches for this update in this package.
        ResolveInfo info = app.getPackageManager().queryBroadcastReceivers(update, 0).get(0);
        ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, update);
        ShadowLooper.idleMainLooper();
        // A second update replaces the widget's timer instead of adding one.
        ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, update);
        ShadowLooper.idleMainLooper();
        int timers = 0;
        // Walks the main looper's private queue by reflection: mMessages is the head and each
        // message links to the next.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            // Matching on the prefix also counts handlers declared inside CountDownTimer, whose
            // class names start with its own.
            if (m.getTarget().getClass().getName().startsWith(CountDownTimer.class.getName())) timers++;
        }
        assertEquals(1, timers);

        TextView title = widgets.getViewFor(id).findViewById(R.id.title);
        long first = seconds(title);
        // Allows 2 s of slack between rendering and computing the expected value.
        assertTrue(Math.abs(secondsToChristmas() - first) <= 2);
        // Advances the looper clock by one second, which runs one tick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        title = widgets.getViewFor(id).findViewById(R.id.title);
        assertEquals(first - 1, seconds(title));

        // The click should fire the intent attached to the title, which is expected to open the
        // splash screen.
        title.performClick();
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configurationStoresFontAndGoal() {
        int id = 7;
        // The screen reads the widget id from this extra and later returns it.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        CountdownConfiguration screen = Robolectric.buildActivity(CountdownConfiguration.class, intent).setup().get();
        // The four arrays are parallel: index i names the same font's row, radio, label and file.
        int[] rows = {R.id.linerBelshaw, R.id.forteMt, R.id.impact, R.id.ImprintMTShadow, R.id.llHarrington,
                R.id.llwaltograph42, R.id.llteko, R.id.llrajdhani, R.id.llHelvetica, R.id.llZenOldMinch};
        int[] radios = {R.id.btnBelshaw, R.id.btnForteMt, R.id.btnimpact, R.id.btnImprintMTShadow, R.id.btnHarrington,
                R.id.btnwaltograph42, R.id.btnteko, R.id.btnrajdhani, R.id.btnHelvetica, R.id.btnZenOldMinch};
        int[] labels = {R.id.txttwo, R.id.tvForteMt, R.id.tvimpact, R.id.tvImprintMTShadow, R.id.tvHarrington,
                R.id.tvwaltograph42, R.id.tvteko, R.id.tvrajdhani, R.id.tvHelvetica, R.id.tvZenOldMinch};
        String[] fonts = {"Allura-Regular", "ForteMT", "impact", "ImprintMT-Shadow", "harrington",
                "waltograph42", "Teko", "Rajdhani", "Helvetica", "ZenOldMinch"};
        PrefHandler pref = new PrefHandler(screen);
        for (int i = 0; i < rows.length; i++) {
            String path = "fonts/" + fonts[i] + ".ttf";
            assertEquals(path, font(screen.findViewById(labels[i])));
            screen.findViewById(rows[i]).performClick();
            // A tapped row marks its radio by giving it the radio_active background.
            assertEquals(R.drawable.radio_active, shadowOf(screen.findViewById(radios[i]).getBackground()).getCreatedFromResId());
            // Each tap saves the font at once, not only on start.
            assertEquals(path, pref.getFontType());
        }
        screen.findViewById(R.id.llteko).performClick();
        // Tapping a second row after another one checks that only the last tapped radio stays
        // active.
        screen.findViewById(R.id.linerBelshaw).performClick();
        for (int i = 0; i < radios.length; i++) {
            assertEquals(i == 0 ? R.drawable.radio_active : R.drawable.radio,
                    shadowOf(screen.findViewById(radios[i]).getBackground()).getCreatedFromResId());
        }

        // Back is refused with a toast while the screen stays open.
        screen.onBackPressed();
        assertEquals("Press Start Button", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.okbutton).performClick();
        SharedPreferences prefs = screen.getSharedPreferences("prefs", Activity.MODE_PRIVATE);
        Calendar now = Calendar.getInstance();
        // The same year rule as the home screen: from December 25 on, the goal is the next year's.
        int year = now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) == 11 && now.get(Calendar.DATE) >= 25 ? 1 : 0);
        // The goal and title keys carry the widget id as a suffix; the font key does not.
        assertEquals(new GregorianCalendar(year, 11, 25).getTimeInMillis(), prefs.getLong("goal" + id, 0));
        assertEquals("Christmas", prefs.getString("title" + id, null));
        assertEquals("fonts/Allura-Regular.ttf", prefs.getString("font", null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result echoes the widget id with RESULT_OK.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
    }
}
