/*
 * Opens the app the way a launcher does: it resolves the package's launch intent to an activity
 * class, builds it, then follows the intent that screen starts to the home screen. It checks the
 * day count against the days left until the next December 25, prints the shown texts, and saves a
 * PNG of the home window under target.
 */
package com.jalsanex.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** Starts the app as a launcher would and shows its home screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // Resolves against the package manager Robolectric builds from the manifest; if nothing
        // matches, info is null and the next line fails.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherOpensHomeWithCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The first screen starts the next one and finishes itself.
        assertTrue(splash.isFinishing());
        Activity home = start(shadowOf(splash).getNextStartedActivity());
        assertTrue(home instanceof MainActivity);

        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tvDays, R.id.tvHours, R.id.tvMinutes, R.id.tvSeconds}) {
            shown.append(((TextView) home.findViewById(id)).getText()).append('\n');
        }
        System.out.print(shown);
        Calendar now = Calendar.getInstance();
        // Months count from zero, so 11 is December; from December 25 onward, the target moves to
        // the next year.
        int year = now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) == 11 && now.get(Calendar.DATE) >= 25 ? 1 : 0);
        // Integer division truncates, so 3.7 days left shows as 3.
        long days = (new GregorianCalendar(year, 11, 25).getTimeInMillis() - now.getTimeInMillis()) / 86400000L;
        assertEquals(days + " " + home.getString(R.string.days), ((TextView) home.findViewById(R.id.tvDays)).getText().toString());

        View root = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory; the target folder must already exist, or opening the
        // stream throws.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
