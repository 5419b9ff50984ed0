package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** What the tests share: starting Game as the launcher does, letting time pass, reading the log. */
final class GameRun {
    private GameRun() {
    }

    static Game startGame() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    /** Runs the main thread for the given time, as Game's one-second loop sees it. */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Delivers a native message and runs what it posts. */
    static void send(int msg) {
        CJni.cocosSendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
