package com.android.billingclient.api;

/** Play Billing stand-in, connection listener: a(h) set-up finished, a() disconnected. */
public interface f {
    void a(h billingResult);

    void a();
}
