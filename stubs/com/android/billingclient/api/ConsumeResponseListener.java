// Stand-in for the Google Play Billing Library, which no registry here serves: it connects at once,
// finds each product asked for, answers every purchase flow unpaid (USER_CANCELED, no purchases),
// lists no owned purchases and consumes with OK.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
