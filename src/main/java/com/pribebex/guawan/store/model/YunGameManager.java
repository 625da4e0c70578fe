/*
 * Opens a web page that carries a server-issued auth code and a target URL. openYnGame posts
 * GET_AUTH_CODE. A non-empty code is built into a path under HttpCom.domainUrl and opened with
 * WebViewUtil; an empty code shows a toast. A failed request dismisses the loading dialog and
 * shows the error if one is attached. It then deletes the stored login user and starts login again
 * with the same activity. The single instance is made on the first getInstance call.
 */
package com.pribebex.guawan.store.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;

public class YunGameManager {
    private static YunGameManager yunGameManager;

    /**
     * act and url are captured by the callback and used only once the response arrives.
     */
    public void openYnGame(Activity act, String url) {
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).tag(this)
                .execute(new JsonCallback<McResponse<String>>() {

                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String data = response.body().data;
                        // TextUtils.isEmpty is true for both null and "", so either case goes to
                        // the toast.
                        if (!TextUtils.isEmpty(data)) {
                            // The code and the target url are both Base64-encoded with the NO_WRAP
                            // flag, so no line break enters the path. They go into the path as the
                            // auth_code and redirect_url segments.
                            String encodeCode = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
                            String encodeUrl = Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
                            // Example: code "abc" and url "x" give a path ending
                            // /auth_code/YWJj/request_source/app/redirect_url/eA==.
                            String loginUrl = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + encodeCode +
                                    "/request_source/app/redirect_url/" + encodeUrl;
                            // Opens with an empty title.
                            WebViewUtil.openWebView(act, "", loginUrl);
                        } else {
                            MCUtils.TS("校验码为空，加载失败！");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                        //清除登录用户并重新登录
                        SQLiteDbHelper.deleteLoginUser();
                        // Runs whether or not an exception is attached, after the stored user is
                        // gone.
                        CHLLoginManager.getInstance().launcherLogin(act);
                    }
                });
    }

    public static YunGameManager getInstance() {
        if (yunGameManager == null) {
            yunGameManager = new YunGameManager();
        }
        return yunGameManager;
    }

    private YunGameManager() {
    }
}
