package com.quadania.wrapper;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/** Initializes the Audience Network SDK once, before the first ad is made. */
public class AudienceNetworkInitializeHelper {
    public static void initialize(Context context, int width, int height) {
        // The check makes repeated calls harmless: only an uninitialized SDK is initialized.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
