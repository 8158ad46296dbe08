/*
 * Callbacks a BaseAdBusiness passes to the listener given to setListener.
 */
package com.sysarix.ad.business;

public interface AdBusinessListener {
    void onAdReady();

    void onAdOpen();

    void onAdClick();

    void onAdClose();

    void onAdReward();

    void onAdError();
}
