/*
 * Shows recommended games in a RecyclerView. setListData swaps in a new list and redraws it. Each
 * bound row shows the game's icon, name and first tag, and a tap on the row opens GameDetActivity
 * for that game.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeH5RecommendAdapter extends RecyclerView.Adapter<HomeH5RecommendAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any setListData call. setListData keeps the
     * caller's list rather than copying it.
     */
    private List<HomeDataBean.RecommendBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeH5RecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notifications are sent.
     */
    public void setListData(List<HomeDataBean.RecommendBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_h5_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeDataBean.RecommendBean bean = listData.get(position);
        //游戏名称和icon
        holder.tvGameName.setText(bean.getGame_name());
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Only the first tag is shown. With no tags the label turns INVISIBLE, which still takes
        // up its space in the layout.
        if (bean.getTag_name().size() > 0) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(bean.getTag_name().get(0));
        } else {
            holder.tvTag.setVisibility(View.INVISIBLE);
        }
        //跳转游戏详情
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // game_id is sent as a String extra.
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
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        /**
         * The widgets are bound before imgIcon is used, and its corners are then rounded to 9.
         * view keeps the row root for the click listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            imgIcon.setCornerRadius(9);
        }
    }
}
