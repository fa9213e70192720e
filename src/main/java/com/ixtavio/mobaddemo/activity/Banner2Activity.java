/*
 * Wraps one banner ad from the HN ad SDK for MainActivity. The first showBannerAd call creates and
 * requests the ad, and later calls only toggle its visibility. The _visible flag records the
 * wanted state. It is reapplied whenever the ad reports ready, and again by a one-shot timer 15
 * seconds after a dismissal. The lifecycle methods pass the host activity's callbacks to the ad
 * once it exists.
 */
package com.ixtavio.mobaddemo.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Banner2Activity implements IHNAdListener{
    private static final String TAG = "BannerActivity";
    private MainActivity _mainActivity;
    private HNAd bannerAd = null;
    /**
     * Wanted visibility, set by showBannerAd and destroyBanner and reapplied in onAdReady and the
     * dismissal timer, so an ad that finishes loading late appears in whichever state was last
     * asked for.
     */
    private boolean _visible = true;

    /**
     * Pending dismissal timer, or null when none; volatile because the timer thread clears it
     * while UI callbacks read it.
     */
    private volatile ScheduledFuture scheduledFuture = null;
    public Banner2Activity(MainActivity mainActivity){
        _mainActivity = mainActivity;
    }

    public void showBannerAd(){
        // Only the first call creates and requests the ad; later calls just make the existing
        // banner visible again.
        if(bannerAd == null) {
            bannerAd = new HNAd(_mainActivity, this, HNAdType.BANNER);
            bannerAd.showAd("1000002161");
        }
        _visible = true;
        bannerAd.setVisibility(_visible);
    }

    /**
     * Hides the banner without releasing it, so showBannerAd can show it again.
     */
    public void destroyBanner() {
        _visible = false;
        bannerAd.setVisibility(_visible);
    }

    @Override
    public void onAdShow() {
        Log.i(TAG,"banner onAdShow");
    }

    @Override
    public void onAdFailed(HNAdError error) {
        Log.i(TAG,"banner onAdFailed: "+error.toString());
    }

    @Override
    public void onAdReady() {
        Log.i(TAG, "banner onAdReady");
        bannerAd.setVisibility(_visible);
    }

    @Override
    public void onAdClick() {
        Log.i(TAG,"banner onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG,"banner onAdDismissed");
        // A dismissal while a timer is already pending schedules nothing, so repeated dismissals
        // within 15 seconds restore visibility only once.
        if(scheduledFuture == null) {
            final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            // restore the banner's visibility after 15 seconds, then stop the task and its thread
            Runnable refreshTask = new Runnable() {
                @Override
                public void run() {
                    // setVisibility is posted to the UI thread because this runner executes on the
                    // executor's own thread.
                    _mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerAd.setVisibility(_visible);
                        }
                    });
                    // Cancelling its own future after the first run turns the fixed-rate schedule
                    // into a single delayed run; the 15-second initial delay gives the assignment
                    // below time to complete first.
                    scheduledFuture.cancel(true);
                    scheduledFuture = null;
                    executor.shutdown();
                }
            };
            scheduledFuture = executor.scheduleAtFixedRate(
                    refreshTask,
                    15,// 15 seconds
                    15,// 15 seconds
                    TimeUnit.SECONDS);
        }
    }

    @Override
    public void onAdReward() {
        Log.i(TAG,"banner onAdReward");
    }

    /**
     * Each lifecycle forwarder below skips the call while no ad has been created yet.
     */
    public void onStart(){
        if(null != bannerAd) {
            bannerAd.onStart();
        }
    }
    public void onRestart(){
        if(null != bannerAd) {
            bannerAd.onRestart();
        }
    }

    public void onResume(){
        if(null != bannerAd) {
            bannerAd.onResume();
        }
    }
    public void onPause(){
        if(null != bannerAd) {
            bannerAd.onPause();
        }
    }
    public void onStop(){
        if(null != bannerAd) {
            bannerAd.onStop();
        }
    }
    public void onDestroy(){
        if(null != bannerAd) {
            bannerAd.onDestroy();
        }
    }
    public void onNewIntent(Intent intent){
        if(null != bannerAd) {
            bannerAd.onNewIntent(intent);
        }
    }
    public void onSaveInstanceState(Bundle outState){
        if(null != bannerAd) {
            bannerAd.onSaveInstanceState(outState);
        }
    }
    public void onConfigurationChanged(Configuration newConfig){
        if(null != bannerAd) {
            bannerAd.onConfigurationChanged(newConfig);
        }
    }
}
