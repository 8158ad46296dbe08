/*
 * Google Mobile Ads interstitial: load requests the unit resolved by AdConfig, and only a
 * successful load keeps the ad, gives it a full-screen callback and tells the business it is
 * ready. Showing reports open; dismissal goes through onClosed, which reports close and starts the
 * next ad, while a failed load goes to onLoadFailed.
 */
package com.sysarix.ad.platform.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class AdmobInterstitialAd extends PlatformAd {
    private InterstitialAd interstitialAd;

    @Override
    public void load(AdInfoBean adInfo) {
        String unitId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("AdmobInterstitialAd load " + unitId);
        InterstitialAd.load(AdContextHolder.getInstance().activity, unitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The callback is set before onAdReady, so a show started from the ready
                        // event already reports open and close.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        // Precondition: onAdLoaded has run; interstitialAd is null until the first load succeeds.
        interstitialAd.show(AdContextHolder.getInstance().activity);
    }

    @Override
    public int getPlatform() {
        return 1;
    }
}
