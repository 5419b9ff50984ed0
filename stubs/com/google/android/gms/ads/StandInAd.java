// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a load hands its
// callback a loaded ad later on the main thread, and a show runs the callbacks through to close.
// This class is the stand-in's own: what every full-screen ad of it shares.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd {
    public static final String TAG = "AdMob";
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "loaded " + getClass().getSimpleName() + " " + adUnitId);
    }

    /** Hands the loaded ad to its callback once the load call has returned, as the SDK does. */
    protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad on the activity and runs it through to close; reward runs before the close. */
    protected void present(Activity activity, Runnable reward) {
        Log.i(TAG, "shown " + getClass().getSimpleName() + " " + adUnitId + " on " + activity);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (reward != null) {
            reward.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
