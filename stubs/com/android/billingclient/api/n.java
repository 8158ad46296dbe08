package com.android.billingclient.api;

/** Play Billing stand-in, SKU details: a() the SKU id, c() its type. */
public class n {
    private final String sku;
    private final String type;

    n(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String a() {
        return sku;
    }

    public String c() {
        return type;
    }
}
