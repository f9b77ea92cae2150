// Stand-in for the ad library's start-up status, which is not served here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
