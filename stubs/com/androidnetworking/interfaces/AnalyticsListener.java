// Stand-in for Fast Android Networking's AnalyticsListener, written for this project's callers:
// told on the main thread how long a request took and how many bytes it moved.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {
    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
