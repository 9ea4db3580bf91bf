// Stand-in for Google Mobile Ads' LoadAdError, written for this project's callers: why an ad did
// not load (here always 3, no fill).
package com.google.android.gms.ads;

public class LoadAdError {
    static final int ERROR_CODE_NO_FILL = 3;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
