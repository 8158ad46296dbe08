/*
 * Audience Network rewarded video: load resolves the placement id, creates the ad on the holder's
 * activity, sets its listener and loads. Errors go to onLoadFailed, load and click to the
 * business, and the close goes through onClosed, which reports close and starts the next ad.
 */
package com.sysarix.ad.platform.fb;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class FacebookRewardAd extends PlatformAd {
    private RewardedVideoAd rewardedVideoAd;

    @Override
    public void load(AdInfoBean adInfo) {
        String placementId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("FacebookRewardAd load " + placementId);
        // A new ad per load; show and destroy act on the latest one.
        rewardedVideoAd = new RewardedVideoAd(AdContextHolder.getInstance().activity, placementId);
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                adBusiness.onAdOpen();
            }

            @Override
            public void onRewardedVideoCompleted() {
                adBusiness.onAdReward();
            }

            @Override
            public void onRewardedVideoClosed() {
                onClosed();
            }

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
        });
        rewardedVideoAd.loadAd();
    }

    @Override
    public void show() {
        rewardedVideoAd.show();
    }

    @Override
    public void destroy() {
        rewardedVideoAd.destroy();
    }

    @Override
    public int getPlatform() {
        return 2;
    }
}
