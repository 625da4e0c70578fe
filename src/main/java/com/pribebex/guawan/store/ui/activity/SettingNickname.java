/*
 * Lets the user edit their nickname, starting from the value passed in the "nickname" extra. A
 * text watcher keeps the nickname field in step with the box and enables the OK button only while
 * the box is non-empty. The prefill runs after the watcher is attached, so that state is set up
 * from the old value. Pressing OK finishes at once when the text equals the old nickname;
 * otherwise it posts the change for the stored user and closes on success.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/**
 * 设置昵称
 */
public class SettingNickname extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.btn_delate_nickname)
    ImageView btnDelateNickname;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * oldNickName is the value passed in and the reference for detecting no change; nickname
     * mirrors the box.
     */
    private String oldNickName;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_nickname);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        oldNickName = getIntent().getStringExtra("nickname");
        MCUtils.setEditNoInputSpace(edtNickname,24);
        edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nickname = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    // GONE rather than INVISIBLE, so the clear icon gives up its layout space when
                    // the box is empty.
                    btnDelateNickname.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelateNickname.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    btnOk.setEnabled(true);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        });

        //初始化数据
        if (!TextUtils.isEmpty(oldNickName)) {
            edtNickname.setText(oldNickName);
            Editable text = edtNickname.getText();
            Selection.setSelection(text, text.length());
        }

    }

    @OnClick({R.id.btn_back, R.id.btn_delate_nickname, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate_nickname:
                // Emptying the box makes the watcher disable OK and hide this button.
                edtNickname.setText("");
                break;
            case R.id.btn_ok:
                changeNickname();
                break;
        }
    }

    private void changeNickname() {
        // Example: opened with "Tom" and submitted unchanged, the screen just closes with no
        // request, whereas "Tom2" is sent.
        if (nickname.equals(oldNickName)) {
            finish();
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // The user id comes from the locally stored user, and code_type names the field being
        // changed.
        PostRequest<McResponse<Object>> postRequest = OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("code_type", "nickname")
                .params("nickname", nickname);
        postRequest.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // On success the screen closes after the message; nothing is written locally here.
                MCUtils.TS("修改成功");
                MCUtils.DissLoadDialog();
                SettingNickname.this.finish();
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                // Dialog dismissal, logging and the message all happen only when the response
                // carries an exception.
                if (response.getException() != null) {
                    MCUtils.DissLoadDialog();
                    MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
