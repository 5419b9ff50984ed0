// Stand-in for the Google Play Billing Library, which no registry here serves: it connects at once,
// finds each product asked for, answers every purchase flow unpaid (USER_CANCELED, no purchases),
// lists no owned purchases and consumes with OK.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
