package com.android.billingclient.api;

import java.util.List;

/** Play Billing stand-in, purchases-updated listener. */
public interface m {
    void a(h billingResult, List<l> purchases);
}
