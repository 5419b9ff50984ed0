/*
 * Exercises the static CJni bridge that the native game calls. It covers the value queries for
 * screen shape and phone language, and the messages that open the store, open the share sheet or
 * finish Game. It also covers the analytics, level and URL calls. Intents are read from the
 * Robolectric shadow of Game instead of being started, and analytics output is read from the
 * TalkingData log tag.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.GameRun.logs;
import static org.cocos2dx.cpp.GameRun.send;
import static org.cocos2dx.cpp.GameRun.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Both the good and the rate messages must open this page.
     */
    static final Uri STORE_PAGE = Uri.parse("market://details?id=bubble.shoooter.tom.kitty.cat");

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void screenKeyReportsLongScreen() {
        // A 360 by 800 dp screen counts as long.
        startGame();
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
    }

    @Test
    public void screenAndLanguageKeysReportShortScreenAndNeedGame() {
        // Without a Game both keys return -1. With the default test screen the screen key is 0.
        CJni.game = null;
        assertEquals(-1, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
        assertEquals(-1, CJni.cocosGetValue(CJni.VALUE_PHONE_LANG));
        startGame();
        assertEquals(0, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void languageKeyGivesIndexAndSendsLangEvent() {
        startGame();
        // Japanese maps to index 5, and the query itself logs a lang event with the country,
        // language and locale.
        assertEquals(5, CJni.cocosGetValue(CJni.VALUE_PHONE_LANG));
        assertEquals(Collections.singletonList("onEvent lang {country=JP, lang=ja, local=ja_JP}"), logs("TalkingData"));
    }

    @Test
    @Config(qualifiers = "in-rID")
    public void languageKeyKnowsIndonesianByItsLegacyCode() {
        startGame();
        assertEquals(22, CJni.cocosGetValue(CJni.VALUE_PHONE_LANG));
    }

    @Test
    @Config(qualifiers = "sw")
    public void languageKeyGivesMinusOneForOtherLanguages() {
        // Swahili has no index, so the result is -1.
        startGame();
        assertEquals(-1, CJni.cocosGetValue(CJni.VALUE_PHONE_LANG));
    }

    @Test
    public void storeAndShareMessagesOpenTheirScreens() {
        Game game = startGame();
        // Each send starts exactly one store intent. getNextStartedActivity takes it off the
        // queue, so the next pass of the loop sees its own intent.
        for (int msg : new int[] {CJni.ANDROID_MSG_GOOD, CJni.ANDROID_MSG_GOTO_RATE}) {
            send(msg);
            Intent store = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE_PAGE, store.getData());
        }

        send(CJni.ANDROID_MSG_SHARE);
        // Share goes through a chooser that wraps the send intent holding the subject and the
        // text.
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("A bubble game to share", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and pop bubbles with me in Bubble Pop Game \n "
                        + "https://play.google.com/store/apps/details?id=bubble.shoooter.tom.kitty.cat",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void levelOurGameAndQuitMessages() {
        Game game = startGame();
        // Message 30012 is reported as level 0012 passed.
        send(30012);
        assertEquals(Collections.singletonList("onLevelPass 0012"), logs("TalkingData"));

        CJni.ourAppGameRequested = false;
        // The our-app-game message only sets a flag for the game to read and starts no activity.
        send(CJni.ANDROID_MSG_SHOW_OUR_APP_GAME);
        assertTrue(CJni.ourAppGameRequested);
        assertNull(shadowOf(game).getNextStartedActivity());

        assertFalse(game.isFinishing());
        // The dialog message ends Game.
        send(CJni.ANDROID_MSG_SHOW_DIALOG);
        assertTrue(game.isFinishing());
    }

    @Test
    public void analyticsCallsReachTheAnalyticsService() {
        CJni.game = null;
        // This call is dropped because there is no Game yet.
        CJni.onEvent("menu", "play");
        startGame();
        // This call is dropped because its value is empty.
        CJni.onEvent("menu", "");
        CJni.onEvent("menu", "play");
        // Pairs are split on # and each key from its value on @. The part without @ is skipped,
        // giving count=5 and item=coin.
        CJni.onEventNew("buy", "item@coin#broken#count@5");
        // Both empty statistics calls log nothing, while the named one logs an event with no
        // parameters.
        CJni.sendStatistics("");
        CJni.sendStatisticsNew("");
        CJni.sendStatisticsNew("open");
        CJni.onPageBegin("shop");
        CJni.onPageEnd("shop");
        assertEquals(Arrays.asList("onEvent menu {type=play}", "onEvent buy {count=5, item=coin}",
                "onEvent open {}", "onPageBegin shop", "onPageEnd shop"), logs("TalkingData"));
    }

    @Test
    public void levelIsStoredAndUrlOpensInAViewer() {
        Game game = startGame();
        // The level goes straight into AppConfig.
        CJni.setCurrentLevel(42);
        assertEquals(42, AppConfig.currentLevel);

        // The URL is opened as a plain view intent.
        CJni.openUrl("https://example.org/help");
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/help"), view.getData());
    }
}
