/*
 * Shows news articles in a RecyclerView, starting empty until setData supplies a list and triggers
 * a full redraw. Each row loads a thumbnail through Glide, sets the creation time and a title cut
 * to 26 characters. Tapping a row logs an analytics click with the article id and title, then
 * opens NewsDetailActivity for that article.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameNewsRecyAdapter extends RecyclerView.Adapter<GameNewsRecyAdapter.SYViewHolder> {
    /**
     * Starting with an empty list lets getItemCount return 0 before the first setData call.
     */
    private List<HomeDataBean.ArticleBean> listData = new ArrayList<HomeDataBean.ArticleBean>();
    private Activity activity;

    public GameNewsRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_news, viewGroup, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SYViewHolder viewHolder, int position) {
        final HomeDataBean.ArticleBean articleBean = listData.get(position);
        Glide.with(MCUtils.con).load(articleBean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgIcon);
        viewHolder.tvTime.setText(articleBean.getCreate_time());
        // A 30-character title shows as its first 26 characters plus "...", while a title of
        // exactly 26 characters is shown unchanged.
        if (articleBean.getPost_title().length() > 26) {
            viewHolder.tvTitle.setText(articleBean.getPost_title().substring(0, 26) + "...");
        } else {
            viewHolder.tvTitle.setText(articleBean.getPost_title());
        }
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the id into a string for the bundle, whatever its
                // type.
                bundle.putString("gonggao", "" + articleBean.getArticle_id());
                bundle.putString("page_name", "手游");
                bundle.putString("element_content", "公告" + articleBean.getPost_title());
                MCUtils.hiAnalytics(activity, "$App_Click", bundle);

                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // Here the id keeps its own type, so NewsDetailActivity must read the extra with
                // the matching getter.
                intent.putExtra("article_id", articleBean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The given list replaces the current one, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<HomeDataBean.ArticleBean> data) {
        listData = data;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        private final View view;

        public SYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The icon's corner radius is set once when the holder is created, because it is the
            // same for every row.
            imgIcon.setCornerRadius(2);
        }
    }
}
