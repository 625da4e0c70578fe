/*
 * First step of password recovery: the user types an account name, and next posts it to the
 * account-check endpoint. On success it opens RetrievePasswordActivity, passing the returned user
 * id, account and bound phone as extras. Clicks reach onViewClicked through Butter Knife, so the
 * bind call must follow setContentView. A loading dialog is shown before the request and dismissed
 * in both callbacks.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.HashMap;

/**
 * 找回密码第一步：输入账号，查出账号绑定的手机
 */
public class RetrievePasswordCheckAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Public static handle to the most recently created instance; each onCreate overwrites it, and
     * this class never clears it.
     */
    public static RetrievePasswordCheckAccountActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_retrieve_password_check_account);
        BarUtils.setStatusBarLightMode(this);
        // Must come after setContentView, because the bindings look up views from the window's
        // decor view.
        ButterKnife.bind(this);
        MCUtils.setEditNoInputSpace(edtAccount, 15);
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // The text is sent as typed; checkAccount only rejects an empty string.
                checkAccount(edtAccount.getText().toString());
                break;
        }
    }

    /**
     * 返回 user_id、account 和绑定的 phone
     */
    private void checkAccount(String account) {
        // An empty account stops here with a toast, before any dialog is shown or request is made.
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // The request is tagged with this activity, so it can be cancelled by tag; the response
        // data is read as a plain string map.
        OkGo.<McResponse<HashMap<String, String>>>post(HttpCom.CHECK_ACCOUNT)
                .tag(this)
                .params("account", account)
                .execute(new JsonCallback<McResponse<HashMap<String, String>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HashMap<String, String>>> response) {
                        MCUtils.DissLoadDialog();
                        // Extras are read by key from that map; a key absent from the response
                        // becomes a null extra.
                        HashMap<String, String> data = response.body().data;
                        Intent intent = new Intent(RetrievePasswordCheckAccountActivity.this, RetrievePasswordActivity.class);
                        intent.putExtra("userid", data.get("user_id"));
                        intent.putExtra("account", data.get("account"));
                        intent.putExtra("phone", data.get("phone"));
                        // This screen is not finished, so pressing back on the next step returns
                        // here with the account still filled in.
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<HashMap<String, String>>> response) {
                        MCUtils.DissLoadDialog();
                        // The error is only logged and shown when an exception is attached;
                        // otherwise the dialog just closes with no message.
                        if (response.getException() != null) {
                            MCLog.e("查询账号失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
