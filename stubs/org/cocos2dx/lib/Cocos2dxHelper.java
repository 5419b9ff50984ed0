// Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib): it only keeps the activity it is
// started with and logs the start, since the engine is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    private static Activity activity;

    public static void init(Activity activity) {
        Cocos2dxHelper.activity = activity;
        Log.i("Cocos2dxHelper", "init " + activity.getClass().getSimpleName());
    }
}
