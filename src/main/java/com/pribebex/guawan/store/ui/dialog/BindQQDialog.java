/*
 * Dialog that collects a QQ number and posts it to the user-info change endpoint. The layout is
 * inflated in the constructor, and onCreate sets it as the content and binds the annotated views.
 * A text watcher keeps qq equal to the field's current text, and the OK button reads qq rather
 * than the EditText. On success the dialog closes and an open UserInfoActivity reloads its user
 * info. On failure the dialog stays open so the user can try again.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.UserInfoActivity;

/*
绑定qq
 */
public class BindQQDialog extends Dialog {
    private Activity activity;
    /**
     * Inflated once in the constructor and reused as the content view in onCreate.
     */
    private View inflate;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    /**
     * Null until the user first edits the field; after that it always matches the field's text,
     * including an empty string once the field is cleared.
     */
    private String qq;
    @BindView(R.id.edt_qq)
    EditText edtQq;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    public BindQQDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_bind_qq, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Must follow setContentView because the binding searches the window's decor view; binding
        // earlier would fail to find the ids.
        ButterKnife.bind(this);
        // Back presses and outside touches no longer close the dialog, so only the cancel, close
        // or a successful bind dismisses it.
        setCancelable(false);

        edtQq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                qq = s.toString();
            }
        });

    }

    @OnClick({R.id.btn_cancel, R.id.btn_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // isEmpty is true for both null and "", which covers a field that was never
                // touched and one that was cleared. A value made only of spaces still passes and
                // is sent.
                if (TextUtils.isEmpty(qq)) {
                    MCUtils.TS("请输入QQ号");
                    return;
                }
                bindQQ(qq);
                break;
        }
    }

    private void bindQQ(String qqNumber) {
        // The request is tagged with this dialog and sends code_type "qq" together with the number
        // as form parameters.
        PostRequest<McResponse<Object>> request = OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "qq")
                .params("qq", qqNumber);
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // Closes the dialog before refreshing, and reloads the user screen only when
                // UserInfoActivity's static instance is set.
                BindQQDialog.this.dismiss();
                MCUtils.TS("绑定成功");
                if (UserInfoActivity.instance != null) {
                    UserInfoActivity.instance.getUserInfo();
                }
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                // Hides the shared loading dialog but leaves this dialog open. A message is logged
                // and shown only when the response carries an exception.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("绑定QQ号失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
