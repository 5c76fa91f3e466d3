// Stand-in for Google Mobile Ads' LoadAdError: why a load failed (always "no ad service here").
package com.google.android.gms.ads;

public class LoadAdError {
    /** Message of the only failure the stand-in SDK reports. */
    static final String NO_AD_SERVICE = "no ad service here";
    static final String DOMAIN = "com.google.android.gms.ads";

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
