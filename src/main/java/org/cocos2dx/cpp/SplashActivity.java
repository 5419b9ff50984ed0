/*
 * Launcher screen. It shows the splash layout, reads the no_ads and start_times preferences into
 * AppConfig and stores this launch. After 200 ms it starts Game with a fade, and at 3500 ms it
 * finishes itself. Because the preferences are read here first, the no-ads flag and launch count
 * are already set when Game runs. A launch that only brings the running task to the front finishes
 * at once and counts nothing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bubble.shoooter.tom.kitty.cat.R;

import java.util.Calendar;

public class SplashActivity extends Activity {
	 CheckJniHandler mHandler;
	 FinishHandler finishHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Already running and only brought to the front again: don't show the splash twice
		  if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
	        	finish();
	            return;
	        }
		

		  this.setContentView(R.layout.splash);
		  
	       // The check returns true, so this branch is not taken. If it were, the early return
	       // would skip the launch counting and both timers, leaving only the OK button, which
	       // finishes.
	       if(!isGooglePlayServiceAvailable(this)) {
	    	   new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service")
       		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SplashActivity.this.finish();
						
					}
				} )
				.show();
				return;
			}
		
		SharedPreferences prefs = getSharedPreferences("config", 0);

        // Only the exact stored value 10000 sets the flag. The default 0 for a missing key leaves
        // the flag as it already is.
        int stringInt = prefs.getInt("no_ads", 0);
        if(stringInt==10000) {
        	AppConfig.on_PayShortestProbably=true;
           
        }
      
		// This is the count from earlier launches, and the write below stores it plus one. The
		// first launch reads 0 and saves 1; the second reads 1 and saves 2.
		AppConfig.startTimes=prefs.getInt("start_times", 0);
		
		 // Both handlers use the no-argument Handler constructor on the main thread, so their
		 // messages run on the main looper.
		 mHandler = new CheckJniHandler();
		 Message msg = new Message();
	        msg.what = 0;
	        mHandler.sendMessageDelayed(msg, 200);
	        
	        
	        finishHandler = new FinishHandler();
	        Message msg2= new Message();
	        msg2.what= 0;
	        // The two delays fix the order: Game starts at 200 ms, and the splash stays behind it
	        // until it finishes at 3500 ms.
	        finishHandler.sendMessageDelayed(msg2, 3500);
		
		long timeInMillis = Calendar.getInstance().getTimeInMillis();
		// This is the same "config" file as prefs above, since MODE_PRIVATE is 0.
		SharedPreferences settings = getSharedPreferences("config", MODE_PRIVATE);
		SharedPreferences.Editor Oeditor = settings.edit();
		Oeditor.putLong("start_time", timeInMillis);
		Oeditor.commit();
		
		// The editor is reused after its first commit, so this second synchronous commit writes
		// start_times alone.
		Oeditor.putInt("start_times", AppConfig.startTimes+1);
		Oeditor.commit();
		
	}
	
	
	
	
    /**
     * Fires once, 200 ms after onCreate, and starts Game with animation_fade as both the enter and
     * the exit animation.
     */
    class CheckJniHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent goToMainScreen = new Intent(SplashActivity.this, Game.class);
			SplashActivity.this.startActivity(goToMainScreen);
			SplashActivity.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
		}
	}

	/**
	 * Fires once, 3500 ms after onCreate, by which time Game has already been started.
	 */
	class FinishHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SplashActivity.this.finish();
		}
	}
	
	

	    // Always reports the service as available
	    public static boolean isGooglePlayServiceAvailable(Context context) {
	    	 return true;
	    }
	    
	    /**
	     * The empty body consumes the back key, so Back cannot leave the splash while its timers
	     * run.
	     */
	    @Override
	    public void onBackPressed() {
	 
	    }
}
