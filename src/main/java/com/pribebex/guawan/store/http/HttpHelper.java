/*
 * Wraps the verification-code and guest-login requests on OkGo. The three code methods post form
 * fields and share CodeCallback: on success it shows an optional toast and then calls refresh, and
 * on error it shows the server's reason without calling back. thirdLogin hands the whole
 * successful response to its caller. On error it closes the loading dialog and shows the reason.
 */
package com.pribebex.guawan.store.http;

import android.app.Activity;

import com.pribebex.guawan.store.bean.LoginBean;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 验证码和游客登录请求。成功时回调，失败时提示失败原因。
 */
public class HttpHelper {

    public interface OnSendphoneCode {
        void refresh();
    }

    public interface OnThirdLogin {
        void success(Response<McResponse<LoginBean>> response);
    }

    /**
     * 发送短信验证码（需先通过图片验证码）
     */
    public void sendPhoneCode(Activity activity, String codeType, String phone, String account, String imgVerifyCode,
                              OnSendphoneCode callback) {
        // callback must not be null, because CodeCallback calls it without a check on success.
        OkGo.<McResponse<Object>>post(HttpCom.SEND_PHONE_CODE).tag(activity)
                .params("code_type", codeType)
                .params("phone", phone)
                .params("account", account)
                .params("img_verify_code", imgVerifyCode)
                .execute(new CodeCallback("验证码已发送", callback));
    }

    /**
     * 校验短信验证码
     */
    public void checkCode(Activity activity, String phone, String code, OnSendphoneCode callback) {
        // Passes null as the toast text, so a correct code triggers refresh with no message.
        OkGo.<McResponse<Object>>post(HttpCom.CHECK_CODE).tag(activity)
                .params("phone", phone)
                .params("code", code)
                .execute(new CodeCallback(null, callback));
    }

    /**
     * 发送邮箱验证码（需先通过图片验证码）
     */
    public void sendMailCode(Activity activity, String codeType, String email, String imgVerifyCode,
                             OnSendphoneCode callback) {
        OkGo.<McResponse<Object>>post(HttpCom.SEND_MAIL_CODE).tag(activity)
                .params("code_type", codeType)
                .params("email", email)
                .params("img_verify_code", imgVerifyCode)
                .execute(new CodeCallback("验证码已发送至邮箱", callback));
    }

    /**
     * 游客登录：account 为空时服务器新建游客账号
     */
    public void thirdLogin(String account, OnThirdLogin callback) {
        // Unlike the code requests, this one is tagged with the helper itself rather than with a
        // page.
        OkGo.<McResponse<LoginBean>>post(HttpCom.THIRD_LOGIN).tag(this)
                .params("account", account)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        // The loading dialog is left open here; only onError dismisses it, so the
                        // caller's success handler has to close it.
                        callback.success(response);
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        // Only the error path closes the loading dialog. No callback is made, so
                        // the caller learns of the failure only through the toast.
                        MCUtils.DissLoadDialog();
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    private static class CodeCallback extends JsonCallback<McResponse<Object>> {
        private final String done;
        private final OnSendphoneCode callback;

        CodeCallback(String done, OnSendphoneCode callback) {
            this.done = done;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Response<McResponse<Object>> response) {
            // done is null only for checkCode, which therefore shows no toast on success.
            if (done != null) MCUtils.TS(done);
            callback.refresh();
        }

        @Override
        public void onError(Response<McResponse<Object>> response) {
            // There is no refresh on failure, and unlike thirdLogin no loading dialog is dismissed
            // here.
            MCUtils.TS(MCUtils.getErrorString(response));
        }
    }
}
