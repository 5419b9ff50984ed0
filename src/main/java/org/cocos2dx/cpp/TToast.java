/*
 * Static toast helper whose show calls only write the message to the error log under the TToast
 * tag. The shared Toast field is built on the application context, and reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, 0);
    }

    public static void show(Context context, String msg, int duration) {
        
        Log.e("TToast", "toast msg: "+msg);  
    }

    private static Toast obtainToast(Context context) {
        if (context == null)
            return toast;
        return toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void reset() {
        toast = null;
    }

}
