// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
// Showing reports displayed, impression, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        state.load();
    }

    @Override
    void reportShown(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }

    public interface InterstitialLoadAdConfig extends LoadAdConfig {
    }
}
