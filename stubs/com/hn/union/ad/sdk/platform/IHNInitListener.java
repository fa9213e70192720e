/*
 * Stand-in for the ad SDK (not the real SDK): what a plug-in tells the SDK about its start.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNInitListener {
    void onSuccess();

    void onFail(HNAdError error);
}
