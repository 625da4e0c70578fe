/*
 * Shows the bound platform-coin balance and the first page of rebate records. initView relabels
 * the balance title, reveals the records section and attaches the adapter. lazyLoad then sends two
 * independent requests: user info, whose bind balance fills the amount, and rebate records, which
 * fill the list and toggle the empty-data view.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.MyCashBackRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.FanLiBean;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/*
绑定平台币：余额和返利记录
 */
public class BalanceBindBFragment extends BaseFragment {

    private TextView tvBalance;
    private TextView layoutNoData;
    private MyCashBackRecyAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_balance;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_balance_name)).setText("绑定平台币余额");
        tvBalance = view.findViewById(R.id.tv_balance);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        // The records section is made visible and its list gets the adapter here, before lazyLoad
        // fills them.
        view.findViewById(R.id.layout_records).setVisibility(View.VISIBLE);
        adapter = new MyCashBackRecyAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // The balance string is parsed with Double.valueOf and formatted by
                        // format2; a non-numeric string throws NumberFormatException here.
                        tvBalance.setText(MCUtils.format2(Double.valueOf(response.body().data.getBind_balance())));
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取绑定平台币余额失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
        // Only page 1 with at most 20 records is requested; no further pages are loaded here.
        OkGo.<McResponse<FanLiBean>>post(HttpCom.REBATE_RECORD)
                .tag(this)
                .params("page", 1)
                .params("limit", 20)
                .execute(new JsonCallback<McResponse<FanLiBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<FanLiBean>> response) {
                        FanLiBean data = response.body().data;
                        adapter.setData(data.getData());
                        // The empty-data view shows only when the returned page has no records;
                        // otherwise the list is visible.
                        layoutNoData.setVisibility(data.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
