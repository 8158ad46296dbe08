package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play Billing client stand-in, built by d.a(context): no billing service is reached.
 * It connects at once, details every SKU it is asked for and answers a purchase flow unpaid (code 1), unless a test's
 * own call to setPaid(true) makes it pay; then it issues a purchase that it can acknowledge and consume once.
 */
public class d {
    private static boolean paid = false;

    private final m purchasesListener;
    private final Map<String, l> issued = new HashMap<>();

    private d(m purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static void setPaid(boolean paid) {
        d.paid = paid;
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public void a(f listener) {
        listener.a(new h(0, ""));
    }

    public void a(o params, p listener) {
        List<n> skuDetails = new ArrayList<>();
        for (String sku : params.skus) {
            skuDetails.add(new n(sku, params.type));
        }
        listener.a(new h(0, ""), skuDetails);
    }

    /**
     * Unlike Play Billing, which reports the result later, after the user acts, the purchases
     * listener here hears it before this returns.
     */
    public h a(Activity activity, g params) {
        if (!paid) {
            purchasesListener.a(new h(1, "User cancelled"), null);
        } else {
            l purchase = new l(params.skuDetails.a());
            issued.put(purchase.c(), purchase);
            purchasesListener.a(new h(0, ""), Collections.singletonList(purchase));
        }
        return new h(0, "");
    }

    public void a(a params, b listener) {
        l purchase = issued.get(params.purchaseToken);
        if (purchase == null) {
            listener.a(new h(8, "Item not owned"));
        } else {
            purchase.acknowledged = true;
            listener.a(new h(0, ""));
        }
    }

    public void a(j params, k listener) {
        if (issued.remove(params.purchaseToken) == null) {
            listener.a(new h(8, "Item not owned"), params.purchaseToken);
        } else {
            listener.a(new h(0, ""), params.purchaseToken);
        }
    }

    public static class Builder {
        private m purchasesListener;

        public Builder a(m purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Pending purchases: the stand-in has none, there is nothing to enable. */
        public Builder a() {
            return this;
        }

        /**
         * Play Billing throws when no purchases listener is set; this stub builds one with null.
         */
        public d b() {
            return new d(purchasesListener);
        }
    }
}
