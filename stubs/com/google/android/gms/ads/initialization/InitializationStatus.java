// Stand-in for AdMob's InitializationStatus: the (empty) result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
