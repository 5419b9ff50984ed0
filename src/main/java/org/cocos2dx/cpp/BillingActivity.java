/*
 * Sells 59 numbered in-app items through the Play Billing client and tells the game when one is
 * bought. onCreate opens the billing connection, buyItem checks the number and starts a purchase,
 * and results come back through onPurchasesUpdated or, on each onResume, through
 * queryOwnedPurchases. Both paths end in handlePurchase, which maps each product ID back to its
 * number, notifies Game, and then consumes the purchase. The static currentProduct is shared by
 * all of these steps, so its value is the one written most recently by any of them. A successful
 * consume records the payment, saves a preference and sets a flag in AppConfig.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity extends AdActivity implements PurchasesUpdatedListener {

	public static final String TAG = "168fff";

	/**
	 * Each ID is "cn" followed by its number, the same string launchPurchaseFlow builds from
	 * currentProduct, so the number 7 and "cn7" refer to one product.
	 */
	static final String PRODUCT_1 = "cn1";
	static final String PRODUCT_2 = "cn2";
	static final String PRODUCT_3 = "cn3";
	static final String PRODUCT_4 = "cn4";
	static final String PRODUCT_5 = "cn5";
	static final String PRODUCT_6 = "cn6";
	static final String PRODUCT_7 = "cn7";
	static final String PRODUCT_8 = "cn8";
	static final String PRODUCT_9 = "cn9";
	static final String PRODUCT_10 = "cn10";
	static final String PRODUCT_11 = "cn11";
	static final String PRODUCT_12 = "cn12";
	static final String PRODUCT_13 = "cn13";
	static final String PRODUCT_14 = "cn14";
	static final String PRODUCT_15 = "cn15";
	static final String PRODUCT_16 = "cn16";
	static final String PRODUCT_17 = "cn17";
	static final String PRODUCT_18 = "cn18";
	static final String PRODUCT_19 = "cn19";
	static final String PRODUCT_20 = "cn20";
	static final String PRODUCT_21 = "cn21";
	static final String PRODUCT_22 = "cn22";
	static final String PRODUCT_23 = "cn23";
	static final String PRODUCT_24 = "cn24";
	static final String PRODUCT_25 = "cn25";
	static final String PRODUCT_26 = "cn26";
	static final String PRODUCT_27 = "cn27";
	static final String PRODUCT_28 = "cn28";
	static final String PRODUCT_29 = "cn29";
	static final String PRODUCT_30 = "cn30";
	static final String PRODUCT_31 = "cn31";
	static final String PRODUCT_32 = "cn32";
	static final String PRODUCT_33 = "cn33";
	static final String PRODUCT_34 = "cn34";
	static final String PRODUCT_35 = "cn35";
	static final String PRODUCT_36 = "cn36";
	static final String PRODUCT_37 = "cn37";
	static final String PRODUCT_38 = "cn38";
	static final String PRODUCT_39 = "cn39";
	static final String PRODUCT_40 = "cn40";
	static final String PRODUCT_41 = "cn41";
	static final String PRODUCT_42 = "cn42";
	static final String PRODUCT_43 = "cn43";
	static final String PRODUCT_44 = "cn44";
	static final String PRODUCT_45 = "cn45";
	static final String PRODUCT_46 = "cn46";
	static final String PRODUCT_47 = "cn47";
	static final String PRODUCT_48 = "cn48";
	static final String PRODUCT_49 = "cn49";
	static final String PRODUCT_50 = "cn50";
	static final String PRODUCT_51 = "cn51";
	static final String PRODUCT_52 = "cn52";
	static final String PRODUCT_53 = "cn53";
	static final String PRODUCT_54 = "cn54";
	static final String PRODUCT_55 = "cn55";
	static final String PRODUCT_56 = "cn56";
	static final String PRODUCT_57 = "cn57";
	static final String PRODUCT_58 = "cn58";
	static final String PRODUCT_59 = "cn59";
	/**
	 * Written by buyItem before a purchase and by handlePurchase after one, and read when the
	 * consume result arrives, so the value seen there is whatever was set last.
	 */
	public static int currentProduct = 1;
	/**
	 * Used both for the Toast and, cast to Activity, as the screen the billing flow is shown on.
	 */
	private Context context = this;
	private BillingFlowParams[] flowParams = new BillingFlowParams[59];
    private BillingClient billingClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBillingClient();
	}

	public void buyItem(int product){
		// Accepts only 1 to 59, matching the product constants; for example buyItem(0) and
		// buyItem(60) return without changing currentProduct or starting a flow.
		if(product > 59||product <=0){
			return;
		}
		currentProduct=product;
		launchPurchaseFlow();
	}

	private void initBillingClient() {
		// Registering this activity as the listener is what routes the results of
		// launchBillingFlow into onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(this)
				.setListener(this)
				.enablePendingPurchases().build();
		if (billingClient != null) {
			// The connection is set up asynchronously, and the client reports isReady only after
			// setup has finished.
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					int responseCode = billingResult.getResponseCode();
					String debugMessage = billingResult.getDebugMessage();
				}
				@Override
				public void onBillingServiceDisconnected() {
					Log.i(TAG, "onBillingServiceDisconnected");
				}
			});
		}
	}
	/**
	 * Called from onResume, so owned purchases are read again each time the activity comes back to
	 * the front and each purchased one goes through handlePurchase.
	 */
	public void queryOwnedPurchases() {
		if (billingClient != null) {
			if (!billingClient.isReady()) {
				Toast.makeText(this.context, "BillingClient is not ready", Toast.LENGTH_SHORT).show();
			}
			QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
					.setProductType(BillingClient.ProductType.INAPP)
					.build();
			billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
				@Override
				public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
					// Results are used only with response code OK and a non-empty list; anything
					// else ends the query silently.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						if (list != null && list.size() > 0) {
							for (Purchase r : list) {
								handlePurchase(r);
							}
						}
					}
				}
			});
		}
	}
	public void launchPurchaseFlow() {
		// For example, with currentProduct 12 this asks for the details of "cn12".
		String productID = "cn" + currentProduct;
		ImmutableList<QueryProductDetailsParams.Product> prod = ImmutableList.of(
				QueryProductDetailsParams.Product.newBuilder().setProductId(productID).setProductType(BillingClient.ProductType.SUBS).build()
		);
		QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(prod).build();
		this.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
			@Override
			public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
				// If no details come back, no purchase screen is shown and nothing reaches the
				// game.
				if (productDetailsList != null && productDetailsList.size() > 0) {
					for (ProductDetails r : productDetailsList) {
						List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
						productDetailsParamsList.add(
								BillingFlowParams.ProductDetailsParams.newBuilder()
										.setProductDetails(r)
										.build()
						);
						r.getProductId();
						BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
								.setProductDetailsParamsList(productDetailsParamsList)
								.build();
						// The outcome is not returned here; it arrives later in
						// onPurchasesUpdated.
						billingClient.launchBillingFlow((Activity)context, billingFlowParams);
					}
				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		this.queryOwnedPurchases();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
			// The connection is ended only while the client reports it is ready.
			if (billingClient.isReady()) {
				billingClient.endConnection();
			}
	}

	/**
	 * commit writes to the "config" preferences file synchronously before returning.
	 */
	public void saveIntPreference(String key, int value) {
		SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		if (billingResult == null) {
			return;
		}
		int responseCode = billingResult.getResponseCode();
		String debugMessage = billingResult.getDebugMessage();
		// Any response code other than OK, such as a user cancellation, is ignored without a
		// message.
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			if (list != null) {
				for (Purchase r : list) {
					handlePurchase(r);
				}
			}
		}
	}

	private void handlePurchase(Purchase purchase) {
		// Purchases in any state other than PURCHASED, such as pending ones, are skipped here and
		// are neither reported to Game nor consumed.
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
			return;
		}
		ConsumeParams consumeParams =
				ConsumeParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.build();
		// A purchase can hold several products, and each one is matched and reported on its own.
		List<String> skus = purchase.getProducts();
		if (skus != null) {
			for (int i = 0; i < skus.size(); i++) {
				Log.e(TAG, "######## " + skus.get(i));
				String skuId = skus.get(i);
				// Exactly one check at most matches a given ID; an ID that matches none of them
				// leaves currentProduct at its previous value, and that value is still passed to
				// Game.
				if (PRODUCT_1.equals(skuId)) {
					currentProduct = 1;
				}
				if (PRODUCT_2.equals(skuId)) {
					currentProduct = 2;
				}
				if (PRODUCT_3.equals(skuId)) {
					currentProduct = 3;
				}
				if (PRODUCT_4.equals(skuId)) {
					currentProduct = 4;
				}
				if (PRODUCT_5.equals(skuId)) {
					currentProduct = 5;
				}
				if (PRODUCT_6.equals(skuId)) {
					currentProduct = 6;
				}
				if (PRODUCT_7.equals(skuId)) {
					currentProduct = 7;
				}
				if (PRODUCT_8.equals(skuId)) {
					currentProduct = 8;
				}
				if (PRODUCT_9.equals(skuId)) {
					currentProduct = 9;
				}
				if (PRODUCT_10.equals(skuId)) {
					currentProduct = 10;
				}
				if (PRODUCT_11.equals(skuId)) {
					currentProduct = 11;
				}
				if (PRODUCT_12.equals(skuId)) {
					currentProduct = 12;
				}
				if (PRODUCT_13.equals(skuId)) {
					currentProduct = 13;
				}
				if (PRODUCT_14.equals(skuId)) {
					currentProduct = 14;
				}
				if (PRODUCT_15.equals(skuId)) {
					currentProduct = 15;
				}
				if (PRODUCT_16.equals(skuId)) {
					currentProduct = 16;
				}
				if (PRODUCT_17.equals(skuId)) {
					currentProduct = 17;
				}
				if (PRODUCT_18.equals(skuId)) {
					currentProduct = 18;
				}
				if (PRODUCT_19.equals(skuId)) {
					currentProduct = 19;
				}
				if (PRODUCT_20.equals(skuId)) {
					currentProduct = 20;
				}
				if (PRODUCT_21.equals(skuId)) {
					currentProduct = 21;
				}
				if (PRODUCT_22.equals(skuId)) {
					currentProduct = 22;
				}
				if (PRODUCT_23.equals(skuId)) {
					currentProduct = 23;
				}
				if (PRODUCT_24.equals(skuId)) {
					currentProduct = 24;
				}
				if (PRODUCT_25.equals(skuId)) {
					currentProduct = 25;
				}
				if (PRODUCT_26.equals(skuId)) {
					currentProduct = 26;
				}
				if (PRODUCT_27.equals(skuId)) {
					currentProduct = 27;
				}
				if (PRODUCT_28.equals(skuId)) {
					currentProduct = 28;
				}
				if (PRODUCT_29.equals(skuId)) {
					currentProduct = 29;
				}
				if (PRODUCT_30.equals(skuId)) {
					currentProduct = 30;
				}
				if (PRODUCT_31.equals(skuId)) {
					currentProduct = 31;
				}
				if (PRODUCT_32.equals(skuId)) {
					currentProduct = 32;
				}
				if (PRODUCT_33.equals(skuId)) {
					currentProduct = 33;
				}
				if (PRODUCT_34.equals(skuId)) {
					currentProduct = 34;
				}
				if (PRODUCT_35.equals(skuId)) {
					currentProduct = 35;
				}
				if (PRODUCT_36.equals(skuId)) {
					currentProduct = 36;
				}
				if (PRODUCT_37.equals(skuId)) {
					currentProduct = 37;
				}
				if (PRODUCT_38.equals(skuId)) {
					currentProduct = 38;
				}
				if (PRODUCT_39.equals(skuId)) {
					currentProduct = 39;
				}
				if (PRODUCT_40.equals(skuId)) {
					currentProduct = 40;
				}
				if (PRODUCT_41.equals(skuId)) {
					currentProduct = 41;
				}
				if (PRODUCT_42.equals(skuId)) {
					currentProduct = 42;
				}
				if (PRODUCT_43.equals(skuId)) {
					currentProduct = 43;
				}
				if (PRODUCT_44.equals(skuId)) {
					currentProduct = 44;
				}
				if (PRODUCT_45.equals(skuId)) {
					currentProduct = 45;
				}
				if (PRODUCT_46.equals(skuId)) {
					currentProduct = 46;
				}
				if (PRODUCT_47.equals(skuId)) {
					currentProduct = 47;
				}
				if (PRODUCT_48.equals(skuId)) {
					currentProduct = 48;
				}
				if (PRODUCT_49.equals(skuId)) {
					currentProduct = 49;
				}
				if (PRODUCT_50.equals(skuId)) {
					currentProduct = 50;
				}
				if (PRODUCT_51.equals(skuId)) {
					currentProduct = 51;
				}
				if (PRODUCT_52.equals(skuId)) {
					currentProduct = 52;
				}
				if (PRODUCT_53.equals(skuId)) {
					currentProduct = 53;
				}
				if (PRODUCT_54.equals(skuId)) {
					currentProduct = 54;
				}
				if (PRODUCT_55.equals(skuId)) {
					currentProduct = 55;
				}
				if (PRODUCT_56.equals(skuId)) {
					currentProduct = 56;
				}
				if (PRODUCT_57.equals(skuId)) {
					currentProduct = 57;
				}
				if (PRODUCT_58.equals(skuId)) {
					currentProduct = 58;
				}
				if (PRODUCT_59.equals(skuId)) {
					currentProduct = 59;
				}
				// The game is told before the consume request is sent, so a purchase that is not
				// consumed can be found again by queryOwnedPurchases and reported again.
				Game.notifyItemBought(currentProduct);
			}
		}

		// The listener reads currentProduct when the result arrives, not when it is created. After
		// handling "cn12" and no other purchase in between, the payment is recorded as "order12"
		// and "coin12".
		ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					Log.e(TAG, "onConsumeResponse on_Supermarket " + currentProduct);
					TalkingDataSDK.onPay("user","order"+currentProduct, 1, "USD","google play","coin"+currentProduct, 1);
					// Stores 10000 under "no_ads" in the "config" preferences each time a consume
					// succeeds, whichever product was bought.
					saveIntPreference("no_ads",10000);
					AppConfig.on_PayShortestProbably = true;
				}
			}
		};
		// Consuming lets the same product be bought again; the work after a successful purchase
		// runs only in the listener above once the result code is OK.
		this.billingClient.consumeAsync(consumeParams, consumeResponseListener);
	}
}
