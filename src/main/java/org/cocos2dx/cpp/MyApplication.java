package org.cocos2dx.cpp;

import android.app.Application;

/**
 * The application named in the manifest. It creates the app-open ad manager, which follows the
 * activities and the process lifecycle from then on.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
