/*
 * Lists cash-back records, with one item_my_cashback row per FanLiBean.DataBean showing the game
 * name, the amount and the creation time. Data arrives only through setData, which replaces the
 * whole list and redraws. Until then the list is null and the adapter reports no rows.
 */
package com.pribebex.guawan.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.FanLiBean;

import java.util.List;

public class MyCashBackRecyAdapter extends RecyclerView.Adapter<MyCashBackRecyAdapter.SYViewHolder> {

    private FragmentActivity activity;
    private List<FanLiBean.DataBean> listData;


    public MyCashBackRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cashback, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        FanLiBean.DataBean bean = listData.get(position);
        holder.tvName.setText(bean.getGame_name());
        // Concatenating with "" hands setText a String whatever type getRatio_amount returns.
        holder.tvMoney.setText(bean.getRatio_amount() + "");
        holder.tvTime.setText(bean.getCreate_time());

    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before setData is called, or after
        // setData(null), and show an empty list.
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<FanLiBean.DataBean> listData) {
        // Stores the caller's list by reference; the null case is covered by getItemCount.
        this.listData = listData;
        notifyDataSetChanged();
    }


    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
