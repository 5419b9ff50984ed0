// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a load hands its
// callback a loaded ad later on the main thread, and a show runs the callbacks through to close.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
