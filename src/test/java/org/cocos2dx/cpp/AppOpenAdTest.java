/*
 * Checks the app-open ad on a normal launch. The ad that loads in time is shown once on Game as
 * the app comes to the foreground, and a fresh ad is loaded right after. The show message then
 * shows nothing more.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.send;
import static org.cocos2dx.cpp.GameRun.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** On its own: the process lifecycle that brings the app to the foreground is set up once a JVM. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void foregroundShowsAnAdLoadedWithinTwoSecondsOnceAndMessage35NoMore() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Game game = startGame();
        assertNotNull(CJni.appOpenManager);
        // The second load follows the show, which is why the ready value is 1 again.
        assertEquals(Arrays.asList("loaded AppOpenAd YOUR_ADMOB_AD_UNIT_ID_7",
                "shown AppOpenAd YOUR_ADMOB_AD_UNIT_ID_7 on " + game,
                "loaded AppOpenAd YOUR_ADMOB_AD_UNIT_ID_7"), logs("AdMob"));
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_START_AD_SHOWED));
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_START_AD_READY));

        // The log still holds three lines, so the shown start ad is not repeated.
        send(CJni.ANDROID_MSG_SHOW_START_AD);
        assertEquals(3, logs("AdMob").size());
    }
}
