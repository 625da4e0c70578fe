/*
 * Lists the vouchers for one game, taken from the game_id extra, and lets the user claim them.
 * getData fills listData and refreshes an inline adapter. Its bind method sets the amount, name,
 * threshold, validity and claim button, and only claimable rows get a click listener that calls
 * receive. A successful claim replaces that row with the coupon the server returns and refreshes
 * just that position.
 */
package com.pribebex.guawan.store.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 领取代金券：本游戏的代金券列表（需登录，入口在游戏详情）
 */
public class ReceiveDJQActivity extends BaseActivity {
    /**
     * Sent as the game_id parameter of the list request; it is null when the extra is missing.
     */
    private String game_id;
    /**
     * Shared by the adapter and both callbacks. It is cleared and refilled in place, never
     * replaced, because the adapter reads it directly for size and rows.
     */
    private final List<CouponBean> listData = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_receive_djq);
        BarUtils.setStatusBarLightMode(this);
        game_id = getIntent().getStringExtra("game_id");
        tvNoData = findViewById(R.id.tv_no_data);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Anonymous adapter with a single row type. The empty ViewHolder subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_djq, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return listData.size();
            }
        };
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        getData();
    }

    /**
     * Fills one row from listData. A limit_money of "0" reads as no threshold; otherwise, for
     * example, 100 shows "满100元可用". A claimed coupon shows its end time, and an unclaimed one
     * shows how many days it lasts after claiming.
     */
    private void bind(View view, int position) {
        CouponBean bean = listData.get(position);
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + bean.money);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.coupon_name);
        ((TextView) view.findViewById(R.id.tv_limit)).setText("0".equals(bean.limit_money) ? "无门槛" : "满" + bean.limit_money + "元可用");
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.received == 1 ? "有效期至" + bean.end_time : "领取后" + bean.valid_days + "天内有效");
        TextView btnLingqu = view.findViewById(R.id.btn_lingqu);
        // Claimable only when not yet claimed and stock remains. For example, received 0 with
        // surplus 3 shows "领取"; received 0 with surplus 0 shows "已领完"; received 1 shows "已领取"
        // whatever the stock.
        boolean canReceive = bean.received == 0 && bean.surplus > 0;
        btnLingqu.setText(bean.received == 1 ? "已领取" : bean.surplus > 0 ? "领取" : "已领完");
        btnLingqu.setBackgroundResource(canReceive ? R.drawable.btn_common_bg_16 : R.drawable.btn_gift_hui_bg);
        btnLingqu.setTextColor(Color.parseColor(canReceive ? "#ffffff" : "#999999"));
        // Passing null removes a listener left over from a recycled row, so grey buttons never
        // start a claim.
        btnLingqu.setOnClickListener(canReceive ? v -> receive(position) : null);
    }

    private void getData() {
        OkGo.<McResponse<List<CouponBean>>>post(HttpCom.COUPON_LIST)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<List<CouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<CouponBean>>> response) {
                        // Clearing before addAll keeps a repeated load from duplicating rows.
                        listData.clear();
                        listData.addAll(response.body().data);
                        adapter.notifyDataSetChanged();
                        // The no-data label shows only when the list is empty.
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<List<CouponBean>>> response) {
                        // Failures are only logged: the list keeps what it had, and no toast
                        // appears.
                        MCLog.e("获取代金券失败", MCUtils.getErrorString(response));
                    }
                });
    }

    private void receive(int position) {
        // Both callbacks dismiss this dialog, so every finished request closes it.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<CouponBean>>post(HttpCom.COUPON_RECEIVE)
                .tag(this)
                .params("coupon_id", listData.get(position).coupon_id)
                .execute(new JsonCallback<McResponse<CouponBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CouponBean>> response) {
                        MCUtils.DissLoadDialog();
                        // The returned coupon replaces the row, so its new received and surplus
                        // values drive the button when the row is bound again.
                        listData.set(position, response.body().data);
                        adapter.notifyItemChanged(position);
                        MCUtils.TS("领取成功");
                    }

                    @Override
                    public void onError(Response<McResponse<CouponBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * received is 1 when already claimed and 0 when not. surplus above 0 means some remain to
     * claim. valid_days applies from the moment of claiming, and end_time is shown once claimed.
     */
    static class CouponBean {
        String coupon_id;
        String coupon_name;
        String money;
        String limit_money;
        int surplus;
        int valid_days;
        int received;
        String end_time;
    }
}
