/*
 * Tests the network helpers against a local MockWebServer that is started before each test and
 * shut down after it. ParseController gets a url, a host activity that implements the completion
 * listener, and a request code; it is expected to fetch off the main thread and report back
 * through onTaskCompleted, or to show a toast when offline. ServiceHandler is called directly to
 * check how it encodes parameters for GET and POST. loadXMLFromString is checked on a document
 * that declares an external entity.
 */
package com.jalsanex.countdown.parsecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ParseControllerTest {

    /**
     * Records the last callback; response stays null until a reply arrives, which the polling loop
     * relies on.
     */
    public static class Host extends Activity implements AsyncTaskCompleteListener {
        int requestCode;
        String response;

        @Override
        public void onTaskCompleted(int requestCode, String response) {
            this.requestCode = requestCode;
            this.response = response;
        }
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getReplyReachesTheHostingActivity() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"days\":12}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The constructor alone starts the request, so the object isn't kept.
        new ParseController(server.url("/feed").toString(), host, 3);
        // Polls for up to ten seconds, idling the main looper so that a callback posted there can
        // run.
        for (long end = System.currentTimeMillis() + 10000; host.response == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("{\"days\":12}", host.response);
        assertEquals(3, host.requestCode);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /feed", request.getMethod() + " " + request.getPath());
        // A dialog must have been shown, or getLatestDialog gives null; it is expected to be
        // dismissed once the reply is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsToastAndSendsNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected, so the controller sees no connection.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        new ParseController(server.url("/feed").toString(), host, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Network is not available!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serviceHandlerPutsGetParamsInTheQueryAndPostParamsInAForm() throws Exception {
        // The space in "x y" should be form-encoded as "+" in both the query and the body.
        List<NameValuePair> params = Arrays.asList(new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y"));
        server.enqueue(new MockResponse().setBody("got"));
        server.enqueue(new MockResponse().setBody("posted"));
        // The server answers in queue order: the first reply goes to the GET, the second to the
        // POST.
        assertEquals("got", new ServiceHandler().makeServiceCall(server.url("/q").toString(), ServiceHandler.GET, params));
        assertEquals("posted", new ServiceHandler().makeServiceCall(server.url("/p").toString(), ServiceHandler.POST, params));
        RecordedRequest get = server.takeRequest();
        assertEquals("GET /q?a=1&b=x+y", get.getMethod() + " " + get.getPath());
        RecordedRequest post = server.takeRequest();
        assertEquals("POST /p a=1&b=x+y", post.getMethod() + " " + post.getPath() + " " + post.getBody().readUtf8());
        // Splitting on ";" drops any charset parameter from the header.
        assertEquals("application/x-www-form-urlencoded", post.getHeader("Content-Type").split(";")[0]);

        // A failed call after those gives null, not the last reply.
        MockWebServer closed = new MockWebServer();
        closed.start();
        String url = closed.url("/q").toString();
        // Shut down before use, so connecting to its port is refused.
        closed.shutdown();
        assertNull(new ServiceHandler().makeServiceCall(url, ServiceHandler.GET));
    }

    @Test
    public void loadXmlFromStringParsesWithoutReadingExternalEntities() throws Exception {
        File secret = File.createTempFile("entity", ".txt");
        Files.write(secret.toPath(), "SECRET".getBytes());
        Document doc = ParseController.loadXMLFromString("<?xml version=\"1.0\"?><!DOCTYPE card [<!ENTITY e SYSTEM \""
                + secret.toURI() + "\">]><card><title>Snow</title><note>&e;</note></card>");
        assertEquals("card", doc.getDocumentElement().getNodeName());
        assertEquals("Snow", doc.getElementsByTagName("title").item(0).getTextContent());
        // An empty note means the entity was not replaced with the file's text.
        assertEquals("", doc.getElementsByTagName("note").item(0).getTextContent());
    }
}
