package com.android.billingclient.api;

/** Play Billing stand-in, acknowledge parameters, built by a.c(): the purchase token. */
public class a {
    final String purchaseToken;

    private a(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Play Billing throws without a token; this builds anyway.
         */
        public a a() {
            return new a(purchaseToken);
        }
    }
}
