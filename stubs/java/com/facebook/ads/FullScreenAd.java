// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
// What the interstitial and the rewarded video share: showing takes the loaded ad and reports its
// events at once, as no screen shows it.
package com.facebook.ads;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    final AdLoad<L> state;

    FullScreenAd(String placementId) {
        state = new AdLoad<>(this, placementId);
    }

    abstract void reportShown(L listener);

    public AdLoad<L> buildLoadAdConfig() {
        return state;
    }

    public boolean show() {
        if (!state.take()) return false;
        reportShown(state.listener);
        return true;
    }

    public boolean isAdLoaded() {
        return state.isAdLoaded();
    }

    public boolean isAdInvalidated() {
        return state.isAdInvalidated();
    }

    public void destroy() {
        state.destroy();
    }
}
