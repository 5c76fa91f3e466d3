// Stand-in for Google Mobile Ads' RequestConfiguration: the global request settings. Only the two tags
// the app's inlined SDK initialisation reads are here; both stay unspecified (-1).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;

    private RequestConfiguration(Builder builder) {
        this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        private int tagForUnderAgeOfConsent = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;

        public Builder() {
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
