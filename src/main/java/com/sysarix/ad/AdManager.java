/*
 * Process-wide entry point for the ad module: it stores the context and activity, marks the SDK as
 * initialized, hands both to AdContextHolder, then starts the banner, interstitial and reward
 * waterfalls. destroy tears down the current ad of each of the three.
 */
package com.sysarix.ad;

import android.app.Activity;
import android.content.Context;

import com.sysarix.ad.business.BannerAdBusiness;
import com.sysarix.ad.business.InterstitialAdBusiness;
import com.sysarix.ad.business.RewardAdBusiness;
import com.sysarix.ad.util.SdkState;

public class AdManager {
    public Context context = null;
    public Activity activity = null;

    private static AdManager instance = null;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        SdkState.initialized = true;
        // Must run before the requestAdData calls, because each of them reads AdContextHolder's
        // context to load AdConfig.
        AdContextHolder.getInstance().init(context, activity);
        BannerAdBusiness.getInstance().requestAdData();
        InterstitialAdBusiness.getInstance().requestAdData();
        RewardAdBusiness.getInstance().requestAdData();
    }

    public void destroy() {
        BannerAdBusiness.getInstance().destroyAd();
        InterstitialAdBusiness.getInstance().destroyAd();
        RewardAdBusiness.getInstance().destroyAd();
    }

}
