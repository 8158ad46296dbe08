package com.android.billingclient.api;

/** Play Billing stand-in, consume parameters, built by j.c(): the purchase token. */
public class j {
    final String purchaseToken;

    private j(String purchaseToken) {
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

        /** The developer payload: the stand-in's purchases carry none, so it keeps none. */
        public Builder b(String developerPayload) {
            return this;
        }

        /**
         * Play Billing throws without a token; this builds anyway.
         */
        public j a() {
            return new j(purchaseToken);
        }
    }
}
