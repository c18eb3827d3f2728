/*
 * Checks under Robolectric how a reported purchase turns ads off and is stored. The tests call
 * onPurchasesUpdated directly with an OK result and one purchase, because the billing stub never
 * calls that listener itself. The flag lives in preference file "jdoe" under key "check", and
 * check() reads it back. PrivacyPolicy.daycountDay and ChooseTemplate.check are static, so they
 * carry over between activities, and the first test puts daycountDay back to 0 at its end.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    private static List<Purchase> purchased() throws Exception {
        // In the Purchase stub, purchaseState 0 maps to PURCHASED and the token is "t". The empty
        // signature is ignored.
        return Collections.singletonList(new Purchase("{\"purchaseState\":0,\"purchaseToken\":\"t\"}", ""));
    }

    private static boolean check() {
        // Mode 0 is MODE_PRIVATE. A missing key reads as true, so only a stored false shows that a
        // purchase was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jdoe", 0).getBoolean("check", true);
    }

    @Test
    public void unpaidShowsNoAdUntilAPurchaseTurnsAdsOffForChooseTemplate() throws Exception {
        // Set before any activity is built, so every setup below runs with a day count of 1.
        PrivacyPolicy.daycountDay = 1;
        ChooseTemplate screen = Robolectric.buildActivity(ChooseTemplate.class, Flow.order(0, "a.pdf")).setup().get();
        assertTrue(ChooseTemplate.check);
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        Details1 d1 = Robolectric.buildActivity(Details1.class, Flow.order(1, "a.pdf")).setup().get();
        assertTrue(((FrameLayout) d1.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, d1.findViewById(R.id.linearads2).getVisibility());

        screen.onPurchasesUpdated(OK, purchased());
        assertFalse(check());
        // A new ChooseTemplate must load the stored false into its static flag.
        Robolectric.buildActivity(ChooseTemplate.class, Flow.order(0, "a.pdf")).setup();
        assertFalse(ChooseTemplate.check);
        PrivacyPolicy.daycountDay = 0;
    }

    @Test
    public void purchasesInDetails1AndDetails5AreWrittenWhereChooseTemplateReadsThem() throws Exception {
        Robolectric.buildActivity(ChooseTemplate.class, Flow.order(0, "a.pdf")).setup();
        Robolectric.buildActivity(Details1.class, Flow.order(1, "a.pdf")).setup().get().onPurchasesUpdated(OK, purchased());
        assertFalse(check());

        // Clears the value Details1 stored, so the Details5 assertion cannot pass on it.
        RuntimeEnvironment.getApplication().getSharedPreferences("jdoe", 0).edit().clear().commit();
        Robolectric.buildActivity(ChooseTemplate.class, Flow.order(0, "a.pdf")).setup();
        Flow.details5(1, "a.pdf").get().onPurchasesUpdated(OK, purchased());
        assertFalse(check());
    }
}
