package com.android.billingclient.api;

/** Play Billing stand-in, acknowledge listener. */
public interface b {
    void a(h billingResult);
}
