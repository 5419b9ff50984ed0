// Stand-in for the ironSource mediation SDK, which no registry here serves: its ad units are
// available once initialised, its interstitial once loaded, and a show runs the listener through to
// close (a rewarded video grants its reward, an offerwall show grants one credit).
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig configObj = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    /** Credits always reach the offerwall listener in this stand-in. */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
