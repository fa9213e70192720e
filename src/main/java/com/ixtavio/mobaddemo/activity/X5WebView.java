/*
 * Configures a WebView from the com.tencent.smtt.sdk library for use in the app. Every constructor
 * ends in initUI, which hides both scroll bars and then applies initWebViewSettings. Those
 * settings give a white background and a pass-through touch listener. They turn on JavaScript, DOM
 * storage, zoom, caching, geolocation and file access, while turning off cross-origin access from
 * file URLs.
 */
package com.ixtavio.mobaddemo.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        this.initUI();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initUI();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initUI();
    }

    private void initUI() {
        this.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        this.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        initWebViewSettings();
    }

    /**
     * Public so callers can reapply the settings; it also runs from each constructor through
     * initUI.
     */
    public void initWebViewSettings() {
        // The white is resolved from the platform color resource through this view's Resources.
        this.setBackgroundColor(getResources().getColor(android.R.color.white));
        this.setClickable(true);
        // Returning false marks each touch as unhandled, so the view's own scrolling and click
        // handling still receive every event.
        this.setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });

        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);//启用js
        webSetting.setBuiltInZoomControls(true);  //原网页基础上缩放
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);  //js在安卓窗口中允许被弹出
        // Enables the DOM storage API (localStorage and sessionStorage) for loaded pages.
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);  //设置可以访问文件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局
        webSetting.setSupportZoom(true);  //支持缩放
        webSetting.setUseWideViewPort(true);  //此设置用于设置webview是否使用预留屏幕显示方式, 如果设置true,会自适应屏幕大小
        webSetting.setAppCacheEnabled(true); //是否使用缓存
        webSetting.setGeolocationEnabled(true); //启用地理定位
        // Long.MAX_VALUE places no practical cap on the application cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);  //设置缓冲大小
        // Plugins are loaded only on demand, not automatically with the page.
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH); //设置进行网页加载时优先级
        webSetting.setSupportMultipleWindows(false);// 不支持多窗口
        webSetting.setAllowUniversalAccessFromFileURLs(false);  //不允许file文件中的代码跨域执行javascript
        webSetting.setLoadWithOverviewMode(true);  //页面自适应窗口大小
        webSetting.setSaveFormData(true); //启用或禁用WebView可以保存表单数据。
        webSetting.setAllowContentAccess(true);  //启用或禁用WebView内的内容URL访问。
        webSetting.setAllowFileAccessFromFileURLs(false); //启用或禁用从file方案URL加载的JavaScript对其他file方案URL进行跨域XMLHttpRequest的访问权限。
    }

}
