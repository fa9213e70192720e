/*
 * Handles a full-screen video ad with two flags: isShowVideo records that a display was asked for,
 * and isHaveVideo that a load finished while no display was wanted. showVideo shows the ad at once
 * when a video is held and otherwise loads one. onAdReady then shows it if a display is pending,
 * or else just marks it as held. The constructor preloads through showVideo(false). Dismissal
 * reloads for next time, and dismissal and failure both report back to the page through
 * callJsFunction.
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

public class FullVideoActivity implements IHNAdListener{
    private static final String TAG = "FullVideoActivity";
    private MainActivity _mainActivity;
    private HNAd rewardVideoAd = null;
    private boolean isHaveVideo = false;
    private boolean isShowVideo = false;
    private String adId = "1000002419";
    public FullVideoActivity(MainActivity mainActivity){
        _mainActivity = mainActivity;
        showVideo(false);
    }

    /**
     * Trace: the constructor's showVideo(false) loads with nothing pending, so onAdReady sets
     * isHaveVideo and a later showVideo(true) calls showAd straight away; if showVideo(true)
     * arrives before that load completes, it calls loadAd again and onAdReady shows the ad because
     * isShowVideo is now true.
     */
    public void showVideo(boolean showAd) {
        if(null == rewardVideoAd) {
            rewardVideoAd = new HNAd(_mainActivity,this,HNAdType.FULLVIDEO);
        }
        isShowVideo = showAd;
        if(isHaveVideo){
            rewardVideoAd.showAd(adId);//插屏广告
        }else{
            rewardVideoAd.loadAd(adId);//加载广告
        }
    }

    @Override
    public void onAdShow() {
        Log.i(TAG,"fullRewardVideo onAdShow");
        _mainActivity.callJsFunction("onShowAd","");
    }

    @Override
    public void onAdFailed(HNAdError error) {
        Log.i(TAG,"fullRewardVideo onAdFailed: "+error.toString());
        // Dropping the pending request stops a later onAdReady from showing the ad unasked;
        // endInterstitialAd is also the event a dismissal ends with.
        isShowVideo = false;
        _mainActivity.callJsFunction("endInterstitialAd","");
    }

    @Override
    public void onAdReady() {
        Log.i(TAG, "fullRewardVideo onAdReady");
        if(isShowVideo){
            rewardVideoAd.showAd(adId);//插屏广告
        }else{
            isHaveVideo = true;
        }
    }

    @Override
    public void onAdClick() {
        Log.i(TAG,"fullRewardVideo onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG,"fullRewardVideo onAdDismissed");
        // Clearing the request before reloading makes the coming onAdReady only mark the video as
        // held instead of showing it.
        isShowVideo = false;
        if(null != rewardVideoAd) {
            rewardVideoAd.loadAd(adId);
        }
        // The page receives onFullVideoCloseAd and then endInterstitialAd, in that order.
        _mainActivity.callJsFunction("onFullVideoCloseAd","");
        _mainActivity.callJsFunction("endInterstitialAd","");
    }

    @Override
    public void onAdReward() {
        Log.i(TAG,"fullRewardVideo onAdReward");
    }

    public void onStart(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onStart();
        }
    }
    public void onRestart(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onRestart();
        }
    }

    public void onResume(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onResume();
        }
    }
    public void onPause(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onPause();
        }
    }
    public void onStop(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onStop();
        }
    }
    public void onDestroy(){
        if(null != rewardVideoAd) {
            rewardVideoAd.onDestroy();
        }
    }
    public void onNewIntent(Intent intent){
        if(null != rewardVideoAd) {
            rewardVideoAd.onNewIntent(intent);
        }
    }
    public void onSaveInstanceState(Bundle outState){
        if(null != rewardVideoAd) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
    }
    public void onConfigurationChanged(Configuration newConfig){
        if(null != rewardVideoAd) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
    }
}
