/*
 * Stand-in for the ad SDK (not the real SDK): the kinds of ad the app asks for.
 */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER,
    FEED,
    FULLVIDEO
}
