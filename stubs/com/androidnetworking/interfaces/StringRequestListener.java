// Stand-in for Fast Android Networking's StringRequestListener, written for this project's
// callers: told on the main thread of a 2xx reply's body or of the error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
