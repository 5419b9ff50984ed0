// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a load hands its
// callback a loaded ad later on the main thread, and a show runs the callbacks through to close.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
