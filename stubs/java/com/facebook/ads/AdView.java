// Stand-in for the Audience Network SDK (an ad service no registry serves): no network, no screen.
// A banner is a blank view; a click on it reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdLoad<AdListener> state;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        state = new AdLoad<>(this, placementId);
        setOnClickListener(v -> state.listener.onAdClicked(this));
    }

    public AdLoad<AdListener> buildLoadAdConfig() {
        return state;
    }

    public void loadAd(AdViewLoadConfig config) {
        // Impression is reported as soon as loading succeeds, unlike the SDK, which reports it
        // when the banner is seen.
        if (state.load()) state.listener.onLoggingImpression(this);
    }

    public void destroy() {
        state.destroy();
    }

    public interface AdViewLoadConfig extends LoadAdConfig {
    }
}
