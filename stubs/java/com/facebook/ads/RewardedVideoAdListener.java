// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
