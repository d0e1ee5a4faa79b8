// Stand-in for the ad service's AdRequest (the ad SDK is not served here): an empty request, as
// the stand-in ads fetch nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
