/*
 * Points Utils' more-apps URL at a local MockWebServer, opens OtherApp, and polls the main looper
 * while the screen fetches in the background. The first test serves a JSON file and expects three
 * named rows, and a tap on a row opens that row's link. The second test serves an HTML page and
 * then a 503, and the list must get no adapter either time.
 */
package com.lanlenor.libs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.libs.R;
import com.lanlenor.libs.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OtherAppTest {

    @Test
    public void listsTheServedAppsAndATapOpensItsDownloadLink() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/moreapps/apps.json")), "UTF-8")));
        server.start();
        try {
            // setup() runs the activity lifecycle, so the URL must be set before the screen is
            // built.
            Utils.Companion.setMoreAppUrl(server.url("/apps.json").toString());
            OtherApp screen = Robolectric.buildActivity(OtherApp.class).setup().get();
            ListView list = screen.findViewById(R.id.lvOtherApps);
            // Idles the main looper so posted results run, and sleeps 10 ms so the network thread
            // can work. It gives up after 10 s, and the assertions below then report the failure.
            for (long end = System.currentTimeMillis() + 10000; list.getAdapter() == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // takeRequest waits up to 5 s. The path proves the screen used the URL set above.
            assertEquals("/apps.json", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath());
            assertNotNull(list.getAdapter());
            // A ListView creates no child rows until it is measured and laid out. An exact 480x800
            // size gives it room to show all the rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            assertEquals(3, list.getChildCount());
            String[] names = {"Sample Notes", "Sample Timer", "Sample Weather"};
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
            }
            // Position 1 is the second row, "Sample Timer". Its link is the one expected in the
            // VIEW intent.
            list.performItemClick(list.getChildAt(1), 1, 1);
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://example.com/apps/timer", open.getDataString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aNonJsonPageOrAnErrorReplyLeavesTheListEmpty() throws Exception {
        MockWebServer server = new MockWebServer();
        // The two replies are taken in order, one per loop pass: a 200 with HTML, then a 503
        // error.
        server.enqueue(new MockResponse().setBody("<html>Service unavailable</html>"));
        server.enqueue(new MockResponse().setResponseCode(503));
        server.start();
        try {
            Utils.Companion.setMoreAppUrl(server.url("/apps.json").toString());
            for (int i = 0; i < 2; i++) {
                OtherApp screen = Robolectric.buildActivity(OtherApp.class).setup().get();
                // No adapter is expected here, so the wait ends when the latest dialog is no
                // longer showing.
                for (long end = System.currentTimeMillis() + 10000; ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                assertNull(((ListView) screen.findViewById(R.id.lvOtherApps)).getAdapter());
            }
        } finally {
            server.shutdown();
        }
    }
}
