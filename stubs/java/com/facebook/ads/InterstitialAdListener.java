// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
