/*
 * Runs Api against a MockWebServer. call builds an Api from the server's base URL plus a path,
 * params, file paths, an X-Key header and query values, then polls the main looper until the
 * CompleteTaskListener answers. send also queues a reply and checks the result, the code 7,
 * main-thread delivery and the header. The tests cover GET query encoding, a form POST with a
 * query, a multipart upload, DELETE with a form body, an error status, and the offline path, which
 * sends nothing.
 */
package com.lanlenor.libs.HttpHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lanlenor.libs.CompleteTaskListener;
import com.lanlenor.libs.Utils.Constant.POST_TYPE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * setUp creates a fresh server and activity for each test, and tearDown shuts the server down.
     */
    private MockWebServer server;
    private Activity context;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        context = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads arguments as key, value pairs, and an odd count throws. LinkedHashMap keeps insertion
     * order, so encoded output is predictable. For example, map("a","1","b","Snow & Ice") encodes
     * as a=1&b=Snow+%26+Ice.
     */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** Sends through Api with header X-Key and waits for completeTask; gives {result, response code (and thread)}. */
    private String[] call(POST_TYPE type, String path, Map<String, String> params, Map<String, String> files, Map<String, String> query) throws Exception {
        // got[0] stays null until the listener runs, and the poll loop stops once it is set.
        String[] got = new String[2];
        CompleteTaskListener listener = (result, code) -> {
            got[0] = result;
            // Any text added to the code means off-main delivery. Asserting got[1] equals "7"
            // therefore also proves the answer came on the main thread.
            got[1] = code + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off the main thread");
        };
        String base = server.url("/").toString();
        // 7 is the code the listener must get back unchanged.
        new Api(context, base.substring(0, base.length() - 1) + path, params, files, listener, 7, type, 30L, map("X-Key", "k1"), query);
        for (long end = System.currentTimeMillis() + 10000; got[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got;
    }

    private RecordedRequest send(POST_TYPE type, String path, Map<String, String> params, Map<String, String> files, Map<String, String> query) throws Exception {
        server.enqueue(new MockResponse().setBody("reply " + type));
        String[] got = call(type, path, params, files, query);
        assertEquals("reply " + type, got[0]);
        assertEquals("7", got[1]);
        // Requests are taken in arrival order, with a 5 s wait, so each send gets the request it
        // caused.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("k1", request.getHeader("X-Key"));
        return request;
    }

    @Test
    public void eachMethodReachesTheServerAndRepliesToCompleteTask() throws Exception {
        RecordedRequest get = send(POST_TYPE.GET, "/list?", map("a", "1", "b", "Snow & Ice"), map(), map());
        assertEquals("GET", get.getMethod());
        // The params go into the GET query with form encoding: the space becomes + and & becomes
        // %26.
        assertEquals("/list?a=1&b=Snow+%26+Ice", get.getPath());

        RecordedRequest post = send(POST_TYPE.POST, "/users", map("name", "Ann"), map(), map("id", "5"));
        // For POST, the query map goes on the URL and the params go into the form body.
        assertEquals("POST /users?id=5 name=Ann", post.getMethod() + " " + post.getPath() + " " + post.getBody().readUtf8());

        // A temp file with known bytes, so the multipart body can be searched for its filename and
        // content.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), "PIXELS".getBytes());
        RecordedRequest upload = send(POST_TYPE.POST_WITH_IMAGE, "/upload", map("title", "card"), map("image", photo.getPath()), map());
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"image\"; filename=\"" + photo.getName() + "\"") && body.contains("PIXELS")
                && body.contains("name=\"title\"") && body.contains("card"));

        RecordedRequest delete = send(POST_TYPE.DELETE, "/users", map("id", "5"), map(), map());
        // DELETE carries its params as a form body, not in the query.
        assertEquals("DELETE /users id=5", delete.getMethod() + " " + delete.getPath() + " " + delete.getBody().readUtf8());
    }

    @Test
    public void errorStatusGivesEmptyResultAndToasts() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("Server broke"));
        String[] got = call(POST_TYPE.GET, "/list?", map(), map(), map());
        assertEquals("", got[0]);
        assertEquals("7", got[1]);
        // showedToast searches every toast shown so far. The server's error text must appear among
        // them.
        assertTrue(ShadowToast.showedToast("Server broke"));
        // Runs main-looper tasks due within the next second. The generic message must then be the
        // latest toast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Something went wrong, Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineGivesEmptyResultAndToastWithoutRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected. Api must then answer with an empty result, and
        // the server must receive no request.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        String[] got = call(POST_TYPE.GET, "/list?", map(), map(), map());
        assertEquals("", got[0]);
        assertEquals("7", got[1]);
        assertEquals("No Internet, Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
