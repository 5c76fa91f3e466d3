// Stand-in for Google Mobile Ads' LoadAdError: why a load failed. The stand-in SDK never fails a
// load (it serves local placeholder ads), so it never makes one; AdListener's signature names it.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }

}
