/*
 * Stand-in for the ad SDK (not the real SDK): no network, no fill rules, no failures.
 * A loaded ad is ready at once; a shown ad is a plain placeholder over the activity's
 * content (banner: a strip at the bottom, feed: a box, full video: the whole screen),
 * with a label and a Close button. A tap on it is a click; Close hides it and dismisses.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adId;
    private boolean ready;
    private View adView;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        adId = id;
        ready = true;
        mainHandler.post(listener::onAdReady);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        adId = id;
        ready = true;
        show();
        listener.onAdShow();
    }

    public void setVisibility(boolean visible) {
        if (!ready) {
            return;
        }
        if (visible) {
            show();
        } else if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
        ready = false;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    private void show() {
        if (adView == null) {
            adView = createAdView();
        }
        adView.setVisibility(View.VISIBLE);
        adView.bringToFront();
    }

    private View createAdView() {
        float dp = activity.getResources().getDisplayMetrics().density;
        String label;
        int colour;
        FrameLayout.LayoutParams params;
        switch (type) {
            case BANNER:
                label = "Banner ad";
                colour = 0xFF1565C0;
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp), Gravity.BOTTOM);
                break;
            case FEED:
                label = "Feed ad";
                colour = 0xFF2E7D32;
                params = new FrameLayout.LayoutParams((int) (300 * dp), (int) (250 * dp), Gravity.CENTER);
                break;
            default:
                label = "Full-screen video ad";
                colour = 0xFF212121;
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
        }
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(type == HNAdType.BANNER ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setTag(adId);
        view.setOnClickListener(v -> listener.onAdClick());

        TextView text = new TextView(activity);
        text.setText(label + " " + adId);
        text.setTextColor(Color.WHITE);
        view.addView(text);

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            listener.onAdDismissed();
        });
        view.addView(close);

        activity.addContentView(view, params);
        return view;
    }
}
