/*
 * Lists game bill orders, one row per DataBean, showing game name, amount, order number, pay time
 * and pay way. The caller replaces the whole list through setData, which redraws every row.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameBillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏账单的订单行：游戏名、金额、订单号、支付时间和方式
 */
public class GameBillRecyAdapter extends RecyclerView.Adapter<GameBillRecyAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Empty until setData is called; setData keeps the caller's list rather than a copy, and it
     * must not be null.
     */
    private List<GameBillBean.DataBean> listData = new ArrayList<>();

    public GameBillRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<GameBillBean.DataBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBillBean.DataBean bean = listData.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        // The amount is shown exactly as the bean returns it, after a yuan sign, with no rounding
        // or formatting.
        holder.tvMoney.setText("￥" + bean.getPay_amount());
        // Prefixed with the order number label so that the row reads, for example, 订单号：123.
        holder.tvOrder.setText("订单号：" + bean.getOrder_number());
        holder.tvTime.setText(bean.getPay_time());
        holder.tvWay.setText(bean.getPay_way());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGameName, tvMoney, tvOrder, tvTime, tvWay;

        ViewHolder(View view) {
            super(view);
            // All five views come from item_game_bill; a missing id there would leave a null field
            // that fails on bind.
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvMoney = view.findViewById(R.id.tv_money);
            tvOrder = view.findViewById(R.id.tv_order);
            tvTime = view.findViewById(R.id.tv_time);
            tvWay = view.findViewById(R.id.tv_way);
        }
    }
}
