/*
 * Checks Game's Play Billing path. A buy message or buyItem should start the billing flow. A paid
 * purchase should reach the game, be consumed and logged, and turn ads off across launches. Owned
 * purchases should be picked up when Game resumes. Results are read from the Billing, NativeGame
 * and TalkingData log tags.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.runFor;
import static org.cocos2dx.cpp.GameRun.send;
import static org.cocos2dx.cpp.GameRun.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    @Before
    public void nothingBought() {
        // The no-ads flag is static and a paid purchase sets it, so each test resets it.
        AppConfig.on_PayShortestProbably = false;
    }

    /** A purchase as Play hands it over; the billing stand-in itself never makes one. */
    static Purchase purchase(String product, int state) throws JSONException {
        // The token is "token-" plus the product id, which is what the consume log shows.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"token-" + product
                + "\",\"purchaseState\":" + state + "}", "signature");
    }

    @Test
    public void buyMessageLaunchesTheFlowForItsProductAndUnpaidBuysNothing() {
        Game game = startGame();
        send(CJni.ANDROID_MSG_BUY_ITEM5);
        // Indices 0 and 60 start no flow; only the buy-item-5 message yields one, for product cn5.
        game.buyItem(0);
        game.buyItem(60);
        assertEquals(Collections.singletonList("billing flow cn5"), logs("Billing"));
        // Starting a flow buys nothing: the game gets no notice, ads stay on and no no_ads key is
        // stored.
        assertEquals(Collections.emptyList(), logs("NativeGame"));
        assertFalse(AppConfig.on_PayShortestProbably);
        assertFalse(game.getSharedPreferences("config", 0).contains("no_ads"));
    }

    @Test
    public void paidPurchaseReachesTheGameIsConsumedAndTurnsAdsOffForGood() throws Exception {
        Game game = startGame();
        // Product cn7 gives item 7 to the game and logs a pay event for order7 in USD.
        game.onPurchasesUpdated(OK, Collections.singletonList(purchase("cn7", Purchase.PurchaseState.PURCHASED)));
        assertEquals(Collections.singletonList("notifyItemBought 7"), logs("NativeGame"));
        assertEquals(Collections.singletonList("consumed token-cn7"), logs("Billing"));
        assertTrue(logs("TalkingData").contains("onPay order7 1 USD coin7 1"));

        runFor(1000);
        // Ads are off for the running game at once.
        send(CJni.ANDROID_MSG_SHOW_AD);
        assertFalse(logs("TalkingData").stream().anyMatch(line -> line.startsWith("onEvent show_in_ad")));

        AppConfig.on_PayShortestProbably = false;
        // A new launch rereads no_ads from the preferences, which shows the purchase has been
        // stored for good.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppConfig.on_PayShortestProbably);
    }

    @Test
    public void ownedPurchasesAreHandledOnResume() throws Exception {
        List<Purchase> owned = Arrays.asList(purchase("cn9", Purchase.PurchaseState.PURCHASED),
                purchase("cn3", Purchase.PurchaseState.PENDING));
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        // billingClient is private in BillingActivity, so reflection swaps in a client whose query
        // returns the two owned purchases.
        Field client = BillingActivity.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(controller.get(), new BillingClient(controller.get()) {
            @Override
            public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
                listener.onQueryPurchasesResponse(OK, owned);
            }
        });

        // Resume queries the owned purchases. Only the PURCHASED cn9 is delivered and consumed,
        // and the PENDING cn3 is left alone.
        controller.pause().resume();
        assertEquals(Collections.singletonList("notifyItemBought 9"), logs("NativeGame"));
        assertEquals(Collections.singletonList("consumed token-cn9"), logs("Billing"));
    }
}
