/*
 * Shows a web store page in a WebView, but only after fetching an authorization code from the
 * server. lazyLoad registers on the bus and starts the request. On success, the code and the
 * HttpCom.POINT_URL address are Base64-encoded into a check-auth URL, and initdata sets up and
 * loads the WebView. A login notice repeats the fetch, while a failed fetch deletes the stored
 * login user and opens the login flow. A JavaScript bridge named xgsdk receives this fragment as
 * its WebJsCallback, and back presses walk web history before they leave the app.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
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

public class HomeMallFragment extends BaseBackFragment implements LoginNotice ,WebJsCallback {


  /**
   * These views are filled by ButterKnife.bind in initView and are null until then, so initdata
   * and the back handling depend on initView having run.
   */
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.img_line)
  ImageView imgLine;
  @BindView(R.id.ll_seal_main)
  LinearLayout llSealMain;


  /**
   * Holds the time in milliseconds of the last back press that showed the exit prompt. It starts
   * at 0, so the first qualifying press always shows the prompt.
   */
  private long exitTime;
  /**
   * After a login, the auth-code fetch runs again, so the page is rebuilt and reloaded with a new
   * code.
   */
  @Override public void LoginNotice() {
    getAuthCode();
  }

  @Override public void LogOutNotice() {
  }

  @Override
  protected int setContentView() {
    return R.layout.fm_home_seal;
  }

  @Override
  protected void initView(View view) {
    ButterKnife.bind(this, view);
    // imgLine is sized to the status bar height, so it works as a spacer that keeps the page
    // content below the status bar.
    imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
    StatusBarUtil.setIsHuaWei(imgLine,getContext());


  }

  @Override
  protected void lazyLoad() {
    // Registers on the bus so that LoginNotice can be delivered here; onDestroy removes the
    // registration.
    BusManager.getInstance().addBus(this);
    // The loading dialog shown here is dismissed in this class only in the empty-code branch and
    // the error branch.
    MCUtils.ShowLoadDialog(getActivity());
    getAuthCode();
  }

  /**
   * 获取校验码
   */
  public void getAuthCode() {
    // The request is tagged with this fragment so that OkGo can identify its requests by tag.
    OkGo.< McResponse<String> >post(HttpCom.GET_AUTH_CODE).tag(this).execute(
        new JsonCallback <McResponse<String>>() {
          @Override
          public void onSuccess(Response<McResponse<String>> response) {
            String authCode = response.body().data;
            if (!TextUtils.isEmpty(authCode)) {
              String or_url = HttpCom.POINT_URL;
              // NO_WRAP keeps line breaks out of the encoded text, which is placed in a URL path.
              // For example, a code of "abc" encodes to "YWJj", which gives domainUrl +
              // "/mobile/user/check_auth_code/auth_code/YWJj/request_source/app/redirect_url/"
              // followed by the encoded redirect URL.
              String jiami_code =
                  android.util.Base64.encodeToString(authCode.getBytes(), android.util.Base64.NO_WRAP);
              String jiami_url =
                  android.util.Base64.encodeToString(or_url.getBytes(), android.util.Base64.NO_WRAP);
              String url = HttpCom.domainUrl
                  + "/mobile/user/check_auth_code/auth_code/"
                  + jiami_code
                  + "/request_source/app"
                  + "/redirect_url/"
                  + jiami_url;
              initdata(url);
            } else {
              MCUtils.DissLoadDialog();
              // An empty or null code is reported as a load failure. Nothing is loaded into the
              // WebView, and the stored login is kept.
              MCUtils.TS("校验码为空，加载失败！");
            }
          }

          @Override
          public void onError(Response<McResponse<String>> response) {
            MCUtils.DissLoadDialog();
            if (response.getException() != null) {
              MCUtils.TS(MCUtils.getErrorString(response) );
            }
            // Any request error is treated as a lost session: the stored login user is deleted and
            // the login flow is launched.
            SQLiteDbHelper.deleteLoginUser();
            CHLLoginManager.getInstance().launcherLogin(getActivity());
          }
        });
  }



  private void initdata(String url) {
    // An empty URL is logged and ignored, so the WebView keeps whatever it showed before.
    if (TextUtils.isEmpty(url)) {
      Log.e("LazyLoadFragment", "url is Empty!");
      return;
    }

    Log.w("LazyLoadFragment", "url  = " + url);
    WebSettings settings = webview.getSettings();
    settings.setUseWideViewPort(true);
    webview.getSettings().setAppCacheEnabled(true);
    // LOAD_NO_CACHE fetches each page from the network instead of the HTTP cache, so the page
    // reflects the current auth code.
    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webview.setHorizontalScrollBarEnabled(false);
    webview.setVerticalScrollBarEnabled(false);
    webview.setScrollbarFadingEnabled(true);
    webview.getSettings().setJavaScriptEnabled(true);
    // Page scripts reach the bridge as the global xgsdk. Passing this fragment lets those scripts
    // trigger webReload, webGoBack and runJSCode.
    webview.addJavascriptInterface(new WebJSInterface(getActivity(), llSealMain, this,false), "xgsdk");
    settings.setSupportZoom(false);
    settings.setLoadWithOverviewMode(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(false);
    settings.setAppCacheMaxSize(8 * 1024 * 1024);
    // setMixedContentMode exists only from API 21, so on older devices this step is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    WebViewClient webViewClient = new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MCLog.w("LazyLoadFragment", "加载的链接：" + url);
        if(url.startsWith("weixin://")) {
          try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
          }catch (Exception e) {
            MCLog.e("LazyLoadFragment", "吊起微信客户端支付异常："+e.toString());
          }
          return true;
        } else if(url.contains("alipays://platformapi")){
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
          }catch (Exception e) {
            Log.e("LazyLoadFragment", "吊起支付宝客户端支付异常："+e.toString());
          }
          return true;
        }
        // All other URLs follow WebViewClient's default handling.
        return super.shouldOverrideUrlLoading(view,url);
      }
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reject pages whose certificate fails validation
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
    ZpWebChromeClient chromeClient = new ZpWebChromeClient(getActivity());

    webview.setWebViewClient(webViewClient);
    webview.setWebChromeClient(chromeClient);

    webview.loadUrl(url);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    BusManager.getInstance().RemoveBus(this);
  }

  @Override
  public boolean onBackPressed() {
    // The steps go in order: web history first; then, while either download service runs, the app
    // goes to the home screen so the service keeps going; only after that comes the exit prompt.
    if (webview.canGoBack()) {
      webview.goBack();
      return true;
    }
    if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.DownLoadService", getActivity())) {
      MCUtils.TS("后台下载游戏中...");
      Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
      mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mHomeIntent.addCategory(Intent.CATEGORY_HOME);
      this.startActivity(mHomeIntent);
      return true;
    }
    if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.UpDataAppService", getActivity())) {
      MCUtils.TS("后台下载更新中...");
      Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
      mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mHomeIntent.addCategory(Intent.CATEGORY_HOME);
      this.startActivity(mHomeIntent);
      return true;
    }
    // Trace of two presses: a press at 10000 ms with exitTime 0 gives 10000 > 2000, so the prompt
    // shows and exitTime becomes 10000. A press at 11500 gives 1500, which kills the process,
    // while a press at 13000 gives 3000, which shows the prompt again.
    if ((System.currentTimeMillis() - exitTime) > 2000) {
      MCUtils.TS("再按一次退出应用");
      exitTime = System.currentTimeMillis();
      return true;
    } else {
      android.os.Process.killProcess(android.os.Process.myPid());
    }
    return super.onBackPressed();
  }

  @Override public void webReload() {
    webview.reload();
  }

  @Override public void webGoBack() {
    if (webview.canGoBack()) {
      webview.goBack();
    }
  }

  /**
   * loadUrl runs the string as script only when it is a "javascript:" URL; any other string is
   * loaded as a page.
   */
  @Override public void runJSCode(String jsCode) {
    webview.loadUrl(jsCode);
  }
}
