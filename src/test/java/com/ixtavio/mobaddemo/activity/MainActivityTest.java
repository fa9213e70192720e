/*
 * Drives MainActivity under Robolectric as the page would, by calling the JsBridge object the web
 * view registered, and watches two outputs: which ad placeholder views are visible in the content
 * view, and which scripts the activity sends back to the page. Ad views are found by tag, since
 * the ad stub tags each view with the id it was shown with. The told helper drains the main looper
 * after each step, so every assertion sees only the scripts that step produced. The lifecycle test
 * instead spies on the four helpers to prove every callback reaches each one.
 */
package com.ixtavio.mobaddemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hn.union.ad.sdk.platform.HNAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String BANNER = "1000002161";
    private static final String FEED = "1000002420";
    private static final String FEED2 = "1000003946";
    private static final String VIDEO = "1000002419";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup content;
    private ShadowWebView page;
    private MainActivity.JsBridge bridge;

    @Before
    public void start() {
        // told() at the end drains what start-up queued, so scripts and tasks from loading are not
        // counted against a test's first step.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        page = shadowOf((WebView) ((X5WebView) content.getChildAt(0)).getView());
        bridge = (MainActivity.JsBridge) page.getJavascriptInterface("android");
        told();
    }

    @Test
    public void startShowsThePageFullScreenWithItsBridge() {
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        View webView = content.getChildAt(0);
        assertTrue(webView instanceof X5WebView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().height);
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        assertTrue(bridge != null);
        WebSettings settings = ((WebView) ((X5WebView) webView).getView()).getSettings();
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
    }

    @Test
    public void bannerShowsHidesAndComesBackAfterTheUserClosesIt() throws InterruptedException {
        bridge.showBannerAd();
        told();
        assertTrue(shown(BANNER));
        bridge.destroyBanner();
        told();
        assertFalse(shown(BANNER));

        bridge.showBannerAd();
        told();
        close(BANNER);
        assertFalse(shown(BANNER));
        // The banner is expected to come back by itself after Close; the loop gives it up to 20
        // seconds of wall time, draining the main looper every 100 ms, and fails only if it is
        // still hidden then.
        long end = System.currentTimeMillis() + 20_000;
        while (!shown(BANNER) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            told();
        }
        assertTrue(shown(BANNER));
    }

    @Test
    public void feedAdIsPreloadedHiddenAndShowsOnlyWhenThePageAsks() {
        assertFalse(shown(FEED));
        bridge.showFeedAd();
        told();
        assertTrue(shown(FEED));
        bridge.destroyFeedAd();
        told();
        assertFalse(shown(FEED));

        bridge.showFeedAd();
        told();
        close(FEED);
        told();
        assertFalse(shown(FEED));
    }

    @Test
    public void feed2AdTellsThePageOnClickCloseAndFailure() {
        assertFalse(shown(FEED2));
        bridge.showFeed2Ad();
        // Showing the second feed ad tells the page nothing; only a click, a Close or a failure
        // sends onFeedCloseAd(''), each exactly once.
        assertEquals(List.of(), told());
        assertTrue(shown(FEED2));

        content.findViewWithTag(FEED2).performClick();
        assertEquals(List.of("onFeedCloseAd('')"), told());
        close(FEED2);
        assertEquals(List.of("onFeedCloseAd('')"), told());
        assertFalse(shown(FEED2));
        activity.feed2AdActivity.onAdFailed(new HNAdError(1, "no fill"));
        assertEquals(List.of("onFeedCloseAd('')"), told());

        // Show and destroy are queued back to back before draining, so destroy must win even when
        // it runs right after the show.
        bridge.showFeed2Ad();
        bridge.destroyFeed2Ad();
        told();
        assertFalse(shown(FEED2));
    }

    @Test
    public void fullVideoTellsThePageWhenShownClosedOrFailed() {
        assertFalse(shown(VIDEO));
        bridge.showVideo();
        // Showing the video sends onShowAd(''); Close sends onFullVideoCloseAd('') then
        // endInterstitialAd('') in that order, and a failure sends only endInterstitialAd('').
        assertEquals(List.of("onShowAd('')"), told());
        View video = content.findViewWithTag(VIDEO);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        assertTrue(shown(VIDEO));

        close(VIDEO);
        assertEquals(List.of("onFullVideoCloseAd('')", "endInterstitialAd('')"), told());
        assertFalse(shown(VIDEO));
        bridge.showVideo();
        assertEquals(List.of("onShowAd('')"), told());
        assertTrue(shown(VIDEO));

        activity.fullVideoActivity.onAdFailed(new HNAdError(1, "no fill"));
        assertEquals(List.of("endInterstitialAd('')"), told());
    }

    @Test
    public void lifecycleReachesEachAd() {
        // Only create, not setup, so the spies replace the helpers before onStart; setup would
        // already have run start and resume on the originals.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        activity.banner2Activity = spy(activity.banner2Activity);
        activity.feedAdActivity = spy(activity.feedAdActivity);
        activity.feed2AdActivity = spy(activity.feed2AdActivity);
        activity.fullVideoActivity = spy(activity.fullVideoActivity);
        Object[] ads = {activity.banner2Activity, activity.feedAdActivity, activity.feed2AdActivity,
                activity.fullVideoActivity};

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.start().resume().pause().stop().restart().resume()
                .newIntent(new Intent()).saveInstanceState(new Bundle()).configurationChange(landscape)
                .pause().stop().destroy();
        // The same instance after configurationChange shows the activity handled the landscape
        // change itself rather than being recreated, which is what lets onConfigurationChanged
        // reach the spies.
        assertSame(activity, controller.get());

        // Compared as sets of method names, so counts and order are not checked, but any other
        // method called on a helper, such as a show call, makes the sets differ.
        Set<String> expected = new TreeSet<>(Arrays.asList("onStart", "onRestart", "onResume", "onPause",
                "onStop", "onDestroy", "onNewIntent", "onSaveInstanceState", "onConfigurationChanged"));
        for (Object ad : ads) {
            Set<String> reached = new TreeSet<>();
            mockingDetails(ad).getInvocations().forEach(i -> reached.add(i.getMethod().getName()));
            assertEquals(ad.getClass().getSimpleName(), expected, reached);
        }
    }

    private boolean shown(String adId) {
        View ad = content.findViewWithTag(adId);
        return ad != null && ad.getVisibility() == View.VISIBLE;
    }

    private void close(String adId) {
        LinearLayout ad = content.findViewWithTag(adId);
        // Child 1 is the Close button, because the stub adds the label first and the button
        // second.
        Button close = (Button) ad.getChildAt(1);
        assertEquals("Close", close.getText().toString());
        close.performClick();
    }

    /** Runs the main thread's pending tasks; gives each call the page was told, in order. */
    private List<String> told() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<String> calls = new ArrayList<>();
        String last = page.getLastEvaluatedJavascript();
        while (!looper.isIdle()) {
            looper.runOneTask();
            String js = page.getLastEvaluatedJavascript();
            // Compares references, not text: each callJsFunction builds a new string, so the same
            // script sent twice still counts twice, while a task that evaluates nothing leaves
            // last unchanged. Two evaluations within one task show up as the last one only.
            if (js != last) {
                calls.add(js);
                last = js;
            }
        }
        return calls;
    }
}
