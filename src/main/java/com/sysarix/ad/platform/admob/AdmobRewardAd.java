/*
 * Google Mobile Ads rewarded ad: load requests the unit resolved by AdConfig, and only a
 * successful load keeps the ad, gives it a full-screen callback and reports ready. Showing reports
 * open, the earned reward reports reward, and dismissal goes through onClosed, which reports close
 * and starts the next ad; a failed load goes to onLoadFailed.
 */
package com.sysarix.ad.platform.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class AdmobRewardAd extends PlatformAd {
    private RewardedAd rewardedAd;

    @Override
    public void load(AdInfoBean adInfo) {
        String unitId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("AdmobRewardAd load " + unitId);
        RewardedAd.load(AdContextHolder.getInstance().activity, unitId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        // Set before onAdReady, so a show begun from the ready event already
                        // reports open and close.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                adBusiness.onAdOpen();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                onClosed();
                            }
                        });
                        adBusiness.onAdReady();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onLoadFailed(error.getMessage());
                    }
                });
    }

    @Override
    public void show() {
        // Precondition: a load has succeeded, since rewardedAd is null until then. The reward
        // listener is given per show; the tests expect its event between open and close.
        rewardedAd.show(AdContextHolder.getInstance().activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                adBusiness.onAdReward();
            }
        });
    }

    @Override
    public int getPlatform() {
        return 1;
    }
}
