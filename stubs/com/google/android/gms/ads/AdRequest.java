// Stand-in for the ad library's request: the ad service is not rebuilt here, so the request
// carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            // This build holds no options, unlike the library's Builder, which accepts keywords
            // and other settings.
            return new AdRequest();
        }
    }
}
