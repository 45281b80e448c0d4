// Stand-in for Google Mobile Ads' AdListener (not served): the ad's callbacks, empty by default.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
