/*
 * Lists news articles found by a search, with a thumbnail, title and create time. It uses
 * item_game_news and the 2-pixel corner radius, like GameDetNewsRecyAdapter. Tapping a row opens
 * NewsDetailActivity with that article's article_id. setData replaces the list and redraws every
 * row.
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
import com.pribebex.guawan.store.bean.InformationBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：资讯（缩略图、标题、时间）；点击进资讯详情。
 */
public class SearchNewsRecyAdapter extends RecyclerView.Adapter<SearchNewsRecyAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself; passing null would make getItemCount throw.
     */
    private List<InformationBean> listData = new ArrayList<>();
    private Activity activity;

    public SearchNewsRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with the game detail news list, so changing it affects both
        // screens.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InformationBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvTitle.setText(bean.getPost_title());
        holder.tvTime.setText(bean.getCreate_time());
        // Set again on every bind so that a reused row always opens the article now shown in it.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The id keeps the type that getArticle_id returns; only the key article_id ties
                // it to the detail screen.
                intent.putExtra("article_id", bean.getArticle_id());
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
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            // Corner radius 2 matches the other news thumbnails, not the radius 9 of game icons.
            imgIcon.setCornerRadius(2);
        }
    }
}
