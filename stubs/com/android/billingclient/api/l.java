package com.android.billingclient.api;

import java.util.UUID;

/** Play Billing stand-in, purchase: a() its JSON, b() its signature, c() its token, d() its state (1 purchased), e() its developer payload, f() acknowledged. */
public class l {
    private final String purchaseToken = UUID.randomUUID().toString();
    private final String originalJson;
    boolean acknowledged = false;

    l(String sku) {
        originalJson = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":1}";
    }

    public String a() {
        return originalJson;
    }

    /** No key signs here: the JSON's hash. */
    public String b() {
        return Integer.toHexString(originalJson.hashCode());
    }

    public String c() {
        return purchaseToken;
    }

    /** Purchased: the only state it issues. */
    public int d() {
        return 1;
    }

    public String e() {
        return "";
    }

    /**
     * Set by acknowledging; Play Billing reads it from the JSON, which here lacks it.
     */
    public boolean f() {
        return acknowledged;
    }
}
