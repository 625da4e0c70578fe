/*
 * Runs real-name verification for the user. A user bean passed in with both name and ID number set
 * shows the masked result page; otherwise the entry form is shown. Two text watchers keep the
 * typed name and ID in fields and enable the submit button only while both are non-empty.
 * Submitting checks agreement, name length and ID length before posting to the server, and success
 * switches to the masked result page.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

public class AuthenticationActivity extends BaseActivity {


    @BindView(R.id.edt_1_name)
    EditText edt1Name;
    @BindView(R.id.img_1_ico_name)
    ImageView img1IcoName;
    @BindView(R.id.edt_1_idcard)
    EditText edt1Idcard;
    @BindView(R.id.img_1_ico_idcard)
    ImageView img1IcoIdcard;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_1_next)
    TextView btn1Next;
    @BindView(R.id.tv_2_name)
    TextView tv2Name;
    @BindView(R.id.tv_2_idcard)
    TextView tv2Idcard;
    @BindView(R.id.btn_2_next)
    TextView btn2Next;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_btn_realname_check)
    ImageView imgBtnCheck;
    /**
     * Toggled by the check image; submitting is refused until it is true.
     */
    private boolean isAgree = false;
    /**
     * Latest text of the two inputs, set by the text watchers; both stay null until typed into.
     */
    private String name, idCard;
    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_authentication);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        bean = (UserInfoBean) getIntent().getSerializableExtra("bean");
        // Both name and ID number must be non-empty to count as already verified; a bean with only
        // one goes to the form.
        if (bean != null && !TextUtils.isEmpty(bean.getReal_name()) && !TextUtils.isEmpty(bean.getIdcard())) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            tv2Name.setText("姓名：" + MCUtils.hiddenName(bean.getReal_name()));
            tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(bean.getIdcard()));
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }
        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        // Starts disabled; only the text watchers enable it, once both fields hold text.
        btn1Next.setEnabled(false);
        // The 25 and 18 passed here line up with the longest name and ID the submit check accepts.
        MCUtils.setEditNoInputSpace(edt1Name, 25);
        MCUtils.setEditNoInputSpace(edt1Idcard, 18);
        edt1Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored before the checks so the other watcher sees the current value.
                name = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    img1IcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_s));
                    // Both fields are needed: text in the name alone keeps the button disabled
                    // until an ID is typed too.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edt1Idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCard = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_n));
                    btn1Next.setEnabled(false);
                    btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    // Mirrors the name watcher, with the ID icon changed instead.
                    img1IcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_s));
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
                        btn1Next.setEnabled(true);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btn1Next.setEnabled(false);
                        btn1Next.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_1_next, R.id.btn_2_next, R.id.btn_back, R.id.img_btn_realname_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_1_next:
                // Agreement is checked first, so an unchecked box reports only that.
                if (!checkAgree()) return;
                // name and idCard are non-null here because the button is enabled only after both
                // watchers saw text.
                if (name.length() < 2) {
                    MCUtils.TS("姓名长度需要在2-25个字符之间");
                    return;
                }
                // Only 15 or 18 characters pass; for example a 15-character number goes through
                // while 17 is rejected, and content is not checked here.
                if (idCard.length() != 18 && idCard.length() != 15) {
                    MCUtils.TS("证件号码错误");
                    return;
                }
                realAuth(name, idCard);
                break;
            // The result page's button just closes the screen.
            case R.id.btn_2_next:
                finish();
                break;
            case R.id.img_btn_realname_check:
                // Each tap flips the flag and swaps between the selected and unselected check
                // images.
                isAgree = !isAgree;
                imgBtnCheck.setImageDrawable(getResources().getDrawable(isAgree ? R.mipmap.mch_common_btn_yixuan : R.mipmap.mch_common_btn_weixuan));
                break;
        }
    }

    private boolean checkAgree() {
        if (!isAgree) {
            // The toast names both agreement titles from Constant.
            MCUtils.TS(String.format("请查阅并确认%s%s", Constant.AGREEMENT_TITLE, Constant.YINSI_TITLE));
        }
        return isAgree;
    }


    private void realAuth(String real_name, String idcard) {
        MCUtils.ShowLoadDialog(this);
        // Posts the name and ID as form parameters; the loading dialog shown above is dismissed on
        // both success and error.
        OkGo.<McResponse<Object>>post(HttpCom.REAL_AUTH).tag(this)
                .params("real_name", real_name)
                .params("idcard", idcard)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Success swaps the form for the result page, showing both values masked.
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        tv2Name.setText("姓名：" + MCUtils.hiddenName(name));
                        tv2Idcard.setText("身份证号：" + MCUtils.hiddenIdCard(idcard));
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // A message is shown only when the response carries an exception;
                        // otherwise the error passes silently after the dialog closes.
                        if (response.getException() != null) {
                            MCLog.e("认证失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
