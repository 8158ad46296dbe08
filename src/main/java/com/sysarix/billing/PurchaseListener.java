/*
 * Receives BillingManager's results: loaded product details, then whether each purchase update
 * succeeded or failed.
 */
package com.sysarix.billing;

import com.android.billingclient.api.n;

import java.util.List;

public interface PurchaseListener {


    void onSkuDetailsLoaded(List<n> skuDetails);

    void onPurchaseSuccess();

    void onPurchaseFailed();
}
