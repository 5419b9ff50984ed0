// Stand-in for the game's native library (the cocos2d-x C++ game), which is not part of this
// project: a Robolectric shadow of Game that answers Game's six native methods by logging each call
// and its argument under the tag "NativeGame".
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    static final String TAG = "NativeGame";

    @Implementation
    protected static void notifyItemBought(int item) {
        Log.i(TAG, "notifyItemBought " + item);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        Log.i(TAG, "notifyOfferwallCoinsGot " + coins);
    }

    @Implementation
    protected static void sendVideoWatched(String message) {
        Log.i(TAG, "sendVideoWatched " + message);
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        Log.i(TAG, "sendVideoStatus " + status);
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        Log.i(TAG, "sendOfferwallStatus " + status);
    }

    @Implementation
    protected static void notifyShowOurBigAd(int event) {
        Log.i(TAG, "notifyShowOurBigAd " + event);
    }
}
