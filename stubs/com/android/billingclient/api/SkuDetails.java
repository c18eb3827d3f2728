// Stand-in for Play Billing: the library is served only as an AAR, which Maven puts on no class
// path, and its resources need a newer framework than Debian's aapt links against.
// No store answers here, so no SkuDetails is ever made; the app names the type only.
package com.android.billingclient.api;

public class SkuDetails {
}
