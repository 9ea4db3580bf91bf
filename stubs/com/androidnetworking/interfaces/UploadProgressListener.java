// Stand-in for Fast Android Networking's UploadProgressListener, written for this project's
// callers: told on the main thread of the bytes uploaded once the request body has been sent.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
