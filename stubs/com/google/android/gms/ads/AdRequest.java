// Stand-in for Google Mobile Ads' AdRequest: an empty request (nothing is ever sent), plus its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
