/*
 * Stand-in for an ad service's class, which is not rebuilt here: the code only declares a field of
 * this type.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
