// Stand-in for the Audience Network SDK's AdSize: no ad network is reachable here, so no ad ever loads.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
