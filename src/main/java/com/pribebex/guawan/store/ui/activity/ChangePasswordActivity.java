/*
 * Lets a logged-in user change their password through three masked fields: old, new and
 * confirmation. A TextWatcher on each field caches its text, updates its clear button and icon,
 * and enables the OK button only while all three cached values are non-empty. onViewClicked
 * handles back, OK, the three clear buttons and the three show/hide toggles. changePassword checks
 * the minimum length and that the new password matches its confirmation before posting the change.
 * On success it replaces the stored login user with one carrying the returned token, notifies the
 * BusManager listeners, and closes this screen and any open UserInfoActivity.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.pribebex.guawan.store.bean.ChangePasswordBean;
import com.pribebex.guawan.store.db.DBUser;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    @BindView(R.id.img_ico_old_password)
    ImageView imgIcoOldPassword;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.btn_old_password_delate)
    ImageView btnOldPasswordDelate;
    @BindView(R.id.btn_old_passwordsee)
    RelativeLayout btnOldPasswordsee;
    @BindView(R.id.img_old_password_see)
    ImageView imgOldPasswordSee;

    @BindView(R.id.img_ico_new_password)
    ImageView imgIcoNewPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.btn_new_password_delate)
    ImageView btnNewPasswordDelate;
    @BindView(R.id.btn_new_passwordsee)
    RelativeLayout btnNewPasswordsee;
    @BindView(R.id.img_new_passwordsee)
    ImageView imgNewPasswordsee;


    @BindView(R.id.img_ico_again_password)
    ImageView imgIcoAgainPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.btn_again_password_delate)
    ImageView btnAgainPasswordDelate;
    @BindView(R.id.btn_again_passwordsee)
    RelativeLayout btnAgainPasswordsee;
    @BindView(R.id.img_again_password_see)
    ImageView imgAgainPasswordSee;

    /**
     * These mirror the three fields' text and are written only by the watchers; they stay null
     * until a field is first edited, and changePassword reads them directly.
     */
    private String oldPassword, newPassword, againPassword;//记录输入的旧密码、新密码和确认密码
    /**
     * Each flag records whether its field currently shows plain text; the matching toggle in
     * onViewClicked flips it, and all three start false.
     */
    private boolean oldPasswordCanSee = false;
    private boolean newPasswordCanSee = false;
    private boolean againPasswordCanSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // OK stays disabled until all three watchers have seen non-empty text, which also means
        // changePassword never runs with a null cached value.
        btnOk.setEnabled(false);
        // The same 15 is passed for all three fields; the only other length rule is the minimum of
        // 6 enforced in changePassword.
        MCUtils.setEditNoInputSpace(edtOldPassword, 15);
        MCUtils.setEditNoInputSpace(edtNewPassword, 15);
        MCUtils.setEditNoInputSpace(edtAgainPassword, 15);

        edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cache is updated before the empty check, so the other two watchers always
                // compare against the latest value.
                oldPassword = editable.toString();
                // Emptying any one field disables OK at once, whatever the other two hold; for
                // example, clearing the old password after all three were filled turns the button
                // back to its _n background.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnOldPasswordDelate.setVisibility(View.GONE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    // Filling this field enables OK only when the other two caches are non-empty,
                    // so the last of the three fields to be filled is the one that turns the
                    // button on.
                    if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(againPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                    btnOldPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                }
            }
        });

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same cache, empty check and enable rule as the old-password watcher, with the
                // old and confirmation values as the other two conditions.
                newPassword = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnNewPasswordDelate.setVisibility(View.GONE);
                    imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnNewPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(againPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }

                }
            }
        });

        edtAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern again, with the old and new values as the other two conditions for
                // enabling OK.
                againPassword = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnAgainPasswordDelate.setVisibility(View.GONE);
                    imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnAgainPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.btn_new_password_delate,
            R.id.btn_old_password_delate, R.id.btn_again_password_delate, R.id.btn_new_passwordsee,
            R.id.btn_old_passwordsee, R.id.btn_again_passwordsee})
    public void onViewClicked(View view) {
        // The clear buttons only set the text to empty; the matching watcher then hides the clear
        // button, resets the icon and disables OK.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                changePassword();//修改密码
                break;
            case R.id.btn_old_password_delate:
                edtOldPassword.setText("");
                break;
            case R.id.btn_new_password_delate:
                edtNewPassword.setText("");
                break;
            case R.id.btn_again_password_delate:
                edtAgainPassword.setText("");
                break;
            case R.id.btn_new_passwordsee:
                // Each toggle flips its flag and swaps between PasswordTransformationMethod
                // (masked) and HideReturnsTransformationMethod (plain text), with the _s eye image
                // showing the visible state.
                if (newPasswordCanSee) {
                    newPasswordCanSee = false;
                    imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPasswordCanSee = true;
                    imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //游标移到最后
                Editable ett = edtNewPassword.getText();
                // The selection is placed again after the transformation change so the user keeps
                // typing at the end of the existing text.
                Selection.setSelection(ett, ett.length());
                break;
            case R.id.btn_old_passwordsee:
                if (oldPasswordCanSee) {
                    oldPasswordCanSee = false;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    oldPasswordCanSee = true;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //游标移到最后
                Editable edt = edtOldPassword.getText();
                Selection.setSelection(edt, edt.length());
                break;
            case R.id.btn_again_passwordsee:
                if (againPasswordCanSee) {
                    againPasswordCanSee = false;
                    imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    againPasswordCanSee = true;
                    imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                //游标移到最后
                Editable edta = edtAgainPassword.getText();
                Selection.setSelection(edta, edta.length());
                break;
        }
    }

    private void changePassword() {
        // All three must be at least 6 characters; for example, old "abc123" with new "abc12"
        // fails here before the match check. A failure only shows a toast and leaves the fields as
        // typed.
        if (oldPassword.length() < 6 || newPassword.length() < 6 || againPassword.length() < 6) {
            MCUtils.TS("密码由6-15位字母数字组合");
            return;
        }
        // Only the new password and its confirmation are compared, using exact, case-sensitive
        // String.equals; the old password is checked by nothing here.
        if (!newPassword.equals(againPassword)) {
            MCUtils.TS("两次输入的密码不一致");
            return;
        }
        // The loading dialog opened here is dismissed in both callbacks.
        MCUtils.ShowLoadDialog(this);

        // user_id comes from the stored login user, code_type is fixed to "pwd" for this request,
        // and the old and new passwords are sent exactly as typed.
        OkGo.<McResponse<ChangePasswordBean>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .params("code_type", "pwd")
                .params("old_password", oldPassword)
                .params("password", newPassword)
                .execute(new JsonCallback<McResponse<ChangePasswordBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ChangePasswordBean>> response) {
                        ChangePasswordBean changePasswordBean = response.body().data;
                        // Id and account are read before deleteLoginUser runs, because the
                        // replacement record is built from these copies plus the returned token;
                        // no other field of the previous stored user is copied over.
                        String userId = SQLiteDbHelper.getUser().id;
                        String account = SQLiteDbHelper.getUser().account;

                        SQLiteDbHelper.deleteLoginUser();
                        DBUser dbUser = new DBUser();
                        dbUser.token = changePasswordBean.getToken();
                        dbUser.id = userId;
                        dbUser.account = account;
                        SQLiteDbHelper.addUser(dbUser);

                        // Listeners are notified only after the new user is stored, so any
                        // listener that reads SQLiteDbHelper.getUser() gets the record with the
                        // new token.
                        ArrayList<LoginNotice> mList = BusManager.getInstance().getBus();
                        for (int i = 0; i < mList.size(); i++) {//遍历通知登录状态监听
                            mList.get(i).LoginNotice();
                        }
                        // UserInfoActivity.instance is checked for null because that screen may
                        // not be open.
                        if (UserInfoActivity.instance != null)
                            UserInfoActivity.instance.finish();

                        MCUtils.TS("密码重置成功");
                        // The toast, the dialog dismissal and finish come last, after storage and
                        // notifications.
                        MCUtils.DissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ChangePasswordBean>> response) {
                        // The dialog is dismissed before the exception check, so it closes even
                        // when there is nothing to report; the user sees a toast only when an
                        // exception exists.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

}
