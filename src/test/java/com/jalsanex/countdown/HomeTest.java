/*
 * Robolectric tests of MainActivity: its countdown to 25 December, the tiles that open other
 * screens and count taps in PrefHandler, sharing a screenshot as a JPEG through FileProvider, and
 * exiting on a second Back. Helpers compute the expected seconds from the calendar, read the
 * number at the start of each countdown label, and point external storage at one folder per test
 * process. CardEditorTest reuses deviceStorage for its save test.
 */
package com.jalsanex.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/** The home screen: countdown, tiles, share and double Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    public static String font(TextView view) {
        // Robolectric's typeface shadow records how the typeface was made; for an asset font its
        // family name is the asset path, such as fonts/Teko.ttf.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    public static long secondsToChristmas() {
        Calendar now = Calendar.getInstance();
        // From 25 December onward, the next Christmas falls in the following year; Calendar months
        // count from 0, so 11 is December.
        int year = now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) == 11 && now.get(Calendar.DATE) >= 25 ? 1 : 0);
        // Milliseconds from now to the start of 25 December in the default time zone, cut to whole
        // seconds by integer division.
        return (new GregorianCalendar(year, 11, 25).getTimeInMillis() - now.getTimeInMillis()) / 1000;
    }

    static int number(MainActivity home, int id) {
        // Takes the text before the first space as the number, so each label must begin with its
        // digits.
        return Integer.parseInt(((TextView) home.findViewById(id)).getText().toString().split(" ")[0]);
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * As on a device, the public folders lie under the external storage root. One root for the whole
     * run, since FileProvider keeps the first root it resolves.
     */
    static void deviceStorage() {
        // The process id in the folder name keeps separate test processes apart, while tests in
        // one run share the folder.
        File root = new File("target/storage-" + ProcessHandle.current().pid()).getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Both the storage root and the public directories map here, so DIRECTORY_DOCUMENTS
        // resolves to a folder under this root.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
    }

    @Test
    public void countdownTicksEachSecondInSavedFont() throws Exception {
        // The font is stored before the screen starts, so the home screen must read it when it is
        // created.
        new PrefHandler(RuntimeEnvironment.getApplication()).setFontFace("fonts/Teko.ttf");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Days, hours, minutes and seconds are summed back into seconds with 86400, 3600 and 60;
        // up to 2 seconds of test delay is allowed.
        long shown = number(home, R.id.tvDays) * 86400L + number(home, R.id.tvHours) * 3600L
                + number(home, R.id.tvMinutes) * 60L + number(home, R.id.tvSeconds);
        assertTrue(Math.abs(secondsToChristmas() - shown) <= 2);
        for (int id : new int[]{R.id.tvDays, R.id.tvHours, R.id.tvMinutes, R.id.tvSeconds, R.id.txtshare}) {
            assertEquals("fonts/Teko.ttf", font(home.findViewById(id)));
        }
        TextView seconds = home.findViewById(R.id.tvSeconds);
        String before = seconds.getText().toString();
        Thread.sleep(1000);
        // A real sleep plus a second of looper time moves both the wall clock and the posted tick
        // on, so the seconds label changes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(before, seconds.getText().toString());
        assertTrue(seconds.getText().toString().endsWith(" " + home.getString(R.string.seconds)));

        // Once the screen is gone the countdown stops.
        controller.pause().stop().destroy();
        // A marker that any tick still running would overwrite; two looper seconds later it must
        // be unchanged.
        seconds.setText("stopped");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("stopped", seconds.getText().toString());
    }

    @Test
    public void tilesOpenScreensAndCountTaps() {
        MainActivity home = home();
        PrefHandler pref = new PrefHandler(home);
        int[] tiles = {R.id.layfont, R.id.laygreeting, R.id.laycreate, R.id.llinfo};
        Class<?>[] screens = {FontSetting.class, Greetings.class, CreateActivity.class, HowUse.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Each tile opens its screen and raises blockCount by one, starting from 0 because
            // each Robolectric test gets fresh preferences.
            assertEquals(i + 1, pref.getIntValue("blockCount"));
        }
        // Past 5 the interstitial stand-in is asked (no id stored: nothing loads) and the tap is not counted.
        pref.setIntValue("blockCount", 6);
        home.findViewById(R.id.layfont).performClick();
        assertEquals(FontSetting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, pref.getIntValue("blockCount"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAsksPermissionThenSharesScreenJpeg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is pointed at the shared root before any click, so FileProvider's first lookup
        // uses it.
        deviceStorage();
        MainActivity home = home();
        home.findViewById(R.id.layshare).performClick();
        // The first press, made without permission, requests WRITE_EXTERNAL_STORAGE, and what it
        // starts is not a chooser.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With permission granted, the same press writes the image and opens the share chooser.
        home.findViewById(R.id.layshare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalsanex.countdown.fileprovider", uri.getAuthority());

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), home.getString(R.string.app_name));
        File[] files = dir.listFiles((folder, name) -> name.startsWith("Share App Image-"));
        // Exactly one file with this prefix, so the earlier press without permission wrote none.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertEquals(files[0].getName(), uri.getLastPathSegment());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the header: outMimeType and outWidth are filled in without allocating a
        // bitmap.
        size.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals("image/jpeg", size.outMimeType);
        // The width equals the main layout's width, so the image is that layout drawn at full
        // size.
        assertEquals(home.findViewById(R.id.mainRelativeLayout).getWidth(), size.outWidth);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity home = home();
        home.onBackPressed();
        // The first Back only shows the toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After two seconds the first press has lapsed, so this Back only warns again.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A second press right after the warning exits.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
