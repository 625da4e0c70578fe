/*
 * Shows a web page in a WebView set up from intent extras: url is the page to load, title is the
 * title text (or hide_title removes the title bar), and screen_type 1 forces landscape. Pages call
 * into the app through a JavaScript bridge registered as "xgsdk". That bridge is given this
 * activity as its WebJsCallback, so scripts can reload the page, step back or run more script.
 * WeChat and Alipay payment redirects are handed to the system instead of the WebView. Every
 * activity result is forwarded to WebUploadFileManager, and the back key walks the page history
 * before the activity closes.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.webview.WebUploadFileManager;
import com.pribebex.guawan.store.tools.webview.ZpWebChromeClient;
import com.pribebex.guawan.store.webjs.WebJSInterface;
import com.pribebex.guawan.store.webjs.WebJsCallback;

/**
 * 应用内网页：extra url，标题 title，或 hide_title=true 不显示标题栏。返回键先退网页历史。
 */
public class WebViewActivity extends BaseActivity implements WebJsCallback {

    /**
     * Created in onCreate; the back key and all three WebJsCallback methods act on this one view.
     */
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        BarUtils.setStatusBarLightMode(this);
        Intent intent = getIntent();
        // H5 游戏（MCUtils.getAuthCodePlayH5Game）：screen_type 1 横屏
        if (intent.getIntExtra("screen_type", 0) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (intent.getBooleanExtra("hide_title", false)) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webview = findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are enabled for pages that use the bridge. Wide viewport with
        // overview mode fits the page width to the screen, and LOAD_NO_CACHE makes every load
        // fetch from the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        LinearLayout llWebMain = findViewById(R.id.ll_web_main);
        // The bridge receives this activity twice, once as its context and once as the
        // WebJsCallback, together with the main layout.
        webview.addJavascriptInterface(new WebJSInterface(this, llWebMain, this, false), "xgsdk");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MCLog.w("WebViewActivity", "加载的链接：" + url);
                // Returning true stops the WebView from loading these custom schemes itself. An
                // ACTION_VIEW intent lets an installed payment app take them, and if no app can
                // start, the exception is only logged.
                if (url.startsWith("weixin://")) {
                    //微信支付重定向
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        MCLog.e("WebViewActivity", "吊起微信客户端支付异常：" + e.toString());
                    }
                    return true;
                } else if (url.contains("alipays://platformapi")) {
                    //支付宝支付重定向
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.e("WebViewActivity", "吊起支付宝客户端支付异常：" + e.toString());
                    }
                    return true;
                }
                // Every other URL keeps the default handling and loads inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.setWebChromeClient(new ZpWebChromeClient(this));
        webview.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the shared WebUploadFileManager singleton, whatever its
        // request code.
        WebUploadFileManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and finishes the activity only when no earlier
        // page exists; the title bar's back button goes through here as well.
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void webReload() {
        webview.reload();
    }

    @Override
    public void webGoBack() {
        // Unlike the back key, a script-triggered go-back never closes the activity; with no
        // history it does nothing.
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @Override
    public void runJSCode(String jsCode) {
        // The script is loaded as a URL, so it must carry the javascript: scheme to run in the
        // current page rather than navigate away from it.
        webview.loadUrl(jsCode);
    }
}
