/*
 * Verifies the user before a withdrawal by sending a code to the bound phone or email. On start it
 * requests a base64 captcha image and the user's profile. When the profile arrives, the screen
 * switches to phone mode, and every click is ignored until then. Sending a code needs the captcha
 * text, and submitting checks the code against the contact of the current mode. Success returns
 * RESULT_OK and finishes. The byEmail flag set by setMode is the state shared between the mode
 * toggles and the submit step.
 */
package com.pribebex.guawan.store.ui.activity.balancedraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/*
提现前的身份验证：用绑定的手机或邮箱接收验证码（需先填图片验证码），验证通过后返回 RESULT_OK
 */
public class VerifyCardIdActivity extends BaseActivity {

    /**
     * View references used by setMode and onViewClicked; they must be filled by ButterKnife.bind
     * before any callback touches them.
     */
    LinearLayout llVerifyPhone;
    LinearLayout llVerifyPhoneTips;
    LinearLayout llVerifyEmail;
    LinearLayout llVerifyEmailTips;
    ImageView imgVerifyCardIdCode;
    EditText edtImageCode;
    EditText edtVerifyPhoneCode;
    EditText edtVerifyEmailCode;
    TextView btnVerifyEmailCode;
    TextView txtBtnGetPhoneCode;
    TextView txtTipsVerufy;
    LinearLayout llBtnSubmitVerifycardid;

    /**
     * Null until GET_USER_INFO succeeds. onViewClicked returns early while it is null, but setMode
     * reads it without a check, so setMode must only run after it is set.
     */
    private UserInfoBean userInfo;
    /**
     * Picks which code field and which contact the submit step uses; true means email.
     */
    private boolean byEmail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_verify_card_id);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The captcha request runs independently of the profile request, so the image may appear
        // before the screen accepts clicks.
        resetPhotoCode();
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        userInfo = response.body().data;
                        setMode(false);
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // If the request fails, userInfo stays null, every click is ignored, and
                        // the user only sees this error toast.
                        if (response.getException() != null) {
                            MCLog.e("获取用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 手机验证或邮箱验证（邮箱只在已绑定时可选）
     */
    private void setMode(boolean email) {
        byEmail = email;
        llVerifyPhone.setVisibility(email ? View.GONE : View.VISIBLE);
        llVerifyEmail.setVisibility(email ? View.VISIBLE : View.GONE);
        llVerifyPhoneTips.setVisibility(email ? View.VISIBLE : View.GONE);
        // The email link appears only in phone mode and only when the profile has an email, so an
        // account without one cannot enter email mode from the UI.
        llVerifyEmailTips.setVisibility(!email && !TextUtils.isEmpty(userInfo.getEmail()) ? View.VISIBLE : View.GONE);
        // The email is masked by hiddenMail, while the phone number is shown as the server
        // returned it.
        txtTipsVerufy.setText("为了您的资金安全，提现前请验证" + (email
                ? "绑定的邮箱：" + MCUtils.hiddenMail(userInfo.getEmail())
                : "绑定的手机：" + userInfo.getPhone()));
    }

    private void resetPhotoCode() {
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The response data is decoded from base64 into image bytes. The no-cache
                        // options keep Glide from reusing the previous captcha when it is
                        // refreshed.
                        Glide.with(MCUtils.con)
                                .load(Base64.decode(response.body().data, Base64.DEFAULT))
                                .apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgVerifyCardIdCode);
                    }
                });
    }

    /**
     * Handles the mode links, captcha refresh, both send buttons and submit. The captcha text is
     * read up front because both send cases need it.
     */
    public void onViewClicked(View view) {
        // Until the profile loads there is no phone or email to use, so all clicks, including
        // captcha refresh, are ignored.
        if (userInfo == null) {
            return;
        }
        String imgCode = edtImageCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_verifyphone_tips:
                setMode(false);
                break;
            case R.id.ll_verifyemail_tips:
                setMode(true);
                break;
            case R.id.img_verifycardid_code:
                resetPhotoCode();
                break;
            case R.id.btn_verifyphone_getcode:
                if (TextUtils.isEmpty(imgCode)) {
                    MCUtils.TS("图片验证码不能为空");
                    return;
                }
                // Phone and email sends pass the same type value. The callback starts the
                // countdown on the send button that was pressed.
                new HttpHelper().sendPhoneCode(this, "6", userInfo.getPhone(), userInfo.getAccount(), imgCode,
                        () -> MCUtils.getTiming(txtBtnGetPhoneCode));
                break;
            case R.id.btn_verifyemail_code:
                if (TextUtils.isEmpty(imgCode)) {
                    MCUtils.TS("图片验证码不能为空");
                    return;
                }
                new HttpHelper().sendMailCode(this, "6", userInfo.getEmail(), imgCode,
                        () -> MCUtils.getTiming(btnVerifyEmailCode));
                break;
            case R.id.ll_btn_submit_verifycardid:
                // The field read follows byEmail, so the code must be typed into the box of the
                // active mode; text in the other box is ignored.
                String code = (byEmail ? edtVerifyEmailCode : edtVerifyPhoneCode).getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    MCUtils.TS("请输入验证码");
                    return;
                }
                // The code is checked against the same contact the current mode sends to; on
                // success the caller receives RESULT_OK and this screen closes.
                new HttpHelper().checkCode(this, byEmail ? userInfo.getEmail() : userInfo.getPhone(), code, () -> {
                    MCUtils.TS("验证成功");
                    setResult(RESULT_OK);
                    finish();
                });
                break;
        }
    }
}
