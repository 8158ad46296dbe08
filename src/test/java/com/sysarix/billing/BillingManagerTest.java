/*
 * Robolectric tests of BillingManager. The @Before hook sets a PurchaseListener that records SKU
 * ids and purchase outcomes, then starts MainActivity, whose onCreate initialises BillingManager.
 * The client class d connects and details every SKU at once, so events holds the SKU ids before
 * each test body runs.
 */
package com.sysarix.billing;

import static com.sysarix.ad.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.d;
import com.android.billingclient.api.h;
import com.android.billingclient.api.n;
import com.sysarix.ad.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        BillingManager.getInstance().setListener(new PurchaseListener() {
            public void onSkuDetailsLoaded(List<n> skuDetails) {
                skuDetails.forEach(skuDetail -> events.add(skuDetail.a()));
            }

            public void onPurchaseSuccess() {
                events.add("success");
            }

            public void onPurchaseFailed() {
                events.add("failed");
            }
        });
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void connectsAndLoadsTheSkuDetails() {
        assertEquals(List.of("coin20", "coin50", "coin110"), events);
    }

    @Test
    public void purchaseFailsUnpaidIsAcknowledgedAndConsumedWhenPaidAndFailsOnOtherCodes() {
        events.clear();
        BillingManager.getInstance().purchase("coin50");
        // setPaid is static, so the finally resets it even when the purchase throws, leaving later
        // tests with unpaid flows.
        d.setPaid(true);
        try {
            BillingManager.getInstance().purchase("coin50");
        } finally {
            d.setPaid(false);
        }
        // Code 6 with a null purchase list, passed straight to BillingManager.a, is expected to
        // give failed.
        BillingManager.getInstance().a(new h(6, "Error"), null);
        assertEquals(List.of("failed", "success", "failed"), events);
        List<String> logs = logs();
        // The line after each response's name is its code: Code:0 means d acknowledged and then
        // consumed the purchase it issued.
        assertEquals("Code:0", logs.get(logs.indexOf("onAcknowledgePurchaseResponse") + 1));
        assertEquals("Code:0", logs.get(logs.indexOf("onConsumeResponse") + 1));
    }
}
