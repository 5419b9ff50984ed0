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
    
    public void ScopeTTRewardAd() {
    		loadRewardVideoAd();
    }
    
	public void showFullScreenVideoAd() {
	}
	
	void LoadTTInAd() {
	}

	public void loadTTFullProceduralVideoDestination() {
	}
	
	public void KiloTTExpressAd() {
	}
    
}
