// Stand-in for the Google Play Billing Library, which no registry here serves: it connects at once,
// finds each product asked for, answers every purchase flow unpaid (USER_CANCELED, no purchases),
// lists no owned purchases and consumes with OK.
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return "";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
