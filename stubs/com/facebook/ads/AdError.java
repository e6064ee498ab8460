/*
 * Stand-in for the ad service's error type, which is not rebuilt here: only handed to onError,
 * which the stand-in never calls.
 */
package com.facebook.ads;

public class AdError {
}
