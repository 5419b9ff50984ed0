// Stand-in for the cocos2d-x engine's helper (org.cocos2dx.lib): it only logs the start, since the
// engine is not part of this project.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    public static void init(Activity activity) {
        Log.i("Cocos2dxHelper", "init " + activity.getClass().getSimpleName());
    }
}
