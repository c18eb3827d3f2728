// Stand-in for Play Billing: the library is served only as an AAR, which Maven puts on no class
// path, and its resources need a newer framework than Debian's aapt links against.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
