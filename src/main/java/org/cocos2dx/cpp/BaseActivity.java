/*
 * Sits between the Cocos2d-x activity and its subclasses and adds ad hooks with fixed answers.
 * Every readiness check and every show call returns false, and onVideoAdComplete only logs.
 * Subclasses override what they need.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseActivity extends Cocos2dxActivity{
    private final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Game overrides this and calls super first, so this log line comes before the one in Game.
     */
    public void onVideoAdComplete(){
        Log.e("", "onVideoAdComplete");
    }

    /**
     * This method and the other boolean hooks below return false unless a subclass overrides them.
     */
    public boolean isFacebookVideoAdReady() { return false; }


    public boolean isFacebookVideoReady() {
        return false;
    }



    public boolean trySentenceReachAd() { return false; }
    public boolean trySentenceReachAdLow() { return false; }
    public boolean trySentenceReachAdMid() { return false; }


    public boolean isFacebookReady() {
        return false;
    }


    public boolean showFacebookReward() { return false; }

    public boolean showFacebookRewardLow() { return false; }

    public boolean showFacebookRewardMid() { return false; }


}
