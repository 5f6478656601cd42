// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
// The state every ad shares: its placement, listener and load; an ad's load config is this state.
package com.facebook.ads;

public class AdLoad<L extends AdListener> implements AdView.AdViewLoadConfig, InterstitialAd.InterstitialLoadAdConfig, RewardedVideoAd.RewardedVideoLoadAdConfig {
    private final Ad ad;
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean invalidated;

    AdLoad(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    public AdLoad<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoad<L> build() {
        return this;
    }

    /** Fills the ad, or reports an error when it has no placement id; true when filled. */
    boolean load() {
        // Loads at once and calls the listener before loadAd returns, unlike the SDK, which
        // answers later.
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) listener.onAdLoaded(ad);
        else listener.onError(ad, new AdError(1002, "Placement id is empty"));
        return loaded;
    }

    /** Takes the loaded ad for showing; false when none is loaded. */
    boolean take() {
        boolean was = isAdLoaded();
        loaded = false;
        return was;
    }

    public boolean isAdLoaded() {
        return loaded && !invalidated;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        invalidated = true;
    }
}
