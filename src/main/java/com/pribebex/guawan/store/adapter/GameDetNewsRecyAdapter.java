/*
 * Lists news items for a game detail page: a thumbnail loaded through Glide, a title and a create
 * time. Tapping a row opens NewsDetailActivity with that item's article_id. Data comes in through
 * setData, which replaces the list and redraws every row.
 */
package com.pribebex.guawan.store.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameDeiNewsBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;

/**
 * 游戏详情的资讯列表，点击进资讯详情
 */
public class GameDetNewsRecyAdapter extends RecyclerView.Adapter<GameDetNewsRecyAdapter.SYViewHolder> {
    /**
     * Holds the caller's list directly after setData; a null list would fail in getItemCount.
     */
    private ArrayList<GameDeiNewsBean> listData = new ArrayList<>();
    /**
     * Used only to start the news detail screen from a row tap.
     */
    private final FragmentActivity activity;

    public GameDetNewsRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<GameDeiNewsBean> data) {
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent as the layout root but not attached, so the RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_news, viewGroup, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        final GameDeiNewsBean bean = listData.get(position);
        // Loads with the shared request options from GlideUtils into the rounded image.
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvTitle.setText(bean.getPost_title());
        holder.tvTime.setText(bean.getCreate_time());
        // A new listener is set on every bind because holders are reused; it captures this
        // position's bean, so a recycled row opens the right article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The id is passed in the type that getArticle_id returns, under the key
                // article_id.
                intent.putExtra("article_id", bean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvTitle;
        TextView tvTime;

        public SYViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            // Corner radius is set once per holder rather than on each bind.
            imgIcon.setCornerRadius(2);
        }
    }
}
