/*
 * Lists games from a search, with an icon, name and features line. Tapping a row opens
 * GameDetActivity with the game id as a String under game_id. SearchHotRecyAdapter extends this
 * class unchanged, so any change here also applies to hot searches. setData replaces the list and
 * redraws every row.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.SearchHotGameBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：游戏（图标、名称、简介）；点击进游戏详情。
 */
public class SearchRecyAdapter extends RecyclerView.Adapter<SearchRecyAdapter.ViewHolder> {

    /**
     * Holds the caller's list after setData; a null list would fail in getItemCount.
     */
    private List<SearchHotGameBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SearchHotGameBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_search_row with the gift search results.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SearchHotGameBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        // The features text fills the second line, where gift rows show a game name.
        holder.tvMsg.setText(bean.getFeatures());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // Concatenation turns the id into a String before it is passed to the detail
                // screen.
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        NiceImageView imgIcon;
        TextView tvName;
        TextView tvMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            // Corner radius 9 matches the game icons used elsewhere in these lists.
            imgIcon.setCornerRadius(9);
        }
    }
}
