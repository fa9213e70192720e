/*
 * Hosts a local HTML page in a full-screen X5WebView and lets the page drive four ad helpers
 * through a JavaScript bridge named android. onCreate builds the helpers before it registers the
 * bridge and loads the page, so every bridge call finds them set. Bridge methods switch to the UI
 * thread before they touch a helper, and callJsFunction sends results back as script calls posted
 * to the web view. Each lifecycle callback and configuration change is forwarded to all four
 * helpers in one fixed order.
 */
package com.ixtavio.mobaddemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class MainActivity extends Activity {
    private X5WebView webView;
    /**
     * Package-private and not final: the lifecycle methods read these fields on every call, so
     * MainActivityTest can swap in spies after onCreate and still see each callback arrive.
     */
    Banner2Activity banner2Activity;
    FeedAdActivity feedAdActivity;
    Feed2AdActivity feed2AdActivity;
    FullVideoActivity fullVideoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new X5WebView(this);
        setContentView(webView);

        banner2Activity = new Banner2Activity(this);
        feedAdActivity = new FeedAdActivity(this);
        feed2AdActivity = new Feed2AdActivity(this);
        fullVideoActivity = new FullVideoActivity(this);

        // The page's script calls this object as android; it is added before loadUrl so the
        // interface exists when the page loads.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.loadUrl("file:///android_asset/index.html");
    }

    /** Runs name('arg') in the page, on the UI thread. */
    public void callJsFunction(final String name, final String arg) {
        // Posting to the web view's queue lets any thread call this, since evaluateJavascript must
        // run on the UI thread. The arg is placed between single quotes as it is, so for name
        // onShowAd and an empty arg the page runs onShowAd(''). No result callback is passed, so
        // any value the function returns is dropped.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(name + "('" + arg + "')", null);
            }
        });
    }

    /** What the page calls; each call runs on the UI thread. */
    class JsBridge {
        /**
         * The web view calls these methods on its own background thread, not the UI thread, which
         * is why each one posts its work with runOnUiThread before it touches an ad helper.
         */
        @JavascriptInterface
        public void showBannerAd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner2Activity.showBannerAd();
                }
            });
        }

        @JavascriptInterface
        public void destroyBanner() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner2Activity.destroyBanner();
                }
            });
        }

        @JavascriptInterface
        public void showFeedAd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    feedAdActivity.showFeedAd();
                }
            });
        }

        @JavascriptInterface
        public void destroyFeedAd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    feedAdActivity.destroyFeedAd();
                }
            });
        }

        @JavascriptInterface
        public void showFeed2Ad() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    feed2AdActivity.showFeedAd();
                }
            });
        }

        @JavascriptInterface
        public void destroyFeed2Ad() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    feed2AdActivity.destroyFeedAd();
                }
            });
        }

        @JavascriptInterface
        public void showVideo() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullVideoActivity.showVideo(true);
                }
            });
        }
    }

    /**
     * The four helpers get each callback after super, in the order banner, feed, feed2, video.
     */
    @Override
    protected void onStart() {
        super.onStart();
        banner2Activity.onStart();
        feedAdActivity.onStart();
        feed2AdActivity.onStart();
        fullVideoActivity.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        banner2Activity.onRestart();
        feedAdActivity.onRestart();
        feed2AdActivity.onRestart();
        fullVideoActivity.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner2Activity.onResume();
        feedAdActivity.onResume();
        feed2AdActivity.onResume();
        fullVideoActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner2Activity.onPause();
        feedAdActivity.onPause();
        feed2AdActivity.onPause();
        fullVideoActivity.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner2Activity.onStop();
        feedAdActivity.onStop();
        feed2AdActivity.onStop();
        fullVideoActivity.onStop();
    }

    @Override
    protected void onDestroy() {
        // Here the helpers come before super.onDestroy, so they release their ad views while the
        // activity is still alive.
        banner2Activity.onDestroy();
        feedAdActivity.onDestroy();
        feed2AdActivity.onDestroy();
        fullVideoActivity.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        banner2Activity.onNewIntent(intent);
        feedAdActivity.onNewIntent(intent);
        feed2AdActivity.onNewIntent(intent);
        fullVideoActivity.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        banner2Activity.onSaveInstanceState(outState);
        feedAdActivity.onSaveInstanceState(outState);
        feed2AdActivity.onSaveInstanceState(outState);
        fullVideoActivity.onSaveInstanceState(outState);
    }

    /**
     * Called instead of a restart only for changes the activity handles itself; the lifecycle
     * test's assertSame shows that an orientation change arrives here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        banner2Activity.onConfigurationChanged(newConfig);
        feedAdActivity.onConfigurationChanged(newConfig);
        feed2AdActivity.onConfigurationChanged(newConfig);
        fullVideoActivity.onConfigurationChanged(newConfig);
    }
}
