// Stand-in for the ironSource mediation SDK, which no registry here serves: its ad units are
// available once initialised, its interstitial once loaded, and a show runs the listener through to
// close (a rewarded video grants its reward, an offerwall show grants one credit).
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
