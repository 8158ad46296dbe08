package com.android.billingclient.api;

/** Play Billing stand-in, purchase flow parameters, built by g.j(): the SKU to buy. */
public class g {
    final n skuDetails;

    private g(n skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder j() {
        return new Builder();
    }

    public static class Builder {
        private n skuDetails;

        public Builder a(n skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public g a() {
            return new g(skuDetails);
        }
    }
}
