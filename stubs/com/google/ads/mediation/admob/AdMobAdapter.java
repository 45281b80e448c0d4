// Stand-in for Google Mobile Ads' AdMobAdapter (not served): the key for AdMob's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
