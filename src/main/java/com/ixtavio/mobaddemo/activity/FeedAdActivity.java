/*
 * Manages one feed ad with the same show and hide flow as Feed2AdActivity, but it never notifies
 * the page. The constructor preloads the ad. showFeedAd reveals a loaded ad or else asks the SDK
 * to load and show it. destroyFeedAd and a dismissal both clear mFeedIsShow and preload again.
 * onAdReady applies mFeedIsShow, so a preload that finishes after hiding leaves the ad hidden
 * until showFeedAd sets the flag.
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

public class FeedAdActivity implements IHNAdListener{
    private static final String TAG = "FeedAdActivity";
    private MainActivity _mainActivity;
    private HNAd feedAd = null;
    /**
     * Wanted visibility; onAdReady applies it to whichever load finishes, whether started by the
     * constructor, showFeedAd or a reload.
     */
    private boolean mFeedIsShow = false;
    public FeedAdActivity(MainActivity mainActivity){
        _mainActivity = mainActivity;

        if(null == feedAd) {
            feedAd = new HNAd(_mainActivity,this,HNAdType.FEED);
        }
        feedAd.loadAd("1000002420");//加载广告
    }

    public void showFeedAd() {
        if(null == feedAd) {
            feedAd = new HNAd(_mainActivity,this,HNAdType.FEED);
        }
        mFeedIsShow = true;
        // Example: once the constructor's preload has reported ready, this branch just switches
        // visibility on; before that, showAd performs both the load and the display.
        if(feedAd.isReady()){
            feedAd.setVisibility(mFeedIsShow);//设置横幅是否显示 true时显示
        }else{
            feedAd.showAd("1000002420");
        }
    }
    /**
     * Hides the ad and immediately preloads a replacement for the next showFeedAd.
     */
    public void destroyFeedAd() {
        mFeedIsShow = false;
        feedAd.setVisibility(mFeedIsShow);
        feedAd.loadAd("1000002420");
    }

    @Override
    public void onAdShow() {
        Log.i(TAG,"FeedAd onAdShow");
    }

    @Override
    public void onAdFailed(HNAdError error) {
        Log.i(TAG,"FeedAd onAdFailed: "+error.toString());
    }

    @Override
    public void onAdReady() {
        Log.i(TAG,"FeedAd onAdReady");
        feedAd.setVisibility(mFeedIsShow);//设置横幅是否显示 true时显示
    }

    @Override
    public void onAdClick() {
        Log.i(TAG,"FeedAd onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG,"FeedAd onAdDismissed");
        // Clearing the flag before reloading keeps the freshly loaded ad hidden when onAdReady
        // fires for it.
        mFeedIsShow = false;
        feedAd.loadAd("1000002420");
    }

    @Override
    public void onAdReward() {
        Log.i(TAG,"FeedAd onAdReward");
    }

    public void onStart(){
        if(null != feedAd) {
            feedAd.onStart();
        }
    }
    public void onRestart(){
        if(null != feedAd) {
            feedAd.onRestart();
        }
    }

    public void onResume(){
        if(null != feedAd) {
            feedAd.onResume();
        }
    }
    public void onPause(){
        if(null != feedAd) {
            feedAd.onPause();
        }
    }
    public void onStop(){
        if(null != feedAd) {
            feedAd.onStop();
        }
    }
    public void onDestroy(){
        if(null != feedAd) {
            feedAd.onDestroy();
        }
    }
    public void onNewIntent(Intent intent){
        if(null != feedAd) {
            feedAd.onNewIntent(intent);
        }
    }
    public void onSaveInstanceState(Bundle outState){
        if(null != feedAd) {
            feedAd.onSaveInstanceState(outState);
        }
    }
    public void onConfigurationChanged(Configuration newConfig){
        if(null != feedAd) {
            feedAd.onConfigurationChanged(newConfig);
        }
    }
}
