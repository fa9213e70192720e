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
    private HNAd rewardVideoAd = null;
    private boolean mFeedIsShow = false;
    public FeedAdActivity(MainActivity mainActivity){
        _mainActivity = mainActivity;

        if(null == rewardVideoAd) {
            rewardVideoAd = new HNAd(_mainActivity,this,HNAdType.FEED);
        }
        rewardVideoAd.loadAd("1000002420");//加载广告
    }

    public void showFeedAd() {
        if(null == rewardVideoAd) {
            rewardVideoAd = new HNAd(_mainActivity,this,HNAdType.FEED);
        }
        mFeedIsShow = true;
        if(rewardVideoAd.isReady()){
            rewardVideoAd.setVisibility(mFeedIsShow);//设置横幅是否显示 true时显示
        }else{
            rewardVideoAd.showAd("1000002420");
        }
    }
    public void destroyFeedAd() {
        mFeedIsShow = false;
        rewardVideoAd.setVisibility(mFeedIsShow);
        rewardVideoAd.loadAd("1000002420");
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
        rewardVideoAd.setVisibility(mFeedIsShow);//设置横幅是否显示 true时显示
    }

    @Override
    public void onAdClick() {
        Log.i(TAG,"FeedAd onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.i(TAG,"FeedAd onAdDismissed");
        mFeedIsShow = false;
        rewardVideoAd.loadAd("1000002420");
    }

    @Override
    public void onAdReward() {
        Log.i(TAG,"FeedAd onAdReward");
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
