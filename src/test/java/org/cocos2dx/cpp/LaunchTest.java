/*
 * Covers the launch path: the splash launcher counting launches and handing over to Game on its
 * timers, and a launch that is only a return to the front. It also checks Game's own splash
 * overlay on the engine view, and the daily reminder alarm through to the posted notification.
 * Timer steps are driven with runFor on the main looper.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.runFor;
import static org.cocos2dx.cpp.GameRun.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bubble.shoooter.tom.kitty.cat.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherCountsLaunchThenStartsGameWithFadeAndFinishes() {
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first child of the content frame is the inflated splash layout, with bg as its
        // background.
        View splash = ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.bg, shadowOf(splash.getBackground()).getCreatedFromResId());
        // The launch is counted at once in onCreate, while the Game start waits for the 200 ms
        // timer.
        assertEquals(1, launcher.getSharedPreferences("config", 0).getInt("start_times", 0));
        assertNull(shadowOf(launcher).getNextStartedActivity());

        runFor(200);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Game.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(launcher).getPendingTransitionEnterAnimationResourceId());
        assertFalse(launcher.isFinishing());
        // 200 + 3300 = 3500 ms, which is when the finish timer fires.
        runFor(3300);
        assertTrue(launcher.isFinishing());

        // The preferences persist within the test, so a second launch raises the count to 2.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(2, launcher.getSharedPreferences("config", 0).getInt("start_times", 0));
    }

    @Test
    public void launcherBroughtToFrontFinishesAtOnce() {
        // This flag makes the launcher finish before it counts or schedules anything.
        Intent again = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        assertTrue(launcher.isFinishing());
        runFor(500);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(0, launcher.getSharedPreferences("config", 0).getInt("start_times", 0));
    }

    @Test
    public void gameShowsSplashOverEngineViewUntilTickFour() {
        // Taken before the start, so the stored start_time can be checked as not earlier.
        long before = System.currentTimeMillis();
        Game game = startGame();
        assertSame(game, CJni.game);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The engine surface is added first and the splash image is placed over it as the second
        // child.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ImageView splash = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
        // Game writes start_time itself, since the launcher did not run in this test.
        assertTrue(game.getSharedPreferences("config", 0).getLong("start_time", 0) >= before);
        assertEquals("Bubble Pop Game", game.getSystemService(NotificationManager.class)
                .getNotificationChannel("Bubble Pop Game").getName());

        // By 3000 ms the engine has been initialised and the device id requested, yet the splash
        // is still shown.
        runFor(3000);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(logs("Cocos2dxHelper").contains("init Game"));
        assertTrue(logs("TalkingData").contains("getOAID"));
        // The splash hides at tick four, 4000 ms.
        runFor(1000);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void reminderIsScheduledForTheComputedHourAndPostsOnTheAppChannel() throws Exception {
        // Read before Game starts. Before 08:00 the reminder is set for 10:00 and otherwise for
        // 20:00, on the same day. For example, 07:30 gives 10:00 and 09:15 gives 20:00.
        int expectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20;
        Game game = startGame();

        ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(expectedHour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND));
        // The alarm fires a broadcast whose action is the one NotificationReceiver accepts.
        PendingIntent operation = alarm.operation;
        assertTrue(shadowOf(operation).isBroadcast());
        assertEquals("168_NOTIFICATION_MESSAGE", shadowOf(operation).getSavedIntent().getAction());

        operation.send();
        // runFor(0) runs the broadcast delivery that send posted.
        runFor(0);
        Notification posted = shadowOf(game.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Bubble Pop Game", posted.getChannelId());
        // Tapping the notification opens the launcher, not Game.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
