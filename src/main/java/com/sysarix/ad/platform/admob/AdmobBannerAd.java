/*
 * Google Mobile Ads banner: load resolves the unit id through AdConfig, builds an AdView of the
 * standard banner size on the holder's activity and requests an ad, and its listener turns load,
 * failure and click into business calls. Open is reported by showBanner when show attaches the
 * view, and hide detaches it, reports close and starts the next ad.
 */
package com.sysarix.ad.platform.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

public class AdmobBannerAd extends PlatformAd {
    private AdView adView;

    @Override
    public void load(AdInfoBean adInfo) {
        String unitId = AdConfig.get(adInfo.getUnitId());
        LogUtil.log("AdmobBannerAd load " + unitId);
        // A new view per load, so show, hide and destroy always act on the latest one.
        adView = new AdView(AdContextHolder.getInstance().activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adBusiness.onAdReady();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onLoadFailed(error.getMessage());
            }

            @Override
            public void onAdClicked() {
                adBusiness.onAdClick();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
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
        return 1;
    }
}
