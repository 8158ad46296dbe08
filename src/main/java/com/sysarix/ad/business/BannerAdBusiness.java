/*
 * Banner waterfall built on BaseAdBusiness. requestAdData clears the base list, loads AdConfig,
 * fills a fixed list of six AdMob and Facebook entries and hands control to goNextAd, which sorts
 * them by priority and tries the head entry. loadAd builds a platform ad only when that platform's
 * SDK classes are present, so a missing SDK makes goNextAd skip to the next entry. When the list
 * runs dry, the base retry timer calls onAdListInvalid, which rebuilds the same list.
 */
package com.sysarix.ad.business;

import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.platform.admob.AdmobBannerAd;
import com.sysarix.ad.platform.fb.FacebookBannerAd;
import com.sysarix.ad.util.AdConfig;
import com.sysarix.ad.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAdBusiness extends BaseAdBusiness {
    /**
     * Created eagerly when the class loads, so the constructor runs once and adType is already 1
     * before any call.
     */
    private static BannerAdBusiness instance = new BannerAdBusiness();
    /**
     * Scratch reference reused for each entry built below; after requestAdData it points at the
     * last entry added, not at the ad being loaded.
     */
    AdInfoBean currentAdInfo;

    public static BannerAdBusiness getInstance() {
        return instance;
    }

    private BannerAdBusiness() {
        LogUtil.log("BannerAdBusiness init");
        adType = 1;
    }

    @Override
    public void requestAdData() {
        super.requestAdData();
        LogUtil.log("BannerAdBusiness requestAdData");
        AdConfig.init();
        AdConfig.load(AdContextHolder.getInstance().context);

        // With priorities 80, 90 and 100 for AdMob and 81, 91 and 101 for Facebook, the descending
        // sort in goNextAd tries FB_BANNER_PLACEMENT_ID_3 first, then ADMOB_BANNER_UNIT_ID_3,
        // FB_2, ADMOB_2, FB_1 and ADMOB_1.
        List<AdInfoBean> list = new ArrayList<>();

        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("ADMOB_APP_ID");
        currentAdInfo.setUnitId("ADMOB_BANNER_UNIT_ID_1");
        currentAdInfo.setPriority(80);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(1); // AdMob
        list.add(currentAdInfo);

        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("ADMOB_APP_ID");
        currentAdInfo.setUnitId("ADMOB_BANNER_UNIT_ID_2");
        currentAdInfo.setPriority(90);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(1); // AdMob
        list.add(currentAdInfo);

        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("ADMOB_APP_ID");
        currentAdInfo.setUnitId("ADMOB_BANNER_UNIT_ID_3");
        currentAdInfo.setPriority(100);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(1); // AdMob
        list.add(currentAdInfo);


        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("");
        currentAdInfo.setUnitId("FB_BANNER_PLACEMENT_ID_1");
        currentAdInfo.setPriority(81);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(2); // Facebook
        list.add(currentAdInfo);

        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("");
        currentAdInfo.setUnitId("FB_BANNER_PLACEMENT_ID_2");
        currentAdInfo.setPriority(91);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(2); // Facebook
        list.add(currentAdInfo);

        currentAdInfo = new AdInfoBean();
        currentAdInfo.setAppId("");
        currentAdInfo.setUnitId("FB_BANNER_PLACEMENT_ID_3");
        currentAdInfo.setPriority(101);
        currentAdInfo.setPositionId(adType);
        currentAdInfo.setPlatform(2); // Facebook
        list.add(currentAdInfo);


        adInfoList = list;
        LogUtil.log("adInfoBeanList count:" + adInfoList.size());
        goNextAd();
    }

    @Override
    public void loadAd(AdInfoBean adInfo) {
        // goNextAd has already set platformAd to null, so a platform value other than 1 or 2
        // leaves it null and that entry is skipped.
        switch (adInfo.getPlatform()) {
            case 1:
                try {
                    // Class.forName throws if the AdMob SDK is not on the classpath; the catch
                    // then leaves platformAd null instead of crashing.
                    Class.forName("com.google.android.gms.ads.AdActivity");
                    platformAd = new AdmobBannerAd();
                } catch (Exception e) {
                    LogUtil.log("make true you have admob sdk in your project!");
                    platformAd = null;
                }
                break;
            case 2:
                try {
                    Class.forName("com.facebook.ads.Ad");
                    Class.forName("com.facebook.ads.AdError");
                    Class.forName("com.facebook.ads.NativeAd");
                    platformAd = new FacebookBannerAd();
                } catch (Exception e) {
                    LogUtil.log("make true you have facebook sdk in your project!");
                    platformAd = null;
                }
                break;
        }
    }

    @Override
    public void onAdListInvalid() {
        super.onAdListInvalid();
        LogUtil.log("BannerAdBusiness onAdListInvalid");
        // Rebuilds a fresh list, which restarts the waterfall at its highest-priority entry.
        requestAdData();
    }

    @Override
    public void onAdClose() {
        super.onAdClose();
        LogUtil.log("BannerAdBusiness onAdClose");
    }
}
