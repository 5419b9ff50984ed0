// Stand-in for the ironSource mediation SDK, which no registry here serves: its ad units are
// available once initialised, its interstitial once loaded, and a show runs the listener through to
// close (a rewarded video grants its reward, an offerwall show grants one credit).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdClicked();

    void onInterstitialAdShowSucceeded();
}
