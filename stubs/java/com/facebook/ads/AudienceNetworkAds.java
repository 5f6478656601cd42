// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        // Initializes at once, unlike the SDK, whose initialization finishes asynchronously.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
