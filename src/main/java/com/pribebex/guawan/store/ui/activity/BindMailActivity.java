/*
 * Binds an email address to the account across two panels in one activity. resetPhotoCode loads a
 * captcha image on create and on each tap of it. The first button only checks that the address is
 * non-empty and swaps panels, with no request. Tapping the time label sends the mail request with
 * the captcha from the first panel and starts a 60-second lockout on success. A complete code
 * enables submit, which posts the bind and closes the screen on success.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jyn.vcview.VerificationCodeView;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.HttpHelper;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.HandleBackUtil;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 绑定邮箱，与解绑邮箱同样分两步：1 填邮箱和图片验证码，2 填邮件验证码后以 is_bind=1 提交。step 为当前步骤。
 */
public class BindMailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_1_mail)
    EditText edt1Mail;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.tv_2_mail)
    TextView tv2Mail;
    @BindView(R.id.tv_2_time)
    TextView tv2Time;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView verificationCodeView;

    /**
     * Non-null only while a countdown runs or until it is cleared; getTimein uses this to refuse a
     * second timer.
     */
    private CountDownTimer timer;
    /**
     * bindMail is copied from the input when leaving panel one; code stays null until the code
     * view first completes.
     */
    private String bindMail, code;
    /**
     * Holds 1 or 2; onBackPressed reads it to choose between going back a panel and finishing.
     */
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Fetched at once so the captcha is showing by the time the user reaches the code field.
        resetPhotoCode();
        tvTitle.setText("绑定邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        // Submit starts disabled and only onComplete enables it, so sending needs a fully typed
        // code.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any edit after completion disables submit again, so a partly changed code cannot
                // be sent.
                btn2Next.setEnabled(false);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
            }

            @Override
            public void onComplete(View view, String content) {
                btn2Next.setEnabled(true);
                btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                code = content;
            }
        });
    }

    private void resetPhotoCode() {
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL).tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The server returns the image as Base64 text; the decoded bytes are
                        // handed straight to Glide for the image view.
                        byte[] decodedBytes = Base64.decode(response.body().data, Base64.DEFAULT);
                        Glide.with(MCUtils.con).load(decodedBytes).apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }
                });
    }

    /**
     * One handler for five views, told apart by id; the resend label and submit rely on bindMail
     * having been set by the first button.
     */
    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.tv_2_time, R.id.btn_2_next, R.id.img_photo_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_1_next:
                bindMail = edt1Mail.getText().toString();
                if (TextUtils.isEmpty(bindMail)) {
                    MCUtils.TS("请输入邮箱");
                    return;
                }
                // Only emptiness is checked here; the address is first sent to the server when the
                // resend label is tapped.
                tvTitle.setText("验证邮箱");
                tv2Time.setText("获取验证码");
                tv2Time.setEnabled(true);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(bindMail));
                step = 2;
                break;
            case R.id.tv_2_time:
                // The first button re-enables the label even while a countdown runs, e.g. back at
                // 40s then forward again; this stops that timer and runs onFinish by hand so
                // getTimein can start a fresh one.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(bindMail);
                break;
            case R.id.btn_2_next:
                bindMail(bindMail, code);
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
        }
    }

    private void sendMailCode(String bindMail) {
        String imgCode = edtPhotoCode.getText().toString();
        // An empty captcha stops here before any request; the timer starts only from the callback
        // handed to HttpHelper.
        if (imgCode.length() < 1) {
            MCUtils.TS("图片验证码不能为空");
            return;
        }
        new HttpHelper().sendMailCode(this, "3", bindMail, imgCode, () -> getTimein(tv2Time));
    }

    private void bindMail(String mail, String code) {
        // The loading dialog is dismissed in both callbacks below.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL).tag(this)
                .params("email", mail)
                .params("code", code)
                .params("is_bind", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("绑定成功");
                        // Only success closes the screen; on error both panels stay so the user
                        // can retry or resend.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Only failures that carry an exception are logged and shown; others just
                        // close the dialog.
                        if (response.getException() != null) {
                            MCLog.e("绑定邮箱失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 60秒倒计时，结束前不能重发
     */
    private void getTimein(TextView view) {
        // Returning early keeps two timers from writing to the same label at once.
        if (timer != null) return;
        view.setEnabled(false);
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left by integer division, e.g. 45,300 ms shows "45s".
                String timeText = millisUntilFinished / 1000L + "s";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(timeText);
                // The grey is a span on this text only; onFinish later sets the view's own colour
                // for the resend label.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                        0, timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableStringBuilder);
            }

            @Override
            public void onFinish() {
                view.setTextColor(Color.parseColor("#2089FE"));
                view.setText("重发验证码");
                view.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the press first; if it does not consume it, panel two returns to
        // panel one and panel one finishes.
        if (!HandleBackUtil.handleBackPress(this))
            if (step == 2) {
                tvTitle.setText("绑定邮箱");
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                step = 1;
                // Closes the keyboard tied to the code view's window when leaving panel two.
                InputMethodManager in = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
            } else finish();
    }
}
