// Stand-in for the Audience Network SDK's Ad: no ad network is reachable here, so no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
