// Stand-in for the ironSource mediation SDK, which no registry here serves: its ad units are
// available once initialised, its interstitial once loaded, and a show runs the listener through to
// close (a rewarded video grants its reward, an offerwall show grants one credit).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class IronSource {
    static final String TAG = "IronSource";

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private static final Set<AD_UNIT> initialised = EnumSet.noneOf(AD_UNIT.class);
    private static boolean interstitialLoaded;
    private static int totalCredits;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialised.addAll(Arrays.asList(adUnits));
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void loadInterstitial() {
        // Reports ready within this call, where ironSource loads in the background and calls the
        // listener later.
        if (initialised.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialLoaded = true;
            Log.i(TAG, "loaded interstitial");
            interstitialListener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialLoaded) {
            return;
        }
        interstitialLoaded = false;
        Log.i(TAG, "shown interstitial " + placementName);
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        // True once the unit is initialised, where ironSource also needs an ad to have been
        // filled.
        return initialised.contains(AD_UNIT.REWARDED_VIDEO);
    }

    public static void showRewardedVideo(String placementName) {
        Log.i(TAG, "shown rewarded video " + placementName);
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isOfferwallAvailable() {
        return initialised.contains(AD_UNIT.OFFERWALL);
    }

    public static void showOfferwall(String placementName) {
        Log.i(TAG, "shown offerwall " + placementName);
        offerwallListener.onOfferwallOpened();
        // The total counts shows in this process only, where ironSource gets credit totals from
        // its server.
        totalCredits++;
        offerwallListener.onOfferwallAdCredited(1, totalCredits, false);
        offerwallListener.onOfferwallClosed();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
