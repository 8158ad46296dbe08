package com.android.billingclient.api;

/** Play Billing stand-in, consume listener: the result and the purchase token. */
public interface k {
    void a(h billingResult, String purchaseToken);
}
