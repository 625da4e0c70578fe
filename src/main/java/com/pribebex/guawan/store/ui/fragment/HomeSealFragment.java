/*
 * Hosts a web page in a WebView after obtaining an auth code. lazyLoad registers with BusManager,
 * shows a loading dialog and calls getAuthCode. On success, getAuthCode builds a check_auth_code
 * URL and hands it to initdata, which configures the WebView and loads the URL. A failed code
 * request clears the stored login and opens login, and the LoginNotice callback then requests a
 * new code. WebJSInterface receives this fragment as its callback for webReload, webGoBack and
 * runJSCode. Back presses first walk web history, then keep the app alive while download services
 * run, then require a double press to exit.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseBackFragment;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.tools.webview.ZpWebChromeClient;
import com.pribebex.guawan.store.webjs.WebJSInterface;
import com.pribebex.guawan.store.webjs.WebJsCallback;

public class HomeSealFragment extends BaseBackFragment implements LoginNotice, WebJsCallback {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_seal_main)
    LinearLayout llSealMain;
    @BindView(R.id.img_line)
    ImageView imgLine;
    /**
     * Time in ms of the last back press that showed the exit prompt. It is 0 until then, so the
     * first press always prompts.
     */
    private long exitTime;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_seal;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The spacer's height comes from the status bar, so it matches the bar on each device.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
    }

    @Override
    protected void lazyLoad() {
        // Registration happens here rather than in initView, so login notices arrive only after
        // the first lazy load. RemoveBus in onDestroy undoes it.
        BusManager.getInstance().addBus(this);
        MCUtils.ShowLoadDialog(getActivity());
        getAuthCode();
    }

    /**
     * Also called from LoginNotice, so each login rebuilds the URL with a fresh code and reloads
     * the page.
     */
    public void getAuthCode() {
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String authCode = response.body().data;
                        if (!TextUtils.isEmpty(authCode)) {
                            String redirectUrl = HttpCom.TRADE;
                            // NO_WRAP keeps line breaks out of the encoded values, which go into
                            // the URL path. For example, the code "abc" encodes to YWJj. getBytes
                            // uses the platform default charset.
                            String authCodeBase64 = Base64.encodeToString(authCode.getBytes(), Base64.NO_WRAP);
                            String redirectUrlBase64 = Base64.encodeToString(redirectUrl.getBytes(), Base64.NO_WRAP);
                            // Both encoded values become path segments after auth_code and
                            // redirect_url, with request_source fixed to app.
                            String url = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + authCodeBase64 + "/request_source/app/redirect_url/" + redirectUrlBase64;
                            initdata(url);

                        } else {
                            // An empty code ends the attempt here: the dialog is dismissed, a
                            // message is shown, and nothing is loaded.
                            MCUtils.DissLoadDialog();
                            MCUtils.TS("校验码为空，加载失败！");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();

                        if (response.getException() != null) {
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                        // Any failure, even one without an exception, is treated as a lost login.
                        // The stored user is deleted and the login flow starts.
                        SQLiteDbHelper.deleteLoginUser();
                        CHLLoginManager.getInstance().launcherLogin(getActivity());
                    }
                });
    }


    private void initdata(String url) {
        // An empty URL is logged and leaves the WebView untouched.
        if (TextUtils.isEmpty(url)) {
            Log.e("LazyLoadFragment", "url is Empty!");
            return;
        }
        Log.w("LazyLoadFragment", "url  = " + url);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webview.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        webview.setScrollbarFadingEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach this object as window.mengchuang. This fragment is passed as the
        // WebJsCallback.
        WebJSInterface webJsInterface = new WebJSInterface(getActivity(), llSealMain, this, false);
        webview.addJavascriptInterface(webJsInterface, "mengchuang");
        WebSettings webSettings = webview.getSettings();
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        //是否开启本地DOM存储  鉴于它的安全特性（任何人都能读取到它，尽管有相应的限制，将敏感数据存储在这里依然不是明智之举），Android 默认是关闭该功能的。
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);  //不可访问本地文件
        //缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // setMixedContentMode exists only from API 21. It stops http resources from loading inside
        // https pages.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MCLog.w("LazyLoadFragment", "加载的链接：" + url);
                // The WebView cannot open these payment-app links itself, so they are handed to
                // the system as ACTION_VIEW intents. Returning true stops the WebView from trying
                // to load them.
                if (url.startsWith("weixin://")) {
                    //微信支付重定向
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // A failure such as having no app for the scheme is only logged, and the
                        // link is still consumed.
                        MCLog.e("LazyLoadFragment", "吊起微信客户端支付异常：" + e.toString());
                    }
                    return true;
                } else if (url.contains("alipays://platformapi")) {
                    //支付宝支付重定向
                    try {
                        // The alipays check matches anywhere in the URL, not only as a prefix, so
                        // any URL containing that text is handed to the system.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("LazyLoadFragment", "吊起支付宝客户端支付异常：" + e.toString());
                    }
                    return true;
                }
                // All other URLs load inside the WebView as usual.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时中止加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(new ZpWebChromeClient(getActivity()));
        webview.loadUrl(url);
    }

    @Override
    public void webReload() {
        webview.reload();
    }

    @Override
    public void webGoBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    /**
     * loadUrl with a javascript: string runs it as script in the current page instead of
     * navigating away.
     */
    @Override
    public void runJSCode(String jsCode) {
        webview.loadUrl(jsCode);
    }

    /**
     * Delivered through BusManager after a login. It requests a new code, which rebuilds and
     * reloads the page.
     */
    @Override
    public void LoginNotice() {
        getAuthCode();
    }

    @Override
    public void LogOutNotice() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getInstance().RemoveBus(this);
    }

    /**
     * Returning true consumes the press. The checks run in order: web history, then the download
     * service, then the update service, then the double-press exit.
     */
    @Override
    public boolean onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        // Service names are built from the app's package name. While either service runs, back
        // sends the user to the home screen instead of exiting, so the download keeps going.
        if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.DownLoadService", getActivity())) {
            MCUtils.TS("后台下载游戏中...");
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.UpDataAppService", getActivity())) {
            MCUtils.TS("后台下载更新中...");
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        // Two presses within 2000 ms exit. A first press at t=10000 with exitTime 0 gives 10000 >
        // 2000, so it prompts and stores 10000. A second press at t=11500 gives 1500, which kills
        // the process.
        if (System.currentTimeMillis() - exitTime > 2000) {
            MCUtils.TS("再按一次退出应用");
            exitTime = System.currentTimeMillis();// 更新时间
            return true;
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());// 退出
        }
        return super.onBackPressed();
    }
}
