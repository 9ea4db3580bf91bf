/*
 * Robolectric tests for three screens that read the saved font face: the font list, the greetings
 * list with its details and share flow, and the how-to-use page. Each test builds the activity
 * through its full lifecycle, reads its views and drives clicks. text reads a TextView by id, and
 * font comes from HomeTest. PrefHandler is used both to seed a font before a screen opens and to
 * check what a screen stored.
 */
package com.jalsanex.countdown;

import static com.jalsanex.countdown.HomeTest.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The font setting, greetings and how-to-use screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(View root, int id) {
        // The id must name a TextView under root; any other view makes the cast fail, and a
        // missing id gives a null pointer.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fontSettingListsFontsAndSavesTheTappedOne() {
        FontSetting screen = Robolectric.buildActivity(FontSetting.class).setup().get();
        ListView list = screen.findViewById(R.id.lvFont);
        // Eighteen rows, the same count the loop uses to index fontArray.
        assertEquals(18, list.getAdapter().getCount());
        for (int i = 0; i < 18; i++) {
            // Passing a null convertView makes the adapter build a fresh row for every position.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(screen.getString(R.string.app_name), text(row, R.id.tvFontName));
            // Each row previews its font on a sample countdown in this exact wording.
            assertTrue(text(row, R.id.tvTimer).matches("\\d+ Days, \\d+ Hours, \\d+ Minutes, \\d+ Seconds"));
            assertEquals("fonts/" + screen.fontArray[i] + ".ttf", font(row.findViewById(R.id.tvTimer)));
        }
        // Taps the fourth row, whose font the asserts below expect to be saved as aum.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog title lives in appcompat's own alertTitle view, not in an app layout.
        assertEquals("Success!", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button run, so the preference is written and the screen
        // finishing is seen.
        ShadowLooper.idleMainLooper();
        assertEquals("fonts/aum.ttf", new PrefHandler(screen).getFontType());
        assertTrue(screen.isFinishing());

        // A fresh home screen reads the same preferences, which shows the choice carries over to
        // other screens.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fonts/aum.ttf", font(home.findViewById(R.id.tvDays)));
    }

    @Test
    public void greetingsListOpensDetailsThatShareTheText() throws Exception {
        // Seeded before the list is built, so the details screen opened later should use Teko.
        new PrefHandler(RuntimeEnvironment.getApplication()).setFontFace("fonts/Teko.ttf");
        // The path is relative to the test's working directory, and the list is checked against
        // the asset file itself.
        JSONArray json = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/greetings.json")), "UTF-8"));
        Greetings greetings = Robolectric.buildActivity(Greetings.class).setup().get();
        ListView list = greetings.findViewById(R.id.listview);
        assertEquals(json.length(), list.getAdapter().getCount());
        for (int i = 0; i < json.length(); i++) {
            assertEquals(json.getJSONObject(i).getString("message"), text(list.getAdapter().getView(i, null, list), R.id.txtmessage));
        }
        String message = json.getJSONObject(1).getString("message");
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent open = shadowOf(greetings).getNextStartedActivity();
        assertEquals(GreetingDetails.class.getName(), open.getComponent().getClassName());

        GreetingDetails details = Robolectric.buildActivity(GreetingDetails.class, open).setup().get();
        // Runs the posted work before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(message, text(details.getWindow().getDecorView(), R.id.txt_gratting));
        assertEquals("fonts/Teko.ttf", font(details.findViewById(R.id.txt_gratting)));
        assertEquals(View.GONE, details.findViewById(R.id.nativeTemplateView).getVisibility());
        assertFalse(details.isFinishing());

        // Built from the details screen, it reads the same preferences the share button updates.
        PrefHandler pref = new PrefHandler(details);
        details.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT));
        // One share moves the counter from its empty start to 1.
        assertEquals(1, pref.getIntValue("blockCount"));
        // Past 5 the interstitial stand-in is asked instead of counting.
        pref.setIntValue("blockCount", 6);
        details.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).getNextStartedActivity().getAction());
        // The counter stays at 6 instead of going up.
        assertEquals(6, pref.getIntValue("blockCount"));
    }

    @Test
    public void howUseShowsInstructionsAndToolbarGoesBack() {
        new PrefHandler(RuntimeEnvironment.getApplication()).setFontFace("fonts/Rajdhani.ttf");
        HowUse screen = Robolectric.buildActivity(HowUse.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals(screen.getString(R.string.howtouse), text(root, R.id.toolbar_title));
        assertEquals("fonts/Rajdhani.ttf", font(screen.findViewById(R.id.toolbar_title)));
        assertEquals(screen.getString(R.string.howtouse_text), text(root, R.id.tvPreviewFontSize));
        assertTrue(root.findViewById(R.id.tvPreviewFontSize).isShown());
        // The toolbar row acts as the back control and finishes the screen.
        screen.findViewById(R.id.reltoolbar).performClick();
        assertTrue(screen.isFinishing());
    }
}
