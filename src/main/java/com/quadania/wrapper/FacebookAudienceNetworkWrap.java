/*
 * Exposes Facebook Audience Network banner, rewarded video and interstitial ads to B4A code as
 * three wrapper types. Each public Initialize method first passes the context, width and height to
 * AudienceNetworkInitializeHelper.initialize. A private second step then creates the SDK ad
 * object, stores it with setObject, and builds a load config that carries a listener. The listener
 * turns SDK callbacks into B4A events named from the lowercased event prefix plus a fixed suffix.
 * LoadAd, and ShowAd for the full-screen types, use the ad object and config stored by Initialize,
 * so Initialize must run first.
 */
package com.quadania.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Banner wrapper whose wrapped object is the AdView itself, so B4A code can place it like any
 * other view; ShortName is the type name B4A code sees.
 */
@BA.Author("Author: Facebook - B4a Wrapper: Alex Sample")
@BA.ShortName("FBAudienceNetworkBanner")
@BA.Version(5.11f)
@BA.ActivityObject

public class FacebookAudienceNetworkWrap extends ViewWrapper<com.facebook.ads.AdView> {
    /**
     * AdSize values typed as Object so B4A code can hold them and pass one back as the adSize
     * argument of InitializeBanner.
     */
    public static Object AD_BANNER_HEIGHT_50 = AdSize.BANNER_HEIGHT_50;
    public static Object AD_BANNER_HEIGHT_90 = AdSize.BANNER_HEIGHT_90;
    public static Object AD_RECTANGLE_HEIGHT_250 = AdSize.RECTANGLE_HEIGHT_250;
    /**
     * Built once in InitializeBanner2 and reused by every LoadAd call; it stays null until
     * InitializeBanner has run.
     */
    private com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig;

    /**
     * Width and height go only to the helper call; the banner's own size comes from adSize.
     */
    public final void InitializeBanner(BA ba, String eventName, String placementId, int width, int height, AdSize adSize) {
        AudienceNetworkInitializeHelper.initialize(ba.context, width, height);
        InitializeBanner2(ba, eventName, placementId, adSize);
    }

    /**
     * Unlike the other two wrappers, the AdView is built with ba.activity rather than ba.context.
     */
    private void InitializeBanner2(final BA ba, String eventName, String placementId, AdSize adSize) {
       setObject(new AdView(ba.activity, placementId, adSize));
       // Event names are built in lower case, so an eventName of "Banner1" raises subs such as
       // "banner1_adloaded" and "banner1_aderror".
       final String event = eventName.toLowerCase(BA.cul);
        // Each callback first checks subExists, so a B4A module without a matching handler sub
        // simply gets no event; the wrapped AdView is passed as the event sender.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (ba.subExists(event+"_aderror")){
                    // The SDK error is flattened into one string, which is the only argument of
                    // the aderror event.
                    String err = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, event+"_aderror",
                            false, new Object[]{err});
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ba.subExists(event+"_adloaded")){
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, event+"_adloaded",
                            false, null);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (ba.subExists(event+"_adclicked")){
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, event+"_adclicked",
                            false, null);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (ba.subExists(event+"_adloggingimpression")){
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, event+"_adloggingimpression",
                            false, null);
                }
            }
        };
        // The listener travels inside the load config rather than being set on the view, so events
        // come from loads started through LoadAd with this config.
        loadAdConfig = getObject().buildLoadAdConfig().withAdListener(adListener).build();
    }

    public void LoadAd(){
        // Each call starts a new load with the same config, so the same listener receives every
        // load's callbacks.
        getObject().loadAd(loadAdConfig);
    }

    public void DestroyAd(){
        getObject().destroy();
    }

    /**
     * Rewarded video wrapper; it follows the banner's initialize-then-load flow but also offers
     * load and invalidation checks and ShowAd.
     */
    @BA.ShortName("FBAudienceNetworkRewardedVideo")
    @BA.ActivityObject

    public static class FacebookAudienceNetworkRewardedVideoWrap extends AbsObjectWrapper<com.facebook.ads.RewardedVideoAd> {
        /**
         * Typed as the generic Ad.LoadAdConfig, which is why LoadAd casts it back to the rewarded
         * video type.
         */
        private Ad.LoadAdConfig loadAdConfigRewardedVideo;
        /**
         * Holds the same object as getObject(); the public methods use this field directly.
         */
        private RewardedVideoAd rewardedVideoAd;

        public final void InitializeRewardedVideoAd(BA ba, String eventName, String placementId, int width, int height) {

            AudienceNetworkInitializeHelper.initialize(ba.context, width, height);

            InitializeRewardedVideoAd2(ba, eventName, placementId);

        }

        /**
         * The rewarded ad is created with ba.context, and setObject makes it the sender of every
         * event raised below.
         */
        private void InitializeRewardedVideoAd2(final BA ba, String eventName, String placementId) {

            rewardedVideoAd = new RewardedVideoAd(ba.context, placementId);
            final String event = eventName.toLowerCase(BA.cul);
            setObject(rewardedVideoAd);

            RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ba.subExists(event + "_aderror")) {
                        String err = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_aderror",
                                false, new Object[]{err});
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ba.subExists(event + "_adloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adloaded",
                                false, null);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (ba.subExists(event + "_adclicked")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adclicked",
                                false, null);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (ba.subExists(event + "_adloggingimpression")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adloggingimpression",
                                false, null);
                    }
                }

                // Only rewarded video has the closed and completed callbacks, raised as
                // adrewardedvideoclosed and adrewardedvideocompleted.
                @Override
                public void onRewardedVideoClosed() {
                    if (ba.subExists(event + "_adrewardedvideoclosed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adrewardedvideoclosed",
                                false, null);
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {
                    if (ba.subExists(event + "_adrewardedvideocompleted")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adrewardedvideocompleted",
                                false, null);
                    }
                }

            };
            loadAdConfigRewardedVideo = rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build();

        }

        public void LoadAd() {
            // The cast holds because the config was built by rewardedVideoAd.buildLoadAdConfig()
            // in InitializeRewardedVideoAd2.
            rewardedVideoAd.loadAd((RewardedVideoAd.RewardedVideoLoadAdConfig) loadAdConfigRewardedVideo);
        }

        /**
         * Boxes the SDK's boolean into a Boolean for B4A code.
         */
        public Boolean IsAdLoaded() {
            return rewardedVideoAd.isAdLoaded();
        }

        public Boolean IsAdInvalidated() {
            return rewardedVideoAd.isAdInvalidated();
        }

        public void DestroyAd() {
            rewardedVideoAd.destroy();
        }

        /**
         * B4A code can call IsAdLoaded and IsAdInvalidated before this to check the ad's state.
         */
        public void ShowAd() {
            rewardedVideoAd.show();
        }
    }


    /**
     * Interstitial wrapper; same structure as the rewarded wrapper, with displayed and dismissed
     * events in place of the rewarded ones.
     */
    @BA.ShortName("FBAudienceNetworkInterstitial")
    @BA.ActivityObject

    public static class FacebookAudienceNetworkInterstitialWrap extends AbsObjectWrapper<com.facebook.ads.InterstitialAd> {
        /**
         * Stored as Ad.LoadAdConfig and cast back to InterstitialLoadAdConfig in LoadAd.
         */
        private Ad.LoadAdConfig loadAdConfigInter;
        private InterstitialAd interAd;

        public final void InitializeInterstitialAd(BA ba, String eventName, String placementId, int width, int height) {
            AudienceNetworkInitializeHelper.initialize(ba.context, width, height);
            InitializeInterstitialAd2(ba, eventName, placementId);
        }

        private void InitializeInterstitialAd2(final BA ba, String eventName, String placementId) {
            // Created with ba.context, then stored both in interAd and as the wrapped object used
            // as the event sender.
            interAd = new InterstitialAd(ba.context, placementId);
            final String event = eventName.toLowerCase(BA.cul);
            setObject(interAd);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ba.subExists(event + "_aderror")) {
                        String err = "ErrorCode: " + adError.getErrorCode() + ", ErrorMessage: " + adError.getErrorMessage();
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_aderror",
                                false, new Object[]{err});
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ba.subExists(event + "_adloaded")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adloaded",
                                false, null);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (ba.subExists(event + "_adclicked")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adclicked",
                                false, null);
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (ba.subExists(event + "_adloggingimpression")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_adloggingimpression",
                                false, null);
                    }
                }

                // Interstitial-only callbacks, raised as addisplayed and addismissed.
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (ba.subExists(event + "_addisplayed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_addisplayed",
                                false, null);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (ba.subExists(event + "_addismissed")) {
                        ba.raiseEventFromDifferentThread(getObject(), null, 0, event + "_addismissed",
                                false, null);
                    }
                }

            };
            loadAdConfigInter = interAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        }

        public void LoadAd() {
            // The cast holds because interAd.buildLoadAdConfig() produced this config in
            // InitializeInterstitialAd2.
            interAd.loadAd((InterstitialAd.InterstitialLoadAdConfig) loadAdConfigInter);
        }

        public Boolean IsAdLoaded() {
            return interAd.isAdLoaded();
        }

        public Boolean IsAdInvalidated() {
            return interAd.isAdInvalidated();
        }

        public void DestroyAd() {
            interAd.destroy();
        }

        public void ShowAd() {
            interAd.show();
        }
    }
}
