/*
 * Checks that an app-open ad loaded after the foreground moment is not shown by itself but is
 * reported ready. The show-start-ad message then shows it on Game and marks it shown.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.send;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** On its own, as AppOpenAdTest: here the ad loads more than two seconds after the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdLateLoadTest {

    @Test
    public void adLoadedLaterIsReportedReadyAndMessage35ShowsIt() throws InterruptedException {
        // Creates the process lifecycle owner that reports the app coming to the foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).create().start();
        // Real time passes between start and resume, taking the load past two seconds.
        Thread.sleep(2200);
        Game game = controller.postCreate(null).resume().visible().get();
        assertEquals(Arrays.asList("loaded AppOpenAd YOUR_ADMOB_AD_UNIT_ID_7"), logs("AdMob"));
        // The ad is held as ready but has not been shown yet.
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_START_AD_READY));
        assertEquals(0, CJni.cocosGetValue(CJni.VALUE_START_AD_SHOWED));

        send(CJni.ANDROID_MSG_SHOW_START_AD);
        assertEquals("shown AppOpenAd YOUR_ADMOB_AD_UNIT_ID_7 on " + game, logs("AdMob").get(1));
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_START_AD_SHOWED));
    }
}
