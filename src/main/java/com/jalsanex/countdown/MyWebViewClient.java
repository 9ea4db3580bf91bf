/*
 * Extends WebViewClient without overriding anything, so it behaves like the default client.
 */
package com.jalsanex.countdown;

import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

}
