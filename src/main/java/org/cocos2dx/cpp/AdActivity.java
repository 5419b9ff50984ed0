package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdActivity extends TTAdActivity
{
    /**
     * The interstitial slots are static, so they are shared by every instance of this activity and
     * outlive a recreated one. The rewarded slots below are per instance and start as null in each
     * new instance.
     */
    static InterstitialAd hiInterstitial;
    static InterstitialAd midInterstitial;
    static int videoAdCount = 0;
    private RewardedAd rewardedAd = null;
    private RewardedAd hiRewardedAd = null;
    private RewardedAd midRewardedAd = null;
    static InterstitialAd interstitial;
    int interstitialCount = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A failure during AdMob initialization is only logged under "fff". IronSource setup below
        // still runs.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        } catch (Exception e) {
            Log.e("fff", e.toString());
        }
        // This must be set before IronSource.init so that offerwall credits are delivered to
        // onOfferwallAdCredited on the device.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // IronSource is first initialized with all four ad units, then again with each unit on its
        // own. Every call uses the same app key field.
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);

        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.BANNER);

        // Checks the IronSource adapter setup and writes the result to the log. It does not change
        // ad behaviour.
        IntegrationHelper.validateIntegration(this);
        //Set the RewardedVideo listener
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            /**
             Invoked when the RewardedVideo ad view is about to be closed.
             Your activity will now regain its focus.
             */
            @Override
            public void onRewardedVideoAdClosed() {

            }

            /**
             Invoked when there is a change in the ad availability status.

             @param - available - value will change to true when rewarded videos are *available.
             You can then show the video by calling showRewardedVideo().
             Value will change to false when no videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            /**
             Invoked when the user completed the video and should be rewarded.
             If using server-to-server callbacks you may ignore this events and wait for the callback from the  IronSource server.

             @param - placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The IronSource reward lands here, while the AdMob rewards land in the
                // OnUserEarnedRewardListener in showVideoAd. Both call onVideoAdComplete,
                // so a reward is counted once per network callback.
                onVideoAdComplete();
            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }

            /**
             Invoked when the Rewarded Video failed to show
             @param error - An object which represents the reason of showRewardedVideo failure.
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {

            }
        });

        //지면광고 리스너 설정
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called
             */
            @Override
            public void onInterstitialAdReady() {
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            /**
             * Invoked when the Interstitial Ad Unit is about to open.
             */
            @Override
            public void onInterstitialAdOpened() {
            }

            /*
             * Invoked when the ad is closed and the user is about to return to the application.
             */
            @Override
            public void onInterstitialAdClosed() {
                // IronSource interstitials are reloaded only here and once at startup. After each
                // close, the next one is requested so that isInterstitialReady can become true
                // again.
                IronSource.loadInterstitial();
            }

            /*
             * Invoked when the interstitial ad attempted to show but it will not be shown.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            /*
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }
        });

        //지면광고 불러오기
        IronSource.loadInterstitial();
        //Network Tracking 설정
        IronSource.shouldTrackNetworkState(this, true);
        //Set Offerwall listener
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallOpened() {
            }

            // credits is the amount for this event, and totalCredits is the running total. Only
            // the per-event amount is passed to the game. Returning true tells IronSource that the
            // credit was accepted.
            @Override
            public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                Game.notifyUnhealthyMemberwiseCoins(credits);
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {
            }

            @Override
            public void onOfferwallClosed() {
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError error) {
            }

            @Override
            public void onOfferwallAvailable(boolean available) {
            }
        });
    }

    /**
     * Starts loading every AdMob slot: the two fixed interstitials, then the conditional one, then
     * the three rewarded ads. Each loader returns at once and skips slots that are already filled.
     */
    public void loadAdmobAds()
    {
        loadHiInterstitial();
        loadMidInterstitial();
        loadInterstitial();
        loadRewardedVideoAd();
    }

    /**
     * Requests each of the three rewarded slots independently. A slot that already holds an ad is
     * left alone, so calling this again only refills slots that were cleared by a dismissal, a
     * failed show or a failed load. Loads finish asynchronously and in no fixed order.
     */
    private void loadRewardedVideoAd() {
        if (hiRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, AppConfig.hiRewardedAdUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            hiRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            hiRewardedAd = ad;
                            Log.d(TAG, "Ad was loaded.");
                            // The callback must be attached before the ad is shown. Clearing the
                            // field on dismissal or show failure is what makes the next
                            // loadRewardedVideoAd call request a fresh ad, since a loaded
                            // full-screen ad is single-use.
                            hiRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    hiRewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    hiRewardedAd = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }


                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }

                            });
                        }
                    });
        }

        // Same pattern as hiRewardedAd. The slot is refilled only while it is null.
        if (midRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, AppConfig.midRewardedAdUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            midRewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            midRewardedAd = ad;
                            Log.d(TAG, "Ad was loaded.");
                            midRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    midRewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    midRewardedAd = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    });
        }

        // Same pattern as hiRewardedAd. This slot is the one used by the random choice in
        // showVideoAd.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, AppConfig.rewardedAdUnitId, adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d(TAG, "Ad was loaded.");
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.");
                                    rewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.");
                                    rewardedAd = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    Log.d(TAG, "Ad recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    Log.d(TAG, "Ad showed fullscreen content.");
                                }
                            });
                        }
                    });
        }
    }
    
    @Override
    public void onVideoAdComplete()
    {
        // "step" is stored as the string "1", not a number. Report consumers see it as text.
        Map<String, Object> eventData = new HashMap<String, Object>();
        eventData.put("step","1");

        TalkingDataSDK.onEvent(this, "video_watched", 0.0, eventData);
    }

    /**
     * The event is sent only after a show call for an available offerwall. When the offerwall is
     * unavailable, the call does nothing and sends no event.
     */
    public void showOfferwall()
    {
        if(IronSource.isOfferwallAvailable())
        {
            IronSource.showOfferwall("DefaultOfferWall");

            Map<String, Object> eventData = new HashMap<String, Object>();
            eventData.put("step","1");

            TalkingDataSDK.onEvent(this, "show_offerwall", 0.0, eventData);
        }
    }
    
    /**
     * Picks one rewarded video source, in this order: hiRewardedAd, then midRewardedAd, then
     * a weighted random choice between rewardedAd and IronSource. If nothing is ready,
     * nothing is shown and no event is sent, but videoAdCount still increases.
     */
    public void showVideoAd()
    {
        // One map per call. Exactly one branch at most writes "type", so the event carries only
        // the source that was actually shown.
        Map<String, Object> eventData = new HashMap<String, Object>();
        if (hiRewardedAd != null)
        {
            hiRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();
                    // The reward is reported through onVideoAdComplete, the same path the
                    // IronSource listener uses, so both networks produce the same "video_watched"
                    // event.
                    onVideoAdComplete();
                }
            });

            eventData.put("type","admob");
            TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);

        }else if(midRewardedAd != null) {
            midRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    rewardItem.getAmount();
                    rewardItem.getType();
                    onVideoAdComplete();
                }
            });

            eventData.put("type","admob");
            TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
        }
        else
        {
            // randomNum is uniform over 0..99. For 0..69 (70%) and 90..99 (10%), rewardedAd
            // is tried before IronSource. For 70..89 (20%), IronSource is tried first. Overall
            // that is 80 in 100 calls with AdMob first and 20 in 100 with IronSource first, with
            // the other used as a fallback.
            Random rand = new Random();
            int randomNum = rand.nextInt(100);

            if(randomNum < 70)
            {
                if(rewardedAd != null)
                {
                    rewardedAd.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoAdComplete();
                        }
                    });

                    eventData.put("type","admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }
                else if(IronSource.isRewardedVideoAvailable())
                {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");

                    eventData.put("type","iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }
            }
            else if(randomNum < 90) {
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");

                    eventData.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }else if (rewardedAd != null) {
                    rewardedAd.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoAdComplete();
                        }
                    });

                    eventData.put("type", "admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }
            }
            else
            {
                if(rewardedAd != null)
                {
                    rewardedAd.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d(TAG, "The user earned the reward.");
                            rewardItem.getAmount();
                            rewardItem.getType();
                            onVideoAdComplete();
                        }
                    });

                    eventData.put("type","admob");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }
                else if(IronSource.isRewardedVideoAvailable())
                {
                    IronSource.showRewardedVideo("DefaultRewardedVideo");

                    eventData.put("type","iron");
                    TalkingDataSDK.onEvent(this, "show_video_ad", 0.0, eventData);
                }
            }
        }
        // This increases after every call, whether or not any source was shown.
        videoAdCount++;
    }
    
    /**
     * Shows one interstitial unless either flag check returns early. The order is
     * hiInterstitial, then midInterstitial, then a weighted random choice between
     * interstitial and IronSource. If none is ready, it falls back to Game.notifyShowOurBigAd(0).
     */
    public void showInterstitialAd()
    {
        Log.e("fff", "##### showInterstitialAd ad" );
        // Both gates return before the counter, so interstitialCount only counts calls that pass
        // them.
        if(!AppConfig.interstitialsEnabled) return;
        
        if(AppConfig.on_PayShortestProbably) return;

        Log.e("fff", "##### showInterstitialAd 1" );
        boolean ourAdShowed = false;

        Map<String, Object> eventData = new HashMap<String, Object>();

        if(hiInterstitial != null)
        {
            hiInterstitial.show(this);
            ourAdShowed = true;
            Log.e("fff", "##### showInterstitialAd admob1" );

            eventData.put("type","admob1");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
        }
        else if(midInterstitial != null)
        {
            midInterstitial.show(this);
            ourAdShowed = true;
            Log.e("fff", "##### showInterstitialAd admob2" );

            eventData.put("type","admob2");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
        }
        else
        {
            Random rand = new Random();
            int randomNum = rand.nextInt(100);

            // This is the same 70/20/10 split as in showVideoAd. 0..69 and 90..99 try
            // interstitial first, and 70..89 tries IronSource first. That gives 80% AdMob-first
            // and 20% IronSource-first.
            if(randomNum < 70)
            {
                if(interstitial != null)
                {
                    interstitial.show(this);
                    ourAdShowed = true;

                    eventData.put("type","admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }
                else if(IronSource.isInterstitialReady())
                {
                    IronSource.showInterstitial("DefaultInterstitial");
                    ourAdShowed = true;

                    eventData.put("type","iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }
            }
            else if(randomNum < 90) {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                    ourAdShowed = true;

                    eventData.put("type", "iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }else if (interstitial != null) {
                    interstitial.show(this);
                    ourAdShowed = true;

                    eventData.put("type", "admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }
            }
            else
            {
                if(interstitial != null)
                {
                    interstitial.show(this);
                    ourAdShowed = true;

                    eventData.put("type","admob3");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }
                else if(IronSource.isInterstitialReady())
                {
                    IronSource.showInterstitial("DefaultInterstitial");
                    ourAdShowed = true;

                    eventData.put("type","iron");
                    TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
                }
            }
        }

        // ourAdShowed is set only right after a show call, so this branch runs exactly when no
        // network ad was started. In that case eventData is still empty, and "our" is its only
        // type.
        if(!ourAdShowed)
        {
            Game.notifyShowOurBigAd(0);
            Log.e("fff", "############our_ad_showed###########");

            eventData.put("type","our");
            TalkingDataSDK.onEvent(this, "show_in_ad", 0.0, eventData);
        }

        // This counts calls that passed both gates, including those that ended in the "our"
        // fallback.
        interstitialCount++;
    }

    /**
     * Shows only an IronSource interstitial, behind the same two flag gates as showInterstitialAd.
     * It has no AdMob step, no fallback ad, no analytics event and no counter update.
     */
    public void showIronSourceInterstitial()
    {
        if(!AppConfig.interstitialsEnabled) return;

        if(AppConfig.on_PayShortestProbably) return;

        if(IronSource.isInterstitialReady())
            IronSource.showInterstitial("DefaultInterstitial");
    }

    /**
     * Tries the three AdMob interstitials in the same fixed order as showInterstitialAd. It skips
     * the flag gates, IronSource and analytics. If all three slots are null, it does nothing.
     */
    public void showAdmobInterstitial()
    {
        Log.e("fff","showAdmobInterstitial");
        if(hiInterstitial != null)
        {
            hiInterstitial.show(this);
        }
        else if(midInterstitial != null)
        {
            midInterstitial.show(this);
        }
        else if(interstitial != null)
        {
            interstitial.show(this);
        }
    }
    public void showMore()
    {
    }
    public void showTapAd()
    {
    }
    
    /**
     * The load runs only when the id is non-null and longer than five characters. Otherwise
     * interstitial stays null, and the random branches in showInterstitialAd fall through to
     * IronSource.
     */
    public void loadInterstitial()
    {
        if(AppConfig.interstitialAdUnitId != null && AppConfig.interstitialAdUnitId.length() > 5) {
            if (interstitial == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, AppConfig.interstitialAdUnitId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The callback is attached right after storing the ad. Clearing
                                // the field on dismissal or show failure lets the next
                                // loadInterstitial call request a new one.
                                AdActivity.interstitial = interstitialAd;
                                Log.e("fff", "####################### admob onAdLoaded");
                                AdActivity.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d(TAG, "Ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        interstitial = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        interstitial = null;
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d(TAG, "Ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d(TAG, "Ad showed fullscreen content.");
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                Log.d(TAG, loadAdError.toString());
                                interstitial = null;
                            }
                        });
            }
        }
    }
    
    public void loadHiInterstitial()
    {
        Log.e("", "###### loadHiInterstitial");
        // Skipped while an ad is held. The field becomes null again only when that ad is
        // dismissed, fails to show, or fails to load.
        if(hiInterstitial == null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,AppConfig.hiInterstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    hiInterstitial = interstitialAd;
                    Log.e("fff", "####################### admob hi onAdLoaded");
                    hiInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // Clearing the field here is what lets loadHiInterstitial and the
                            // show methods move on to the next source.
                            hiInterstitial = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            hiInterstitial = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG,loadAdError.toString());
                    hiInterstitial = null;
                }
            });
        }
    }
    
    public void loadMidInterstitial()
    {
        Log.e("", "###### loadMidInterstitial");
        // Skipped while an ad is held. The field becomes null again only when that ad is
        // dismissed, fails to show, or fails to load.
        if(midInterstitial == null)
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, AppConfig.midInterstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    AdActivity.midInterstitial = interstitialAd;
                    Log.e("fff", "####################### admob hi onAdLoaded");
                    AdActivity.midInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // Clearing the field here is what lets loadMidInterstitial and
                            // the show methods move on to the next source.
                            midInterstitial = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            midInterstitial = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG,loadAdError.toString());
                    midInterstitial = null;
                }
            });
        }
    }

    /**
     * Reports offerwall availability only. Rewarded video and interstitial readiness are checked
     * elsewhere.
     */
    public boolean isOfferwallReady()
    {
        //Using the default methods to get Offerwall ad units availability
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Every check runs without short-circuiting, so each ready source writes its own log line. The
     * result is true if any single source is ready.
     */
    public boolean isVideoAdReady()
    {
        boolean ready = false;

        if(rewardedAd != null)
        {
            ready = true;
            Log.e("fff","admob is Ready");
        }

        if(hiRewardedAd != null)
        {
            ready = true;
            Log.e("fff","admob hi is Ready");
        }

        if(midRewardedAd != null)
        {
            ready = true;
            Log.e("fff","admob mid is Ready");
        }

        if(IronSource.isRewardedVideoAvailable())
        {
            ready = true;
            Log.e("fff","IronSource is Ready");
        }

        if(isFacebookReady())
        {
            ready = true;
            Log.e("fff","faceook is Ready");
        }

        if(isFacebookVideoReady())
        {
            ready = true;
            Log.e("fff","faceook is Ready");
        }

        if(isFacebookVideoAdReady())
        {
            ready = true;
            Log.e("fff","faceook is Ready");
        }

        return ready;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Any exception from super.onResume or IronSource.onResume is discarded. If super.onResume
     * throws, IronSource.onResume is not reached.
     */
    @Override
    protected void onResume()
    {
        try
        {
            super.onResume();
            // IronSource is told about resume and pause so it can follow the activity lifecycle.
            // These two calls are kept as a pair.
            IronSource.onResume(this);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with IronSource.onResume in onResume.
        IronSource.onPause(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
