// Stand-in for the Audience Network SDK's InterstitialAd: no ad network is reachable here, so no
// ad ever loads and there is never one to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    /**
     * Context and placement ID are dropped here, while the SDK keeps them for loading.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        // No ad loads, so the listener is never called.
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        // Nothing is held, as no ad ever loads.
    }
}
