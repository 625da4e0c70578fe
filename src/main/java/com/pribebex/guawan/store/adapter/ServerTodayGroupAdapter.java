/*
 * Lists today's server openings in groups by time. Each group row holds its own inner
 * RecyclerView, whose ServerAfterAdapter is created once per holder, not once per bind. Binding a
 * group sets its time label and hands that group's list to the inner adapter, so a recycled holder
 * reuses its inner list for another group.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.ServerTodayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日开服：按开服时间分组，每组下面是 ServerAfterAdapter 的区服行（开服提醒、点击进游戏详情）。
 */
public class ServerTodayGroupAdapter extends RecyclerView.Adapter<ServerTodayGroupAdapter.ViewHolder> {

    /**
     * Holds the caller's list of groups directly after setListData.
     */
    private List<ServerTodayBean> listData = new ArrayList<>();
    private Activity activity;

    public ServerTodayGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(List<ServerTodayBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gametab_server_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServerTodayBean bean = listData.get(position);
        holder.tvTime.setText(bean.getTime());
        // Only the inner adapter's data is swapped here; the inner RecyclerView and its layout
        // manager stay as the holder created them.
        holder.childAdapter.setListData(bean.getList());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        RecyclerView recyclerViewGroup;
        ServerAfterAdapter childAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            recyclerViewGroup = itemView.findViewById(R.id.recyclerView_group);
            // One inner adapter per holder, given the activity so that its rows can open screens.
            childAdapter = new ServerAfterAdapter(activity);
            // A LinearLayoutManager built with only a context lays the inner rows out vertically.
            recyclerViewGroup.setLayoutManager(new LinearLayoutManager(activity));
            recyclerViewGroup.setAdapter(childAdapter);
        }
    }
}
