/*
 * Main game activity. It shows a splash image, then runs a one-second tick on a main-thread
 * handler that paces startup: engine helper init on tick 3, splash hidden on ticks 4 and 5, ad
 * loading on tick 5, and ad-readiness reports every third tick after that. Native code sends
 * commands through cppMsgSendToJava into the same handler, which opens store pages, shares, shows
 * ads and buys items. onCreate also saves the launch time and schedules one notification alarm.
 * Static native methods report purchases, offerwall coins and video state back to native code.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import bubble.shoooter.tom.kitty.cat.R;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends BillingActivity {
    /**
     * Only writes the message to the log.
     */
    public static void sendStatistics(String message) {
        Log.e("fff", "sendStatistics" + message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash view is added before the parent's onCreate runs.
        showSplash();
        super.onCreate(savedInstanceState);

        // The handler is built on the main thread, so the tick and all commands run there. The
        // first tick arrives about one second after onCreate.
        jniHandler = new CheckJniHandler();
        Message msg = new Message();
        // 20000 marks the tick message. Every other what value is treated as a command in the
        // switch below.
        msg.what = 20000;
        jniHandler.sendMessageDelayed(msg, 1000);

        // Tick 3 passes CJni.game to Cocos2dxHelper.init, so it must be assigned here, before that
        // tick runs.
        CJni.game = this;
        init();

        createNotificationChannel();

        Calendar toNotifyTime = Calendar.getInstance();
        // The launch time in epoch milliseconds. commit writes it synchronously before onCreate
        // goes on.
        long startTime = toNotifyTime.getTimeInMillis();

        SharedPreferences mSharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putLong("start_time", startTime);
        mEditor.commit();


        // Chooses today's alarm time. A launch at 07:30 (hour 7 < 8) gives 10:00, and one at 09:00
        // gives 20:00. A launch at 21:00 also gives 20:00 today, which is already past, so
        // AlarmManager fires the alarm at once.
        if (toNotifyTime.get(Calendar.HOUR_OF_DAY) < 8) {
            toNotifyTime.set(Calendar.HOUR_OF_DAY, 10);
            toNotifyTime.set(Calendar.MINUTE, 0);
            toNotifyTime.set(Calendar.SECOND, 0);
        } else {
            toNotifyTime.set(Calendar.HOUR_OF_DAY, 20);
            toNotifyTime.set(Calendar.MINUTE, 0);
            toNotifyTime.set(Calendar.SECOND, 0);
        }

        // The action is notificationPrefix plus "_NOTIFICATION_MESSAGE"; with notificationPrefix
        // "168" it reads "168_NOTIFICATION_MESSAGE".
        Intent notificationReceiver = new Intent(getApplicationContext(), NotificationReceiver.class);
        notificationReceiver.setAction(AppConfig.notificationPrefix + "_NOTIFICATION_MESSAGE");
        // Request code 0 with the same action yields an equal PendingIntent on every launch.
        // AlarmManager.set replaces an earlier alarm for an equal PendingIntent, so only one is
        // pending at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, notificationReceiver, PendingIntent.FLAG_IMMUTABLE);
        getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, toNotifyTime.getTimeInMillis(), pendingIntent);
    }

    private ImageView splashView = null;
    /**
     * Created in onCreate. cppMsgSendToJava dereferences it, so commands cannot be posted before
     * then.
     */
    CheckJniHandler jniHandler;
    /**
     * Tick counter. It rises by one per tick, about once a second, and is the time base for the ad
     * spacing checks.
     */
    int count = 0;
    /**
     * Value of count when the last interstitial or tap ad was requested. Zero means none yet. Both
     * ad kinds share it, so either one resets the gap for both.
     */
    int lastShowAd = 0;
    /**
     * Set by the video-ad command and consumed by the next tick. The video is shown up to a second
     * after the request, once per request.
     */
    boolean showVideo = false;

    private void showSplash() {
        splashView = new ImageView(this);
        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image covers the whole window, stretched by FIT_XY.
        addContentView(splashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Hides the splash without removing it, so calling it again on tick 5 does nothing new.
     */
    public void hideSplash() {
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
        }
    }

    /**
     * The channel id, its name and its description all use the app_name string.
     */
    private void createNotificationChannel() {
        // Notification channels exist only on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }


    @Override
    public void onVideoAdComplete(){
        super.onVideoAdComplete();
        Log.e("onVideoAdComplete", "onVideoAdComplete");
        sendVideoWatched("");
    }

    /**
     * Takes a package id, not a full link, and opens its market details page. startActivity throws
     * ActivityNotFoundException when nothing handles market: links.
     */
    public void openPlayScreen(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
        startActivity(i);
    }

    /**
     * Handles ticks and commands on the main thread. Everything in handleMessage sits in a try
     * block whose catch is empty, so any exception ends only the current message.
     */
    class CheckJniHandler extends Handler {
        public CheckJniHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                if (msg.what == 20000) {
                    // Reposting is the first step, so an exception later in this branch does not
                    // end the loop.
                    Message newmsg = new Message();
                    newmsg.what = 20000;
                    jniHandler.sendMessageDelayed(newmsg, 1000);
                    // The first tick raises count to 1, so tick n happens about n seconds after
                    // onCreate.
                    count++;

                    // Runs on ticks 4 and 5, about four seconds after start, once the engine
                    // helper was initialized on tick 3.
                    if (count > 3 && count <= 5) {
                        hideSplash();
                    }

                    // Runs only on tick 3. If init throws, the inner catch takes the exception and
                    // nothing retries, because count never returns to 3.
                    if (count == 3) {
                        try {
                            Cocos2dxHelper.init(CJni.game);
                            TalkingDataSDK.getOAID(Game.this);
                        } catch (Exception e) {
                        }
                    }
                    // First ad load, one tick after the splash is first hidden.
                    if (count == 5) {
                        loadTTAds();
                    }
                    // Fires on ticks 5, 8, 11 and so on (for 8, 8 % 3 = 2). Native code gets fresh
                    // video and offerwall readiness every three seconds.
                    if (count % 3 == 2 && count >= 5) {
                        if (isVideoAdReady()) {
                            Game.sendVideoStatus(1);
                        } else {
                            Game.sendVideoStatus(0);
                        }
                        if (isOfferwallReady()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }
                    }


                    if (showVideo) {
                        showVideo = false;
                        showVideoAd();
                    }
                } else {
                    // Commands posted by cppMsgSendToJava arrive here in the order they were
                    // posted.
                    switch (msg.what) {
                        case CJni.ANDROID_MSG_GOOD:
                            Log.e("fff", "##### show good");
                            String goodPackage = getPackageName();
                            Intent goodIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + goodPackage));
                            startActivity(goodIntent);
                            break;
                        case CJni.ANDROID_MSG_SHARE:
                            // The share text is the content string, the app name, and a Play Store
                            // link built from this package name.
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_SUBJECT,
                                    getResources().getString(R.string.subject));
                            String sharetext = getResources().getString(R.string.content)
                                    + " "
                                    + getResources().getString(com.bytedance.R.string.app_name)
                                    + " \n https://play.google.com/store/apps/details?id=" + getPackageName();

                            share.putExtra(Intent.EXTRA_TEXT, sharetext); // 把分享的文字传过去
                            startActivity(Intent.createChooser(share,
                                    getResources().getString(R.string.title))); // 目标应用选择对话框的标题
                            break;
                        // This command closes the activity and shows no dialog.
                        case CJni.ANDROID_MSG_SHOW_DIALOG:
                            Game.this.finish();
                            break;
                        case CJni.ANDROID_MSG_SHOW_AD:
                            Log.e("fff", "##### show ad");
                            // Allows the ad only after more than 20 ticks. With lastShowAd 10,
                            // count 30 is skipped (gap 20) and count 31 is shown. A request before
                            // the first tick stores 0, which still counts as none yet.
                            if (count - lastShowAd > 20 || lastShowAd == 0) {
                                showInterstitialAd();
                                lastShowAd = count;
                            }
                            break;
                        // Only logs. The store page opens for ANDROID_MSG_GOTO_RATE.
                        case CJni.ANDROID_MSG_SHOW_RATE:
                            Log.e("fff", "##### show rate");
                            break;
                        case CJni.ANDROID_MSG_SHOW_MORE:
                            Log.e("fff", "##### show more");
                            showMore();
                            break;
                        // The video is not shown here. The flag is picked up by the next tick.
                        case CJni.ANDROID_MSG_SHOW_VIDEO_AD:
                            Log.e("fff", "##### show video ad");
                            showVideo = true;
                            break;
                        // Uses the same 20-tick spacing and the same lastShowAd as the
                        // interstitial command.
                        case CJni.ANDROID_MSG_SHOW_TAP_AD:
                            if ((count - lastShowAd > 20 || lastShowAd == 0)) {
                                showTapAd();
                                lastShowAd = count;
                            }
                            break;
                        case CJni.ANDROID_MSG_SHOW_OFFWALL:
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            showOfferwall();
                            break;
                        case CJni.ANDROID_MSG_GOTO_RATE:
                            String url = getPackageName();
                            Intent mintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
                            startActivity(mintent);
                            break;
                        case CJni.ANDROID_MSG_SHOW_START_AD:
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // appOpenManager is null until the app-open ad manager's onStart
                            // assigns it.
                            if (CJni.appOpenManager != null) {
                                CJni.appOpenManager.showAdIfAvailable();
                            }
                            break;
                        // Codes 51 to 89 buy item what - 50, so 51 buys item 1 and 89 buys item
                        // 39.
                        case 51:
                            buyItem(51 - 50);
                            break;
                        case 52:
                            buyItem(52 - 50);
                            break;
                        case 53:
                            buyItem(53 - 50);
                            break;
                        case 54:
                            buyItem(54 - 50);
                            break;
                        case 55:
                            buyItem(55 - 50);
                            break;
                        case 56:
                            buyItem(56 - 50);
                            break;
                        case 57:
                            buyItem(57 - 50);
                            break;
                        case 58:
                            buyItem(58 - 50);
                            break;
                        case 59:
                            buyItem(59 - 50);
                            break;
                        case 60:
                            buyItem(60 - 50);
                            break;
                        case 61:
                            buyItem(61 - 50);
                            break;
                        case 62:
                            buyItem(62 - 50);
                            break;
                        case 63:
                            buyItem(63 - 50);
                            break;
                        case 64:
                            buyItem(64 - 50);
                            break;
                        case 65:
                            buyItem(65 - 50);
                            break;
                        case 66:
                            buyItem(66 - 50);
                            break;
                        case 67:
                            buyItem(67 - 50);
                            break;
                        case 68:
                            buyItem(68 - 50);
                            break;
                        case 69:
                            buyItem(69 - 50);
                            break;
                        case 70:
                            buyItem(70 - 50);
                            break;
                        case 71:
                            buyItem(71 - 50);
                            break;
                        case 72:
                            buyItem(72 - 50);
                            break;
                        case 73:
                            buyItem(73 - 50);
                            break;
                        case 74:
                            buyItem(74 - 50);
                            break;
                        case 75:
                            buyItem(75 - 50);
                            break;
                        case 76:
                            buyItem(76 - 50);
                            break;
                        case 77:
                            buyItem(77 - 50);
                            break;
                        case 78:
                            buyItem(78 - 50);
                            break;
                        case 79:
                            buyItem(79 - 50);
                            break;
                        case 80:
                            buyItem(80 - 50);
                            break;
                        case 81:
                            buyItem(81 - 50);
                            break;
                        case 82:
                            buyItem(82 - 50);
                            break;
                        case 83:
                            buyItem(83 - 50);
                            break;
                        case 84:
                            buyItem(84 - 50);
                            break;
                        case 85:
                            buyItem(85 - 50);
                            break;
                        case 86:
                            buyItem(86 - 50);
                            break;
                        case 87:
                            buyItem(87 - 50);
                            break;
                        case 88:
                            buyItem(88 - 50);
                            break;
                        case 89:
                            buyItem(89 - 50);
                            break;
                        // Codes 90 to 109 map through what + 40 - 90, which is also what - 50. So
                        // 90 buys item 40 and 109 buys item 59, continuing the run above.
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            buyItem(msg.what + 40 - 90);
                            break;

                        // Loads the three TT ads, then an IronSource interstitial only if none is
                        // ready, then the AdMob ads.
                        case CJni.ANDROID_MSG_LOAD_ADS:
                            loadTTAds();
                            Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                            if (!IronSource.isInterstitialReady()) {
                                IronSource.loadInterstitial();
                            }

                            loadAdmobAds();
                            break;
                        // Unknown codes are ignored.
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Asks for 5-6-5 red, green and blue bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Game should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posting hands the command to the main-thread handler, so it runs there after any earlier
     * messages rather than on the caller's thread.
     */
    public void cppMsgSendToJava(int event) {
        Message msg = new Message();
        msg.what = event;
        jniHandler.sendMessage(msg);
    }


    public void showNativeMid() {
    }

    public void winLevel(int level) {
    }

    // Divides the value by the screen density, rounding to the nearest integer.
    public static int Snapshot(Context context, float pixels) {
        // Example: 301 pixels at density 2.0 gives 150.5 + 0.5 = 151.0, so 151.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) ((pixels / metrics.density) + 0.5F);
    }

    /**
     * Only logs.
     */
    public void hideNativeMid() {
        Log.e("fff", "############# hideNative ");
    }

    /**
     * Reports the item to native code directly, without going through buyItem.
     */
    public static void DebugBuyItem(int item) {
        Log.e("fff", "#####DebugBuyItem = " + item);
        notifyItemBought(item);
    }

    /**
     * Passes the coin count straight to native code.
     */
    public static void notifyUnhealthyMemberwiseCoins(int coins) {
        Log.e("fff", "#####notifyUnhealthyMemberwiseCoins = " + coins);
        notifyOfferwallCoinsGot(coins);
    }


    /**
     * These methods are implemented in native code. Calling one before its library is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void notifyItemBought(int item);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void sendVideoWatched(String message);

    /**
     * Sent every third tick from tick 5, with 1 when a video ad is ready and 0 when it is not.
     */
    public static native void sendVideoStatus(int status); //1 ready

    public static native void sendOfferwallStatus(int status); //1 ready

    public static native void notifyShowOurBigAd(int event);


    /**
     * Runs on tick 5 and again on each ANDROID_MSG_LOAD_ADS command, so the three loaders can run
     * more than once. They run in the order listed.
     */
    public void loadTTAds() {
        Log.e("fff", "#############################loadTTAds#######################");
        loadTTFullScreenVideoAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }

    public void loadNativeAd() {
    }
}
