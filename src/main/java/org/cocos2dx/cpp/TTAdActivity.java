/*
 * Adds public ad entry points on top of BaseActivity. Each body is empty, and loadTTRewardAd only
 * forwards to the empty loadRewardVideoAd, so calling any of them does nothing here.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class TTAdActivity extends BaseActivity {
	public String TAG = "fff";
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

	public void showGratefulAd() {
	}
	
	public void showMaintainingAd() {
	}
	
	private void loadRewardVideoAd() {
	}
    
    public void loadTTRewardAd() {
    		loadRewardVideoAd();
    }
    
	public void showFullScreenVideoAd() {
	}
	
	void loadTTInAd() {
	}

	public void loadTTFullScreenVideoAd() {
	}
	
	public void loadTTExpressAd() {
	}
    
}
