/*
 * Static entry points that the game's engine code calls: cocosGetValue answers integer queries,
 * cocosSendMessage turns message codes into calls on the Game activity, and the remaining methods
 * send analytics events. Every path reads the static game field, so it has to be set before any
 * call that uses it. The analytics helpers and cocosGetValue do nothing when game is null, but
 * most branches of cocosSendMessage call it directly. Queries are answered from shared static
 * flags, the device locale and the screen metrics.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CJni
{

	/**
	 * Returned by cocosGetValue for key VALUE_START_AD_SHOWED (2); this class only reads it, as it
	 * does startAdReady.
	 */
	public static int startAdShowed = 0;
	public static int startAdReady = 0;
	/**
	 * Set to true by cocosSendMessage on message 100; nothing in this class clears it.
	 */
	public static boolean ourAppGameRequested = false;

	/**
	 * Message codes compared in cocosSendMessage; codes without a branch of their own, such as
	 * QUIT (11) or GOTO_RATE (30), reach the final else and are forwarded unchanged.
	 */
	static final int ANDROID_MSG_GOOD = 0;
	static final int ANDROID_MSG_SHARE = 1;
	static final int ANDROID_MSG_SHOW_DIALOG = 2;
	static final int ANDROID_MSG_SHOW_AD = 3;
	static final int ANDROID_MSG_SHOW_RATE = 6;
	static final int ANDROID_MSG_SHOW_MORE = 7;
	static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
	static final int ANDROID_MSG_SHOW_TAP_AD = 9;
	static final int ANDROID_MSG_SHOW_OFFWALL = 10;
	static final int ANDROID_MSG_QUIT = 11;
	/**
	 * This is a query key for cocosGetValue, not a message code; it shares the value 1 with
	 * ANDROID_MSG_SHARE, but the two are looked up by different methods.
	 */
	static final int VALUE_SCREEN_LONG = 1;
	static final int ANDROID_MSG_GOTO_RATE= 30;
	/**
	 * Purchase codes run from 51 to 109, one step per item; cocosSendMessage passes them on
	 * through its final else.
	 */
	static final int ANDROID_MSG_BUY_ITEM1= 51;
	static final int ANDROID_MSG_BUY_ITEM2= 52;
	static final int ANDROID_MSG_BUY_ITEM3= 53;
	static final int ANDROID_MSG_BUY_ITEM4= 54;
	static final int ANDROID_MSG_BUY_ITEM5= 55;
	static final int ANDROID_MSG_BUY_ITEM6= 56;
	static final int ANDROID_MSG_BUY_ITEM7= 57;
	static final int ANDROID_MSG_BUY_ITEM8= 58;
	static final int ANDROID_MSG_BUY_ITEM9= 59;
	static final int ANDROID_MSG_BUY_ITEM10= 60;
	static final int ANDROID_MSG_BUY_ITEM11= 61;
	static final int ANDROID_MSG_BUY_ITEM12= 62;
	static final int ANDROID_MSG_BUY_ITEM13= 63;
	static final int ANDROID_MSG_BUY_ITEM14= 64;
	static final int ANDROID_MSG_BUY_ITEM15= 65;
	static final int ANDROID_MSG_BUY_ITEM16= 66;
	static final int ANDROID_MSG_BUY_ITEM17= 67;
	static final int ANDROID_MSG_BUY_ITEM18= 68;
	static final int ANDROID_MSG_BUY_ITEM19= 69;
	static final int ANDROID_MSG_BUY_ITEM20= 70;
	static final int ANDROID_MSG_BUY_ITEM21= 71;
	static final int ANDROID_MSG_BUY_ITEM22= 72;
	static final int ANDROID_MSG_BUY_ITEM23= 73;
	static final int ANDROID_MSG_BUY_ITEM24= 74;
	static final int ANDROID_MSG_BUY_ITEM25= 75;
	static final int ANDROID_MSG_BUY_ITEM26= 76;
	static final int ANDROID_MSG_BUY_ITEM27= 77;
	static final int ANDROID_MSG_BUY_ITEM28= 78;
	static final int ANDROID_MSG_BUY_ITEM29= 79;
	static final int ANDROID_MSG_BUY_ITEM30= 80;
	static final int ANDROID_MSG_BUY_ITEM31= 81;
	static final int ANDROID_MSG_BUY_ITEM32= 82;
	static final int ANDROID_MSG_BUY_ITEM33= 83;
	static final int ANDROID_MSG_BUY_ITEM34= 84;
	static final int ANDROID_MSG_BUY_ITEM35= 85;
	static final int ANDROID_MSG_BUY_ITEM36= 86;
	static final int ANDROID_MSG_BUY_ITEM37= 87;
	static final int ANDROID_MSG_BUY_ITEM38= 88;
	static final int ANDROID_MSG_BUY_ITEM39= 89;
	static final int ANDROID_MSG_BUY_ITEM40= 90;
	static final int ANDROID_MSG_BUY_ITEM41= 91;
	static final int ANDROID_MSG_BUY_ITEM42= 92;
	static final int ANDROID_MSG_BUY_ITEM43= 93;
	static final int ANDROID_MSG_BUY_ITEM44= 94;
	static final int ANDROID_MSG_BUY_ITEM45= 95;
	static final int ANDROID_MSG_BUY_ITEM46= 96;
	static final int ANDROID_MSG_BUY_ITEM47= 97;
	static final int ANDROID_MSG_BUY_ITEM48= 98;
	static final int ANDROID_MSG_BUY_ITEM49= 99;
	static final int ANDROID_MSG_BUY_ITEM50= 100;
	static final int ANDROID_MSG_BUY_ITEM51= 101;
	static final int ANDROID_MSG_BUY_ITEM52= 102;
	static final int ANDROID_MSG_BUY_ITEM53= 103;
	static final int ANDROID_MSG_BUY_ITEM54= 104;
	static final int ANDROID_MSG_BUY_ITEM55= 105;
	static final int ANDROID_MSG_BUY_ITEM56= 106;
	static final int ANDROID_MSG_BUY_ITEM57= 107;
	static final int ANDROID_MSG_BUY_ITEM58= 108;
	static final int ANDROID_MSG_BUY_ITEM59= 109;

	/**
	 * Tested before the final else in cocosSendMessage, so the value 100 only sets
	 * ourAppGameRequested and is not forwarded.
	 */
	static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
	static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
	static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
	static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
	static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;
	static final int ANDROID_MSG_LOAD_ADS = 201;
	static final int ANDROID_MSG_SHOW_LEADERBOARDS = 202;
	/**
	 * Keys for cocosGetValue together with VALUE_SCREEN_LONG (1); each key selects one independent
	 * if-block there.
	 */
	static final int VALUE_PHONE_LANG = 3;
	static final int VALUE_START_AD_READY = 0;
	static final int VALUE_START_AD_SHOWED = 2;
	static final int ANDROID_MSG_SHOW_START_AD = 35;







    static boolean waiting = false;

    /**
     * Activity used for resources, analytics context and message forwarding.
     */
    public static Game game;


    /**
     * Returns -1 for an unknown key, and also for keys 3 and 1 while game is null; the keys are
     * distinct, so at most one block sets result.
     */
    static public int cocosGetValue(int key)
    {
    	int result = -1;
    	if (key == VALUE_START_AD_READY)
    	{
    		result = startAdReady;
    		Log.e("fff","################# startAdReady ="+result);
    	}
		if (key == VALUE_START_AD_SHOWED)
		{
			result = startAdShowed;
			Log.e("fff","################# startAdShowed ="+ result);
		}

		if (key == VALUE_PHONE_LANG)
		{

			if (game != null)
			{
				Resources res = game.getResources();
				Configuration con = res.getConfiguration();
				// The two-letter language code picks an index, e.g. a device set to Portuguese
				// gives "pt" and therefore 1.
				String lang = con.locale.getLanguage();
				// unknown languages are reported as -1
				int langVal = -1;
				if (lang.equals("en"))
				{
					langVal = 0;
				}
				if (lang.equals("pt"))
				{
					langVal = 1;
				}
				if (lang.equals("es"))
				{
					langVal = 2;
				}
				if (lang.equals("fr"))
				{
					langVal = 3;
				}
				if (lang.equals("ar"))
				{
					langVal = 4;
				}
				if (lang.equals("ja"))
				{
					langVal = 5;
				}
				if (lang.equals("de"))
				{
					langVal = 6;
				}
				if (lang.equals("ko"))
				{
					langVal = 7;
				}
				if (lang.equals("hi"))
				{
					langVal = 8;
				}
				if (lang.equals("zh"))
				{
					langVal = 9;
				}
				if (lang.equals("ru"))
				{
					langVal = 10;
				}
				if (lang.equals("fa"))
				{
					langVal = 11;
				}
				if (lang.equals("tl"))
				{
					langVal = 12;
				}
				if (lang.equals("nl"))
				{
					langVal = 13;
				}
				if (lang.equals("ms"))
				{
					langVal = 14;
				}
				if (lang.equals("bn"))
				{
					langVal = 15;
				}
				if (lang.equals("th"))
				{
					langVal = 16;
				}
				if (lang.equals("tr"))
				{
					langVal = 17;
				}
				if (lang.equals("ur"))
				{
					langVal = 18;
				}
				if (lang.equals("uk"))
				{
					langVal = 19;
				}
				if (lang.equals("hu"))
				{
					langVal = 20;
				}
				if (lang.equals("it"))
				{
					langVal = 21;
				}
				// Locale reports Indonesian under its legacy code "in".
				if (lang.equals("in") || lang.equals("id"))
				{
					langVal = 22;
				}
				if (lang.equals("vi"))
				{
					langVal = 23;
				}
				if (lang.equals("pl"))
				{
					langVal = 24;
				}
				if (lang.equals("ro"))
				{
					langVal = 25;
				}
				if (lang.equals("sv"))
				{
					langVal = 26;
				}
				if (lang.equals("el"))
				{
					langVal = 27;
				}
				if (lang.equals("hy"))
				{
					langVal = 28;
				}
				if (lang.equals("my"))
				{
					langVal = 29;
				}

				result = langVal;
				// Every language query also reports the language, the default locale string and
				// the country to analytics as a "lang" event.
				String localName = Locale.getDefault().toString();
				String cout = game.getResources().getConfiguration().locale.getCountry();
				Map<String, Object> kv = new HashMap<String, Object>();
				kv.put("lang", lang);
				kv.put("local", localName);
				kv.put("country", cout);
				TalkingDataSDK.onEvent(game, "lang", 0.0, kv);
			}


		}

        if (key == VALUE_SCREEN_LONG)
        {

			if (game != null)
			{

				DisplayMetrics metrics = game.getResources().getDisplayMetrics();

				int widthPixels = metrics.widthPixels;

				int heightPixels = metrics.heightPixels;


				Log.e("fff", "##### heigth = "+heightPixels);
				Log.e("fff", "##### heigth = "+widthPixels);


				float h = heightPixels;
				float w = widthPixels;
				// Height over width, e.g. 1080x2340 gives 2.1667, which is above 1.8889, so the
				// result is 1; 1080x1920 gives 1.7778, so the result is 0; in landscape the ratio
				// is below 1 and gives 0.
				float whRate = h / w;

				float bestRate = 1.88888888888f;

				if (whRate > bestRate)
				{
					Log.e("fff", "##### long");
					result = 1;
				}
				else
				{
					Log.e("fff", "##### short");
					result = 0;
				}
			}
        }
		return result;
    }

	static public AppOpenManager appOpenManager;
	/**
	 * Most branches only choose the log text and then forward msg unchanged to
	 * game.cppMsgSendToJava; the exceptions are 100, which sets a flag, and the range 20000 to
	 * 50000, which is handled here.
	 */
	static public void cocosSendMessage(int msg)
	{
		Log.e("fff", "##### cocosSendMessage "+msg);

		if (msg == ANDROID_MSG_GOOD)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_GOOD");
		}
		else if (msg == ANDROID_MSG_SHARE)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHARE");
		}
		else if (msg == ANDROID_MSG_SHOW_AD)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_AD");
		}
		else if (msg == ANDROID_MSG_SHOW_RATE)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_RATE");
		}
		else if (msg == ANDROID_MSG_SHOW_MORE)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_MORE");
		}
		else if (msg == ANDROID_MSG_SHOW_DIALOG)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_DIALOG");
		}
        else if (msg == ANDROID_MSG_SHOW_VIDEO_AD)
        {
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_VIDEO_AD");
        }
        else if (msg == ANDROID_MSG_SHOW_TAP_AD)
        {
            game.cppMsgSendToJava(msg);
        }
		else if (msg == ANDROID_MSG_SHOW_OUR_APP_GAME)
		{
			ourAppGameRequested = true;
		}

        else if (msg == ANDROID_MSG_SHOW_NATIVE_AD_MID)
		{
			game.cppMsgSendToJava(msg);
			Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
		}
        else if (msg == ANDROID_MSG_HIDE_NATIVE_AD_MID)
		{
			Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
			game.cppMsgSendToJava(msg);
		}
        else if (msg == ANDROID_MSG_SHOW_NATIVE_AD_LEFT)
		{
			Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
			game.cppMsgSendToJava(msg);
		}
        else if (msg == ANDROID_MSG_HIDE_NATIVE_AD_LEFT)
		{
			Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
			game.cppMsgSendToJava(msg);
		}
		else if (msg >= 20000 && msg <= 50000)
		{
			// analytics range; 30000-39999 reports a passed level
			if (msg < 30000)
			{
				String mString = String.format("%04d", msg - 20000);
			}
			else if (msg < 40000)
			{
				// For example, msg 30012 gives levelIndex 12: the game gets winLevel(12) and the
				// analytics SDK gets the level pass padded to "0012".
				int levelIndex = msg - 30000;

				game.winLevel(levelIndex);

				String mString = String.format("%04d", levelIndex);
				// The first argument is passed as an empty string and the padded level index as
				// the second.
				TalkingDataSDK.onLevelPass("", mString);
			}
			else if (msg < 50000)
			{
				String mString = String.format("%04d", msg - 40000);
			}
		}
		else {
			// Any code not matched above, including the purchase codes, is forwarded as it is.
			game.cppMsgSendToJava(msg);
		}
	}

	static public void setCurrentLevel(int level)
	{
		Log.e("fff","setCurrentLevel "+level);
		// Only stores the level in the shared AppConfig field; no analytics call is made here.
		AppConfig.currentLevel = level;
	}

	/**
	 * onExchange, onUse and onReward only write to the log; they send nothing to analytics.
	 */
	static public void onExchange(String event, int level)
	{
		Log.e("fff","onExchange  " +  event);
		Log.e("fff","onExchange  " +  level);
	}

	static public void onUse(String event, int level)
	{
		Log.e("fff","onUse  " +  event);
		Log.e("fff","onUse  " +  level);
	}

	static public void onReward(String event, int level)
	{
		Log.e("fff","onReward  " +  event);
		Log.e("fff","onReward  " +  level);
	}




	/**
	 * Sends the event with the label under the key "type"; an empty label or a null game skips it,
	 * and a null label throws on length().
	 */
	static public void onEvent(String event, String label)
	{
		Log.e("fff","onEvent" + event + label);
		if (game != null && label.length() > 0)
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", label);
			TalkingDataSDK.onEvent(game, event, 0.0, map);
		}
	}

	static public void logString(String str)
	{
		Log.e("fff", str);
	}

	/**
	 * Turns "key@value" pairs joined by '#' into event parameters, e.g. "mode@hard#stars@3" gives
	 * {mode=hard, stars=3}; a segment without '@' is dropped, parts after a second '@' are
	 * ignored, and for a repeated key the last value wins.
	 */
	static public void onEventNew(String eventName, String para)
	{

		Log.e("fff","onEventNew event "+ eventName);
		Log.e("fff","onEventNew param = "+ para);

		if (game != null && para.length() > 0)
		{
			// parameters come as "key@value#key@value"
			Map<String, Object> map = new HashMap<String, Object>();
			String[] record = para.split("#");
			// Can be zero when para holds only '#' characters, because split drops trailing empty
			// strings; the event is then still sent with an empty map.
			if (record.length > 0)
			{
				for (int i = 0; i < record.length; i++)
				{
					String tempString = record[i];
					String[] tempS = tempString.split("@");
					if (tempS.length >= 2)
					{
						Log.e("fff","onEventNew key "+ tempS[0]);
						Log.e("fff","onEventNew v "+ tempS[1]);
						map.put(tempS[0], tempS[1]);
					}
				}
			}





			// Values are sent as strings even when they look numeric.
			TalkingDataSDK.onEvent(game, eventName, 0.0, map);
		}
	}

	/**
	 * Opens the URL with an ACTION_VIEW intent on the game activity; a parse failure, or having no
	 * app to handle it, is caught and ignored, so the caller gets no sign that it failed.
	 */
	static public void openUrl(String url)
	{
		try
		{
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			if (game != null)
			{
				game.startActivity(it);
				Log.e("openUrl", url);
			}

		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Passes the name to the static Game.sendStatistics, but only once game is set.
	 */
	static public void sendStatistics(String name)
	{
		Log.e("fff", "sendStatistics"+name);
		if (game != null)
		{
			Game.sendStatistics(name);
		}
	}

	/**
	 * Does the same as sendStatistics and also sends an analytics event named after name with no
	 * parameters; an empty name sends neither.
	 */
	static public void sendStatisticsNew(String name)
	{
		Log.e("fff", "sendStatistics"+name);
		if (game != null && name.length() > 0)
		{
			Game.sendStatistics(name);
			HashMap<String, Object> kv = new HashMap<String, Object>();
			TalkingDataSDK.onEvent(game, name, 0.0, kv);
		}
	}

	/**
	 * Marks the start of a named page for analytics; onPageEnd below marks its end with the same
	 * kind of name.
	 */
	static public void onPageBegin(String name)
	{
		Log.e("fff" ,"onPageBegin" + name);
		if (game != null)
		{
			TalkingDataSDK.onPageBegin(game, name);
		}
	}

	static public void onPageEnd(String name)
	{
		Log.e("fff" ,"onPageEnd" + name);
		if (game != null)
		{
			TalkingDataSDK.onPageEnd(game, name);
		}

	}
}
