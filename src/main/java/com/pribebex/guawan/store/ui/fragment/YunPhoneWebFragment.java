/*
 * Hosts a WebView that loads the URL passed in the fragment's "url" argument, once the fragment's
 * lazy load runs. initView reads the argument and sizes a status-bar spacer, then lazyLoad
 * registers with BusManager, shows a loading dialog and calls initdata, which configures the
 * WebView, attaches a JavaScript bridge named "xgsdk" and loads the page. Pages call back through
 * the WebJsCallback methods to reload, go back or run script, and LoginNotice reloads the argument
 * URL. getAuthCode builds and loads a server URL from a fetched auth code; if the request fails it
 * clears the stored user and opens login. Back presses walk the WebView history before deciding
 * whether to leave the app.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.annotation.SuppressLint;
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
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.tools.webview.ZpWebChromeClient;
import com.pribebex.guawan.store.webjs.WebJSInterface;
import com.pribebex.guawan.store.webjs.WebJsCallback;

public class YunPhoneWebFragment  extends BaseBackFragment implements LoginNotice, WebJsCallback{


    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_seal_main)
    LinearLayout llSealMain;
    /**
     * Time of the last "press again" prompt. It starts at 0, so the first back press always
     * prompts, because the current time minus 0 is far above 2000.
     */
    private long exitTime;
    /**
     * URL from the arguments, kept so LoginNotice can reload it. The url parameter of initdata and
     * the local in getAuthCode shadow this field.
     */
    private String url;

    @Override
    protected int setContentView() {
        return R.layout.yunphone_web;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);

        // Makes the spacer view exactly as tall as the status bar, so the page content starts
        // below it.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();

        StatusBarUtil.setIsHuaWei(imgLine,getContext());

        // The fragment must be created with arguments. A missing "url" key yields null, which
        // initdata rejects with a log line.
        url=getArguments().getString("url");

    }

    @Override
    protected void lazyLoad() {
        // Registration is undone in onDestroy.
        BusManager.getInstance().addBus(this);

        MCUtils.ShowLoadDialog(getActivity());

        initdata(url);
    }

    /**
     * Posts to GET_AUTH_CODE, tagged with this fragment. On success it loads a URL that carries
     * the code, and on error it logs the user out.
     */
    public void  getAuthCode(){

        PostRequest<McResponse<String>> request= OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(this);

        request.execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {

                String authCode=response.body().data;

                // TextUtils.isEmpty covers both null and "", so a missing data field also takes
                // the toast branch.
                if(!TextUtils.isEmpty(authCode)){

                    String  redirectUrl=HttpCom.POINT_URL;

                    // Both values are Base64 with NO_WRAP, so no line breaks enter the URL path.
                    // For example, the code "abc" becomes "YWJj".
                    String encodeAuthCode=Base64.encodeToString(authCode.getBytes(),Base64.NO_WRAP);
                    String encodeRedirectUrl=Base64.encodeToString(redirectUrl.getBytes(),Base64.NO_WRAP);

                    String url=HttpCom.domainUrl+"/mobile/user/check_auth_code/auth_code/"+encodeAuthCode+"/request_source/app/redirect_url/"+encodeRedirectUrl;

                    // This loads the built URL, not the argument URL held in the field.
                    initdata(url);

                }else{
                    // With no code, only a toast is shown and nothing is loaded.
                    MCUtils.TS("校验码为空，加载失败！");
                }

            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                MCUtils.DissLoadDialog();

                if (response.getException() != null) {
                    MCUtils.TS(MCUtils.getErrorString(response));
                }

                // Any request error drops the saved login user and starts the login flow from the
                // hosting activity.
                SQLiteDbHelper.deleteLoginUser();

                CHLLoginManager.getInstance().launcherLogin(getActivity());

            }

        });
    }



    /**
     * The lint suppression covers the addJavascriptInterface call below.
     */
    @SuppressLint("JavascriptInterface")
    private void initdata(String url) {
        // A null or empty URL returns before any WebView setup, so the page stays blank.
        if (TextUtils.isEmpty(url)) {
            Log.e("LazyLoadFragment", "url is Empty!");
            return;
        }

        Log.w("LazyLoadFragment", "url  = " + url);


        webview.getSettings().setUseWideViewPort(true);

        webview.getSettings().setAppCacheEnabled(true); // 设置缓存可用
        // LOAD_NO_CACHE makes each load go to the network, even though app cache is enabled above.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollbarFadingEnabled(true);


        // 使webView支持JS(交互)
        webview.getSettings().setJavaScriptEnabled(true);
        // 添加js接口，与html交互
        webview.addJavascriptInterface(new WebJSInterface(getActivity(),llSealMain,this,false), "xgsdk");



        // Same settings object as above, now held in a local for the remaining options.
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setLoadWithOverviewMode(true); // 调整到适合webView大小
        webSettings.setDomStorageEnabled(true); // 本地存储
        webSettings.setAllowFileAccess(false);// 不可访问本地文件
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);// 设置缓存
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 不允许混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // This client keeps ordinary navigation inside the WebView and sends payment app schemes
        // to the system.
        WebViewClient webViewClient = new WebViewClient() {
            // 拦截 url 跳转,在里边添加点击链接跳转或者操作
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                MCLog.w("LazyLoadFragment","加载的链接："+url);
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intentwei = new Intent();
                        intentwei.setAction(Intent.ACTION_VIEW);
                        intentwei.setData(Uri.parse(url));
                        startActivity(intentwei);
                    } catch (Exception e) {
                        MCLog.e("LazyLoadFragment","吊起微信客户端支付异常："+e.toString());
                    }
                    return true;
                }else if(url.contains("alipays://platformapi")){

                    try {
                        Intent intentz = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intentz);
                    } catch (Exception e) {
                        Log.e("LazyLoadFragment","吊起支付宝客户端支付异常："+e.toString());
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);// 表示当前的webView可以处理打开新网页的请求
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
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

        ZpWebChromeClient webChromeClient = new ZpWebChromeClient(getActivity());
        // Both clients are set before loadUrl, so the first navigation already goes through them.
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);

        webview.loadUrl(url);

    }

    /**
     * Runs the full initdata again with the argument URL, not a URL built from an auth code.
     */
    @Override
    public void LoginNotice() {
        initdata(url);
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
     * Checks run in this order: WebView history, then the download service, then the update
     * service, then the double-press exit. Returning true consumes the press.
     */
    @Override
    public boolean onBackPressed() {
        if(webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            // Services are looked up by package name plus class path. While one is running, the
            // user is sent to the home screen instead of closing the app, so the download
            // continues.
            if(MCUtils.isServiceRunning(getActivity().getPackageName()+".service.DownLoadService",getActivity())){
                MCUtils.TS("后台下载游戏中...");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }else if (MCUtils.isServiceRunning(getActivity().getPackageName()+".service.UpDataAppService",getActivity())) {
                MCUtils.TS("后台下载更新中...");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }else {
                // Example: a press at 10000 ms with exitTime 0 prompts and sets exitTime to 10000.
                // A second press at 11500 (1500 ms later) kills the process. A press at 12500
                // would prompt again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    MCUtils.TS("再按一次退出应用");
                    exitTime = System.currentTimeMillis();
                    return true;
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void webReload() {
       webview.reload();
    }

    @Override
    public void webGoBack() {
        if (webview.canGoBack()){
            webview.goBack();
        }
    }

    /**
     * The string goes straight to loadUrl, so it must be a loadable URL such as one starting with
     * "javascript:".
     */
    @Override
    public void runJSCode(String jsCode) {
        webview.loadUrl(jsCode);
    }
}
