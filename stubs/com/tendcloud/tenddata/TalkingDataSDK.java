// Stand-in for the TalkingData analytics SDK, which is not served by a registry here: it records
// each call the app makes (event name and parameters, level, pay, page begin and end) as a log line
// under the tag "TalkingData" instead of sending it.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class TalkingDataSDK {
    static final String TAG = "TalkingData";

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.i(TAG, "onEvent " + eventId + " " + new TreeMap<>(params));
    }

    public static void onLevelPass(String profileId, String levelId) {
        Log.i(TAG, "onLevelPass " + levelId);
    }

    public static void onPay(String profileId, String orderId, int amount, String currencyType,
                             String paymentType, String itemId, int itemCount) {
        Log.i(TAG, "onPay " + orderId + " " + amount + " " + currencyType + " " + itemId + " " + itemCount);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.i(TAG, "onPageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }

    public static void getOAID(Context context) {
        Log.i(TAG, "getOAID");
    }
}
