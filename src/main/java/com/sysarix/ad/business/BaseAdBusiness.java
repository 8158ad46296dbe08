/*
 * Shared waterfall logic for one ad slot. A subclass fills adInfoList and calls goNextAd, which
 * repeatedly pops the highest-priority entry, lets the subclass's loadAd build a PlatformAd for it
 * and starts loading it. The PlatformAd reports back through the on* callbacks, which update
 * isReady and isShowUp and forward events to the listener. showAd and hideAd act on the current
 * platformAd only when those flags allow it. When no entries remain, a timer retries the whole
 * list a few times through onAdListInvalid.
 */
package com.sysarix.ad.business;

import com.sysarix.ad.AdContextHolder;
import com.sysarix.ad.base.PlatformAd;
import com.sysarix.ad.base.bean.AdInfoBean;
import com.sysarix.ad.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseAdBusiness {
    protected AdBusinessListener listener;
    public void setListener(AdBusinessListener listener) {
        this.listener = listener;
    }

    protected int adType;

    /**
     * Counts consecutive empty-list retries in goNextAd; only onAdReady resets it to 0.
     */
    protected int retryCount = 0;
    /**
     * isReady means the current platformAd has loaded and not yet opened, and isShowUp means it is
     * on screen. onAdOpen, onAdClose and goNextAd keep the two flags in step.
     */
    protected boolean isReady = false;
    protected boolean isShowUp = false;

    protected PlatformAd platformAd;
    protected List<AdInfoBean> adInfoList;

    public void setShowUp(boolean isShowUp) {
        this.isShowUp = isShowUp;
    }

    public void requestAdData() {
        LogUtil.log("BaseAdBusiness init");
        // Subclasses call this first and then assign a new list, so goNextAd never sees entries
        // from a previous round.
        adInfoList = null;
    }

    private void sortAdList() {
        LogUtil.log("BaseAdBusiness sortAdList");
        // Highest priority first.
        Collections.sort(adInfoList, new Comparator<AdInfoBean>() {
            @Override
            public int compare(AdInfoBean item1, AdInfoBean item2) {
                // The arguments are swapped to sort in descending order; Collections.sort is
                // stable, so entries with equal priority keep their insertion order.
                return Integer.compare(item2.getPriority(), item1.getPriority());
            }
        });
    }

    public void preloadAd() {
        LogUtil.log("BaseAdBusiness preloadAd");
        if (isReady) {
            onAdReady();
        } else if (adInfoList.size() > 0) {
            LogUtil.log("BaseAdBusiness maybe loadAd");
        }
    }

    public void showAd() {
        LogUtil.log("BaseAdBusiness showAd positionId:" + adType + " isReady:" + isReady + " showUp:" + isShowUp);
        // Showing needs a loaded ad that is not already on screen. A second call while it is shown
        // only logs, and a call before loading reports onAdError.
        if (isReady && !isShowUp) {
            platformAd.show();
        } else if (isReady && isShowUp) {
            LogUtil.log("BaseAdBusiness is show up");
        } else if (!isReady) {
            onAdError();
        }
    }

    public void hideAd() {
        LogUtil.log("BaseAdBusiness hide positionId:" + adType + " isReady:" + isReady + " showUp:" + isShowUp);
        if (isShowUp) {
            platformAd.hide();
        }
    }

    public void destroyAd() {
        LogUtil.log("BaseAdBusiness destroyAd");
        isReady = false;
        if (platformAd != null) {
            platformAd.destroy();
        }
        platformAd = null;
    }

    protected abstract void loadAd(AdInfoBean adInfoBean);

    public void goNextAd() {
        LogUtil.log("BaseAdBusiness goNextAd ");
        isReady = false;
        isShowUp = false;

        if (platformAd != null) {
            LogUtil.log("old targetAdPlace:" + platformAd.getPlatform());
            // Facebook ads are destroyed before switching.
            if (platformAd.getPlatform() == 2) {
                platformAd.destroy();
            }
        }
        // Ads other than Facebook are not destroyed here; only the reference is dropped.
        platformAd = null;
        if (adInfoList != null && adInfoList.size() > 0) {
            sortAdList();

            AdInfoBean currentAdInfo = adInfoList.get(0);
            // The entry is removed before loading, so each entry is tried at most once per list; a
            // path that calls goNextAd again moves on to the next entry.
            adInfoList.remove(currentAdInfo);

            loadAd(currentAdInfo);
            if (platformAd != null) {
                platformAd.setAdBusiness(this);
                platformAd.load(currentAdInfo);
            } else {
                goNextAd();
            }
        } else {
            // Post-increment: retryCount values 0 to 3 pass, so at most four delayed retries run
            // before an empty list stays empty, unless onAdReady resets the count.
            if (retryCount++ <= 3) {
                LogUtil.log("没有广告返回 或者广告都已经过期，或者都显示过了");
                // Request the list again after 30 seconds.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        LogUtil.log("-------设定要指定任务--------");
                        timer.cancel();
                        // The TimerTask runs on the timer's own thread, so the rebuild is posted
                        // to the UI thread of AdContextHolder's activity.
                        AdContextHolder.getInstance().activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onAdListInvalid();
                            }
                        });
                    }
                }, 1000 * 30);
            }
        }
    }

    public void onAdListInvalid() {
        LogUtil.log("BaseAdBusiness onAdListInvalid");
    }

    public void onAdReady() {
        LogUtil.log("BaseAdBusiness onAdReady");
        isReady = true;
        retryCount = 0;
        if (listener != null) {
            listener.onAdReady();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
    }

    public void onAdOpen() {
        LogUtil.log("BaseAdBusiness onAdOpen");
        // Clearing isReady stops a second show of the same ad; a new load has to mark it ready
        // again.
        isReady = false;
        isShowUp = true;
        if (listener != null) {
            listener.onAdOpen();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
    }

    public void onAdClick() {
        LogUtil.log("BaseAdBusiness onAdClick");
        if (listener != null) {
            listener.onAdClick();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
    }

    public void onAdClose() {
        LogUtil.log("BaseAdBusiness onAdClose");
        if (listener != null) {
            listener.onAdClose();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
        isShowUp = false;
        isReady = false;
    }

    public void onAdReward() {
        LogUtil.log("BaseAdBusiness onAdReward");
        if (listener != null) {
            listener.onAdReward();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
    }

    public void onAdError() {
        LogUtil.log("BaseAdBusiness onAdError");
        if (listener != null) {
            listener.onAdError();
        } else {
            LogUtil.log("businessListener null >_<!");
        }
    }

}
