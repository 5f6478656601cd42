// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
// Showing reports impression, completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        state.load();
    }

    @Override
    void reportShown(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }

    public interface RewardedVideoLoadAdConfig extends LoadAdConfig {
    }
}
