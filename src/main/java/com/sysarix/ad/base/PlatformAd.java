/*
 * Subclasses load their unit, report ready, open, click and reward straight to adBusiness, and
 * send failures and closes through onLoadFailed and onClosed, which move that business on to its
 * next ad. setAdBusiness must run before load, since every callback dereferences adBusiness.
 * Banners share showBanner and hideBanner, which attach the view at the bottom of the holder's
 * activity and take it off again.
 */
package com.sysarix.ad.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.business.BaseAdBusiness;
import com.sysarix.ad.util.LogUtil;

// One ad of one platform (1 AdMob, 2 Facebook), loaded, shown and closed for its business.
public abstract class PlatformAd {
    protected BaseAdBusiness adBusiness;

    public void setAdBusiness(BaseAdBusiness adBusiness) {
        this.adBusiness = adBusiness;
    }

    public abstract void load(AdInfoBean adInfo);

    public abstract void show();

    public abstract int getPlatform();

    public void hide() {
    }

    public void destroy() {
    }

    protected void onLoadFailed(String message) {
        LogUtil.log(getClass().getSimpleName() + " load failed:" + message);
        adBusiness.goNextAd();
    }

    // An ad is used once: when it closes, the next one of the list loads.
    protected void onClosed() {
        adBusiness.onAdClose();
        adBusiness.goNextAd();
    }

    protected void showBanner(View bannerView) {
        AdContextHolder.getInstance().activity.addContentView(bannerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adBusiness.onAdOpen();
    }

    /**
     * Precondition: the view is still attached from showBanner.
     */
    protected void hideBanner(View bannerView) {
        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        onClosed();
    }
}
