// Stand-in for the Audience Network SDK's AdView: no ad network is reachable here, so no ad ever
// loads and the banner stays an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    /**
     * Placement ID and size are ignored here, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
        // Nothing is held, as no ad ever loads.
    }
}
