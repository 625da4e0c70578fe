/*
 * Shows the platform-coin balance and lets the user top it up or start a withdrawal. lazyLoad
 * sends two independent requests: the user-info answer fills userInfo and the balance text, and
 * the withdraw-config answer fills config and decides whether the recharge area, the Alipay
 * button, the WeChat button and the withdraw button are visible. recharge reads the amount field
 * and hands a PayParamBean to ThirdUtils for the chosen channel. withdraw acts only once both
 * answers have arrived, then branches on whether a phone is bound and whether the balance reaches
 * the configured minimum.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.bean.WithdrawConfigEntity;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.third.pay.PayParamBean;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.balancedraw.VerifyCardIdActivity;
import com.pribebex.guawan.store.ui.dialog.GetMoneyDialog;

/*
平台币：余额、充值（支付宝/微信）、提现（未绑定手机先去绑定，已绑定先验证身份）
 */
public class BalancePTBFragment extends BaseFragment {

    private TextView tvBalance;
    private TextView btnWithdraw;
    private View layoutRecharge;
    private EditText edtMoney;
    /**
     * Null until the user-info request succeeds; withdraw treats null as not ready and ignores the
     * click.
     */
    private UserInfoBean userInfo;
    /**
     * Null until the withdraw-config request succeeds; if that request fails, it stays null and
     * withdraw stays a no-op.
     */
    private WithdrawConfigEntity config;

    @Override
    protected int setContentView() {
        return R.layout.fm_balance;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_balance_name)).setText("平台币余额");
        tvBalance = view.findViewById(R.id.tv_balance);
        btnWithdraw = view.findViewById(R.id.btn_withdraw);
        layoutRecharge = view.findViewById(R.id.layout_recharge);
        edtMoney = view.findViewById(R.id.edt_money);
        // Both pay buttons share recharge; true selects Alipay and false selects WeChat Pay.
        view.findViewById(R.id.btn_alipay).setOnClickListener(v -> recharge(true));
        view.findViewById(R.id.btn_wxpay).setOnClickListener(v -> recharge(false));
        btnWithdraw.setOnClickListener(v -> withdraw());
    }

    @Override
    protected void lazyLoad() {
        // The user id comes from the user stored through SQLiteDbHelper. Both requests are tagged
        // with this fragment, so OkGo can cancel them together by that tag.
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        userInfo = response.body().data;
                        tvBalance.setText(userInfo.getBalance());
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // Only failures that carry an exception are logged and toasted; an error
                        // response without one is silent.
                        if (response.getException() != null) {
                            MCLog.e("获取平台币余额失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
        // There is no onError here, so a failed config load leaves every control at its
        // layout-default visibility.
        OkGo.<McResponse<WithdrawConfigEntity>>post(HttpCom.WITHDRAW_CONFIG)
                .tag(this)
                .execute(new JsonCallback<McResponse<WithdrawConfigEntity>>() {
                    @Override
                    public void onSuccess(Response<McResponse<WithdrawConfigEntity>> response) {
                        config = response.body().data;
                        layoutRecharge.setVisibility(config.isRecharge() ? View.VISIBLE : View.GONE);
                        // The Alipay and WeChat buttons are not kept in fields, so they are looked
                        // up again from the root view.
                        getView().findViewById(R.id.btn_alipay).setVisibility(config.isAlipay() ? View.VISIBLE : View.GONE);
                        getView().findViewById(R.id.btn_wxpay).setVisibility(config.isWX() ? View.VISIBLE : View.GONE);
                        btnWithdraw.setVisibility(config.isWithdraw() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 充值平台币（code 1），支付结果由 ThirdUtils 提示
     */
    private void recharge(boolean aliPay) {
        // Only an empty amount is rejected; any other text goes into bean.price as typed.
        String price = edtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            MCUtils.TS("请输入充值金额");
            return;
        }
        PayParamBean bean = new PayParamBean();
        bean.price = price;
        bean.code = "1";
        bean.game_id = "";
        // The payment result is reported by ThirdUtils, not by this fragment.
        if (aliPay) {
            ThirdUtils.AliPay(getActivity(), bean);
        } else {
            ThirdUtils.WXPay(getActivity(), bean);
        }
    }

    private void withdraw() {
        if (userInfo == null || config == null) {
            return;
        }
        // The dialog is shown through the activity's fragment manager, and the balance check below
        // is skipped.
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            // 提现需先绑定手机
            new GetMoneyDialog.Builder().show(getActivity(), getActivity().getFragmentManager());
            return;
        }
        // Both values are compared as doubles. For example, balance "50.00" with limit "100" gives
        // 50 < 100, so the toast reads 余额满100才可提现 and nothing opens. A balance equal to the limit
        // passes.
        if (Double.parseDouble(userInfo.getBalance()) < Double.parseDouble(config.getLimit_money())) {
            MCUtils.TS("余额满" + config.getLimit_money() + "才可提现");
            return;
        }
        // Identity verification is the next step of the withdrawal once the phone and balance
        // checks pass.
        startActivity(new Intent(getActivity(), VerifyCardIdActivity.class));
    }
}
