/*
 * Unbinds the account's email in two steps on one screen, tracked by step. Step 1 shows a picture
 * code fetched as base64. Sending the emailed code needs that picture code and starts a 60-second
 * resend countdown. The six-digit view enables submit only when the code is complete. Submitting
 * posts the email and code with is_bind 0; success opens BindMailActivity and closes this screen.
 * Back moves from step 2 to step 1 before it ever closes the activity.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * Two-step screen. Step 1 shows the masked bound address and a picture code; step 2 takes the
 * emailed code and submits it with is_bind=0. step holds the visible one, 1 or 2.
 */
public class UnBindMailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_photo_code)
    ImageView imgPhotoCode;
    @BindView(R.id.edt_photo_code)
    EditText edtPhotoCode;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.tv_1_mail)
    TextView tv1Mail;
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
     * One countdown at a time: getTimein returns early while this is non-null, so the resend click
     * clears it first.
     */
    private CountDownTimer timer;
    /**
     * bindMail comes from the "bind_mail" extra. code is only set once the code view reports a
     * complete entry.
     */
    private String bindMail, code;
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_un_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        resetPhotoCode();
        tvTitle.setText("绑定邮箱");
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        bindMail = getIntent().getStringExtra("bind_mail");
        tv1Mail.setText("您绑定的邮箱：" + MCUtils.hiddenMail(bindMail));
        // Submit stays disabled until onComplete fires, so unBindMail never runs with an unset
        // code.
        btn2Next.setEnabled(false);
        btn2Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any edit after completion disables submit again. code keeps the last completed
                // value, but it cannot be sent until the entry is complete again.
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

    /**
     * The image arrives as a base64 string, which is decoded to bytes for Glide. No-cache options
     * make each refresh show the new image rather than a cached one. Failures have no handler
     * here, so the old image stays.
     */
    private void resetPhotoCode() {
        OkGo.<McResponse<String>>post(HttpCom.CODE_BASE64_URL).tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        byte[] decodedBytes = Base64.decode(response.body().data, Base64.DEFAULT);
                        Glide.with(MCUtils.con).load(decodedBytes).apply(GlideUtils.getInstance().getApplyOfNoCache())
                                .into(imgPhotoCode);
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_1_next, R.id.tv_2_time, R.id.btn_2_next, R.id.img_photo_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (step == 2) {
                    tvTitle.setText("绑定邮箱");
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    step = 1;
                    InputMethodManager in = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
                } else finish();
                break;
            // Only switches the view to step 2. No email is sent until the resend text is tapped.
            case R.id.btn_1_next:
                tvTitle.setText("验证邮箱");
                tv2Time.setText("获取验证码");
                tv2Time.setEnabled(true);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(bindMail));
                step = 2;
                break;
            case R.id.tv_2_time:
                // Cancelling and then calling onFinish by hand restores the "resend" label and
                // enabled state. Nulling the field lets getTimein start a fresh countdown once the
                // send succeeds.
                if (timer != null) {
                    timer.cancel();
                    timer.onFinish();
                    timer = null;
                }
                sendMailCode(bindMail);
                break;
            case R.id.btn_2_next:
                unBindMail(bindMail, code);
                break;
            case R.id.img_photo_code:
                resetPhotoCode();
                break;
        }
    }

    /**
     * An empty picture code stops here with a toast. In that case no countdown starts and the
     * resend label stays enabled. The success callback starts the countdown and shows step 2.
     */
    private void sendMailCode(String bindMail) {
        String imgCode = edtPhotoCode.getText().toString();
        if (imgCode.length() < 1) {
            MCUtils.TS("图片验证码不能为空");
            return;
        }
        new HttpHelper().sendMailCode(this, "3", bindMail, imgCode, () -> {
            getTimein(tv2Time);
            tvTitle.setText("验证邮箱");
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            // Uses the field rather than the parameter; both hold the same address here.
            tv2Mail.setText("验证码发送至：" + MCUtils.hiddenMail(UnBindMailActivity.this.bindMail));
            step = 2;
        });
    }

    /**
     * Shows a loading dialog that both callbacks dismiss. An error message is shown to the user
     * only when the response carries an exception.
     */
    private void unBindMail(String mail, String code) {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL).tag(this)
                .params("email", mail)
                .params("code", code)
                .params("is_bind", "0")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        startActivity(new Intent(UnBindMailActivity.this, BindMailActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("检验验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Disables the label for 60 seconds, updating it once a second. onTick colours the whole "Ns"
     * text gray: a two-digit second such as 45 gives "45s", span 0 to 3, and a one-digit 7 gives
     * "7s", span 0 to 2. onFinish re-enables the label but does not clear timer. Only the resend
     * click path nulls it.
     */
    private void getTimein(TextView view) {
        if (timer != null) return;
        view.setEnabled(false);
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000L;
                String timeText = second + "s";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(timeText);
                if (String.valueOf(second).length() > 1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                            0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                            0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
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
        // Same behaviour as the on-screen back button. From step 2 it returns to step 1 and hides
        // the keyboard; from step 1 it closes the screen.
        if (!HandleBackUtil.handleBackPress(this))
            if (step == 2) {
                tvTitle.setText("绑定邮箱");
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                step = 1;
                InputMethodManager in = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(verificationCodeView.getWindowToken(), 0);
            } else finish();
    }

    @Override
    protected void onDestroy() {
        // A running countdown would keep updating this screen's views after it is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

}
