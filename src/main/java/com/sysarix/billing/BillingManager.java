/*
 * In-app purchase flow around billingClient. init builds the client from the stored context with
 * this object as the m callback, then calls its a method with an f callback; a zero result there
 * triggers querySkuDetails. That query asks for three fixed product ids of type inapp and keeps
 * the returned n list in skuDetails. purchase later searches that list by id before starting the
 * flow on activity. Purchase results arrive in a(h, List<l>), where each purchase goes through
 * handlePurchase before PurchaseListener hears of success or failure.
 */
package com.sysarix.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.sysarix.ad.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements m {
    private d billingClient;
    private List<n> skuDetails;

    /**
     * Set by init; purchase passes activity to billingClient, so init must run first.
     */
    public Context context = null;
    public Activity activity = null;

    protected PurchaseListener listener;
    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    private static BillingManager instance = null;
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // This instance is registered here, so purchase results reach its a(h, List<l>) override.
        billingClient = d.a(this.context)
                .a(this)
                .a()
                .b();

        billingClient.a(new f() {
            @Override
            public void a(h billingResult) {
                int billingResponseCode = billingResult.a();
                LogUtil.log("Code:" + billingResult.a());
                LogUtil.log("DebugMessage:" + billingResult.b());
                if (billingResponseCode == 0) {
                    // The billing client is ready.
                    querySkuDetails();
                }
            }

            @Override
            public void a() {
                // Only logs; nothing here retries, so if this runs before a zero result arrives,
                // skuDetails is never loaded.
                LogUtil.log("Google Play by calling the startConnection() method");
            }
        });
    }

    public void purchase(String key) {
        LogUtil.log("SysarixPayManage pay key:" + key);
        // skuDetails is assigned only in the query callback, so this loop needs querySkuDetails to
        // have succeeded first. An unknown key matches nothing, and nothing is reported.
        for (int i = 0; i < skuDetails.size(); i++) {
            n skuDetail = skuDetails.get(i);
            String skuId = skuDetail.a();
            // The key is compared with each n's a() value, the same value that querySkuDetails
            // logs first.
            if (skuId.equals(key)) {
                g flowParams = g.j()
                        .a(skuDetail)
                        .a();
                billingClient.a(activity, flowParams);
            }
        }
    }

    public void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("coin20");
        skuList.add("coin50");
        skuList.add("coin110");

        // The ids coin20, coin50 and coin110 are fixed here; purchase can only find keys that the
        // response returned for them.
        o.a builder = o.c();
        builder.a(skuList).a("inapp");

        billingClient.a(builder.a(),new p(){
            @Override
            public void a(h billingResult, List<n> list) {
                LogUtil.log(" CPayGlobal onSkuDetailsResponse " + billingResult.a() + " " + billingResult.b());
                if (billingResult.a() == 0) {
                    // A non-zero result leaves any earlier skuDetails in place and does not notify
                    // the listener.
                    skuDetails = list;
                    for (int i = 0; i < list.size(); i++) {
                        n skuDetail = list.get(i);
                        LogUtil.log( skuDetail.a());
                        LogUtil.log( skuDetail.c());
                    }
                    if (listener != null) {
                        listener.onSkuDetailsLoaded(skuDetails);
                    }
                }
            }
        });
    }

    @Override
    public void a(h billingResult, List<l> purchases) {
        LogUtil.log("onPurchasesUpdated " + billingResult.a() + " " + billingResult.b());
        int responseCode = billingResult.a();
        // A zero code with a null list fails this test and ends in the last branch, so the
        // listener hears onPurchaseFailed.
        if (responseCode == 0 && purchases != null) {
            for (l purchase : purchases) {
                LogUtil.log(purchase.b());
                LogUtil.log(purchase.a());
                handlePurchase(purchase);
            }
            // There is one onPurchaseSuccess per update. It comes after handlePurchase has started
            // the acknowledge and consume calls but before their callbacks arrive.
            if (listener != null) {
                listener.onPurchaseSuccess();
            }
        } else if (responseCode == 1) {
            // The user cancelled the purchase flow.
            LogUtil.log("Handle an error caused by a user cancelling the purchase flow.");
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        } else {
            LogUtil.log("Handle any other error codes.");
            if (listener != null) {
                listener.onPurchaseFailed();
            }
        }
    }

    com.android.billingclient.api.b acknowledgeListener = new com.android.billingclient.api.b() {
        @Override
        public void a(h billingResult) {
            LogUtil.log("onAcknowledgePurchaseResponse");
            LogUtil.log("Code:" + billingResult.a());
            LogUtil.log("Message:" + billingResult.b());

        }
    };


    public void handlePurchase(l purchase) {
        // Only purchases in state 1 are acknowledged and consumed.
        if (purchase.d() == 1) {
            // Acknowledgement is skipped when f() is already true, but the consume below runs for
            // every purchase that passed the state check.
            if (!purchase.f()) {
                com.android.billingclient.api.a acknowledgePurchaseParams =
                        com.android.billingclient.api.a.c()
                                .a(purchase.c())
                                .a();

                billingClient.a(acknowledgePurchaseParams, acknowledgeListener);
            }

            // Consume Purchase
            j consumeParams =
                    j.c()
                            .a(purchase.c())
                            .b(purchase.e())
                            .a();

            // consumeListener only logs, so a failed consume changes no state here.
            billingClient.a(consumeParams, consumeListener);
        }
    }


    k consumeListener = new k() {
        @Override
        public void a(h billingResult, String s) {
            LogUtil.log("onConsumeResponse");
            LogUtil.log("Code:" + billingResult.a());
            LogUtil.log("Message:" + billingResult.b());
            if (billingResult.a() == 0) {
                LogUtil.log("Handle the success of the consume operation.");
            }
        }
    };

}
