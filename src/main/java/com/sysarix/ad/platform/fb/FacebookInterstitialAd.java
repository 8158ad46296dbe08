/*
 * Audience Network interstitial: load resolves the placement id, creates the ad on the holder's
 * activity, sets one listener for all its events and loads. Display reports open and dismissal
 * goes through onClosed, which reports close and starts the next ad; impressions are ignored.
 */
package com.sysarix.ad.platform.fb;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class FacebookInterstitialAd extends PlatformAd {
    private InterstitialAd interstitialAd;

    @Override
    public void load(AdInfoBean adInfo) {
        String placementId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("FacebookInterstitialAd load " + placementId);
        // A new ad per load; show and destroy act on the latest one.
        interstitialAd = new InterstitialAd(AdContextHolder.getInstance().activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                adBusiness.onAdOpen();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onClosed();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Every error this listener gets is handled as a load failure: it is logged, then
                // the business moves to its next ad, with no error event sent.
                onLoadFailed(error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adBusiness.onAdReady();
            }

            @Override
            public void onAdClicked(Ad ad) {
                adBusiness.onAdClick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void show() {
        interstitialAd.show();
    }

    @Override
    public void destroy() {
        interstitialAd.destroy();
    }

    @Override
    public int getPlatform() {
        return 2;
    }
}
