/*
 * Drives the ContactUs screen under Robolectric. The first test fills the four form fields, clicks
 * send, and checks the toast and the started intent. The second test clicks each link view and
 * checks its ACTION_VIEW URL, checks the subject of the email line's chooser-wrapped ACTION_SEND,
 * and checks that Done finishes the activity.
 */
package com.lanlenor.libs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanlenor.libs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * The order here sets which argument of send goes into which field: name, email, mobile, then
     * message.
     */
    private static final int[] FIELDS = {R.id.edtName, R.id.edtEmail, R.id.edtMobile, R.id.edtMessage};

    /**
     * values needs at least FIELDS.length entries or the loop throws. getNextStartedActivity
     * consumes the intent it returns, so each call sees only what its own click started, or null
     * if nothing started.
     */
    private static Intent send(ContactUs screen, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
        screen.findViewById(R.id.btnlayout).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Fails the test unless the intent is a chooser wrapping an ACTION_SEND intent in
     * EXTRA_INTENT. It returns that inner intent.
     */
    private static Intent mailIn(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail;
    }

    @Test
    public void sendChecksEachFieldThenTheEmailThenMailsTheForm() {
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        String[] form = {"Ann", "ann@example.com", "5550100", "Hello there"};
        // Blanks one field per pass. For example, empty=1 sends "Ann", "", "5550100", "Hello
        // there", and no activity may start. The toast text is compared exactly as spelled.
        for (int empty = 0; empty < FIELDS.length; empty++) {
            String[] values = form.clone();
            values[empty] = "";
            assertNull(send(screen, values));
            assertEquals("Plese Fill Value", ShadowToast.getTextOfLatestToast());
        }
        // Every field is filled but the address has no part after a dot, so the email check must
        // reject it.
        assertNull(send(screen, "Ann", "ann@example", "5550100", "Hello there"));
        assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast());

        String text = mailIn(send(screen, form)).getStringExtra(Intent.EXTRA_TEXT);
        for (String part : new String[]{"Ann", "ann@example.com", "5550100", "Hello there",
                screen.getString(R.string.app_name), "1.7(13)"}) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    @Test
    public void linksOpenTheirUrlsEmailLineMailsAndDoneCloses() {
        ContactUs screen = Robolectric.buildActivity(ContactUs.class).setup().get();
        // Each pair is a clickable view id and the string resource that its VIEW intent's data
        // must equal.
        int[][] links = {{R.id.imgFacebook, R.string.fburl}, {R.id.imgTwitter, R.string.twitterurl},
                {R.id.imgGoogle, R.string.gplusurl}, {R.id.textbmaclink, R.string.websiteurl},
                {R.id.textAddress, R.string.mapurl}, {R.id.imgLinkdin, R.string.linkdinurl}};
        for (int[] link : links) {
            screen.findViewById(link[0]).performClick();
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(screen.getString(link[1]), view.getDataString());
        }
        screen.findViewById(R.id.textEmail).performClick();
        assertEquals(screen.getString(R.string.app_name),
                mailIn(shadowOf(screen).getNextStartedActivity()).getStringExtra(Intent.EXTRA_SUBJECT));
        screen.findViewById(R.id.txtDone).performClick();
        assertTrue(screen.isFinishing());
    }
}
