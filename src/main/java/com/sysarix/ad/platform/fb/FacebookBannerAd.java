/*
 * Audience Network banner, 50 dp high: load resolves the placement id through AdConfig, builds an
 * AdView with it on the holder's activity and loads, and the listener sends errors to onLoadFailed
 * and load and click to the business, ignoring impressions. Open comes from showBanner when show
 * attaches the view; hide detaches it, reports close and starts the next ad.
 */
package com.sysarix.ad.platform.fb;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class FacebookBannerAd extends PlatformAd {
    private AdView adView;

    @Override
    public void load(AdInfoBean adInfo) {
        String placementId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("FacebookBannerAd load " + placementId);
        // A new view per load; destroy releases only the latest.
        adView = new AdView(AdContextHolder.getInstance().activity, placementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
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
        adView.loadAd();
    }

    @Override
    public void show() {
        showBanner(adView);
    }

    @Override
    public void hide() {
        hideBanner(adView);
    }

    @Override
    public void destroy() {
        adView.destroy();
    }

    @Override
    public int getPlatform() {
        return 2;
    }
}
