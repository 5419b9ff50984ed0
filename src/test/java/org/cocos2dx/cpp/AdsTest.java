/*
 * Drives Game through native messages and simulated time under Robolectric, reading the outcomes
 * from the AdMob, IronSource, TalkingData and NativeGame log tags. The tests pin down which slots
 * a load message fills and when readiness is reported. They also check how interstitials move
 * between networks and are spaced apart, and how rewarded video and the offerwall reach the game.
 * Time is counted in one-second ticks of Game's loop, advanced with runFor.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.runFor;
import static org.cocos2dx.cpp.GameRun.send;
import static org.cocos2dx.cpp.GameRun.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The ad slots and the no-ads flag are static, so each test clears them and starts with no
     * AdMob interstitial loaded and ads not bought.
     */
    @Before
    public void noAdLoadedNorBought() {
        AdActivity.hiInterstitial = null;
        AdActivity.midInterstitial = null;
        AdActivity.interstitial = null;
        AppConfig.on_PayShortestProbably = false;
    }

    /**
     * Counts interstitials by their TalkingData show events rather than by network logs, so one
     * list covers every network.
     */
    private static List<String> shownInterstitials() {
        return logs("TalkingData").stream().filter(line -> line.startsWith("onEvent show_in_ad"))
                .collect(Collectors.toList());
    }

    @Test
    public void loadMessageLoadsEveryAdMobSlot() {
        startGame();
        send(CJni.ANDROID_MSG_LOAD_ADS);
        // The order is asserted: the three interstitial units as 2, 5, 1, then the three rewarded
        // units as 3, 4, 6.
        assertEquals(Arrays.asList("loaded InterstitialAd YOUR_ADMOB_AD_UNIT_ID_2",
                "loaded InterstitialAd YOUR_ADMOB_AD_UNIT_ID_5", "loaded InterstitialAd YOUR_ADMOB_AD_UNIT_ID_1",
                "loaded RewardedAd YOUR_ADMOB_AD_UNIT_ID_3", "loaded RewardedAd YOUR_ADMOB_AD_UNIT_ID_4",
                "loaded RewardedAd YOUR_ADMOB_AD_UNIT_ID_6"), logs("AdMob"));
        assertTrue(logs("IronSource").contains("loaded interstitial"));
    }

    @Test
    public void readinessIsReportedFromTickFiveEveryThirdTick() {
        startGame();
        // Four ticks report nothing. The first report comes at tick five and repeats every third
        // tick, so ticks 5 and 8 give two lines each, four in all by 8000 ms.
        runFor(4000);
        assertEquals(Collections.emptyList(), logs("NativeGame"));
        runFor(1000);
        List<String> once = Arrays.asList("sendVideoStatus 1", "sendOfferwallStatus 1");
        assertEquals(once, logs("NativeGame"));
        runFor(2000);
        assertEquals(once, logs("NativeGame"));
        runFor(1000);
        assertEquals(4, logs("NativeGame").size());
    }

    @Test
    public void interstitialsGoInOrderOnePerTwentyTicksAndNoneWhenNoAdsBought() {
        startGame();
        runFor(1000);
        // Before the AdMob slots are loaded, the first show goes to IronSource. The second, in the
        // same tick, is refused by the spacing.
        send(CJni.ANDROID_MSG_SHOW_AD);
        send(CJni.ANDROID_MSG_SHOW_AD);
        assertEquals(Collections.singletonList("onEvent show_in_ad {type=iron}"), shownInterstitials());

        send(CJni.ANDROID_MSG_LOAD_ADS);
        // Tick 21 is twenty ticks after the show at tick 1 and is still too soon. At tick 22 the
        // next show succeeds, and another succeeds 21 ticks after that.
        runFor(20000);
        send(CJni.ANDROID_MSG_SHOW_AD);
        assertEquals(1, shownInterstitials().size());
        runFor(1000);
        send(CJni.ANDROID_MSG_SHOW_AD);
        runFor(21000);
        send(CJni.ANDROID_MSG_SHOW_AD);
        // With AdMob loaded, the shows after the IronSource one take admob1 and then admob2.
        assertEquals(Arrays.asList("onEvent show_in_ad {type=iron}", "onEvent show_in_ad {type=admob1}",
                "onEvent show_in_ad {type=admob2}"), shownInterstitials());

        // Once ads are bought, even a show well past the spacing adds nothing.
        AppConfig.on_PayShortestProbably = true;
        runFor(21000);
        send(CJni.ANDROID_MSG_SHOW_AD);
        assertEquals(3, shownInterstitials().size());
    }

    @Test
    public void rewardedVideoIsServedOnTheNextTickAndRewarded() {
        startGame();
        // The video is not played inside the message. It is served on the next tick, which then
        // tells the game and logs both events.
        send(CJni.ANDROID_MSG_SHOW_VIDEO_AD);
        assertEquals(Collections.emptyList(), logs("NativeGame"));
        runFor(1000);
        assertEquals(Collections.singletonList("sendVideoWatched "), logs("NativeGame"));
        assertEquals(Arrays.asList("onEvent video_watched {step=1}", "onEvent show_video_ad {type=iron}"),
                logs("TalkingData"));

        // After loading, rewarded unit 3 is chosen over IronSource and shown on the current Game
        // activity.
        send(CJni.ANDROID_MSG_LOAD_ADS);
        send(CJni.ANDROID_MSG_SHOW_VIDEO_AD);
        runFor(1000);
        assertTrue(logs("AdMob").contains("shown RewardedAd YOUR_ADMOB_AD_UNIT_ID_3 on " + CJni.game));
        assertEquals(Arrays.asList("sendVideoWatched ", "sendVideoWatched "), logs("NativeGame"));
        // subList(2, 4) skips the two events of the earlier IronSource video.
        assertEquals(Arrays.asList("onEvent video_watched {step=1}", "onEvent show_video_ad {type=admob}"),
                logs("TalkingData").subList(2, 4));
    }

    @Test
    public void offerwallMessageOpensItAndCreditsReachTheGame() {
        startGame();
        // The whole offerwall round trip completes within send: the offerwall is shown, one credit
        // is reported to the game and one analytics event is logged.
        send(CJni.ANDROID_MSG_SHOW_OFFWALL);
        assertTrue(logs("IronSource").contains("shown offerwall DefaultOfferWall"));
        assertEquals(Collections.singletonList("notifyOfferwallCoinsGot 1"), logs("NativeGame"));
        assertEquals(Collections.singletonList("onEvent show_offerwall {step=1}"), logs("TalkingData"));
    }
}
