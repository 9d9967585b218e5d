// Stand-in for the AdMob SDK's ad request (an ad service, not rebuilt here): an empty request from its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
