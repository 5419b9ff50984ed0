package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * App-open ad manager. It watches activity callbacks to know which activity to show on, and the
 * process ON_START event to try showing when the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = AppConfig.appOpenAdUnitId;
    /**
     * Static, so the showing state is shared by all instances.
     */
    private static boolean isShowingAd = false;

    private final MyApplication application;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    private long loadTime = 0;

    /**
     * Time in ms of the last foreground start. A freshly loaded ad checks it to see whether it
     * arrived soon after startup.
     */
    private long startTime = 0;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Registers itself so Game's event 35 can ask for an ad.
        CJni.appOpenManager = this;
        showAdIfAvailable();
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    /**
     * delta is in seconds; for example, 2.1 is true if under 2100 ms have passed since onStart.
     */
    private boolean wasRecentlyStarted(float delta) {
        long dateDifference = new Date().getTime() - startTime;
        Log.e("fff", "#############dateDifference = " + dateDifference);
        return dateDifference < (1000L * delta);
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e("fff", "#############fetchAd ad loaded");
                        if (wasRecentlyStarted(2.1f)) {
                            showAdIfAvailable();
                            CJni.startAdShowed = 1;
                            Log.e("fff", "#####1 startAdShowed =" + CJni.startAdShowed);
                        }
                        CJni.startAdReady = 1;

                        Log.e("fff", "#####1 startAdReady =" + CJni.startAdReady);

                    }
                };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean isLoadedWithinHours(long numHours) {
        // While loadTime is 0 the difference is huge, so an ad that was never loaded counts as
        // stale. A loaded ad stays valid for 4 hours.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        Log.e("fff", "isAdAvailable appOpenAd= " + appOpenAd);
        Log.e("fff", "isAdAvailable isLoadedWithinHours= " + isLoadedWithinHours(4));
        return appOpenAd != null && isLoadedWithinHours(4);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Shows only when no ad is on screen, an ad loaded within 4 hours exists, and
     * startAdShowed is 0. Showing sets that flag to 1, so later calls fall through
     * to loading. Loading returns early while a valid ad is still held.
     */
    public void showAdIfAvailable() {
        Log.e("fff", "showAdIfAvailable");
        Log.e("fff", "isShowingAd = " + isShowingAd);
        // If the app open ad is already shown, do not show the ad again.

        if (!isShowingAd && isAdAvailable() && CJni.startAdShowed == 0) {
            Log.e("fff", "#####Will show ad.");

            CJni.startAdReady = 0;
            CJni.startAdShowed = 1;


            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clears the used ad and the showing flag, then preloads the next one.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Nothing was shown: clears the unused ad and the shown flag, then
                            // loads the next one.
                            appOpenAd = null;
                            CJni.startAdShowed = 0;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Mark app open ad shown
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            Log.e("fff", "##################currentActivity " + currentActivity);
        } else {
            Log.e("fff", "Can not show ad.");
            fetchAd();
        }
    }
}
