/*
 * Stand-in for the ad service's Ad type, which is not rebuilt here: what the listener callbacks
 * are handed.
 */
package com.facebook.ads;

public interface Ad {
}
