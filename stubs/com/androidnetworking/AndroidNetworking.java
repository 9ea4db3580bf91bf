// Stand-in for Fast Android Networking's AndroidNetworking, written for this project's callers;
// each method starts a request builder whose request is handed on to OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url, false);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url, false);
    }

    /** A POST with a multipart body. */
    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder("POST", url, true);
    }

    public static ANRequest.Builder delete(String url) {
        return new ANRequest.Builder("DELETE", url, false);
    }
}
