package com.solbenor.lessonsinlife;

public final class BuildConfig {
    // AdMob's published test ad unit for interstitials.
    public static final String more_interstitial = "ca-app-pub-3940256099942544/1033173712";
}
