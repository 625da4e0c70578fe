/*
 * Shows an optional banner row at position 0 followed by one row per game. hasBanner decides the
 * item count, the view type of position 0 and the index offset into listData, so all three always
 * agree. Example: with a banner and 3 games the count is 4, and position 2 shows listData[1];
 * without the banner position 2 shows listData[2]. Both setters redraw the whole list.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最热游戏：上面一条广告（setBanner，图片为空时不显示），下面是游戏；点游戏进详情。
 * 列表为空时只剩广告，广告也没有时什么都不显示。
 */
public class GameRenqiRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_GAME = 1;

    /**
     * Never null: setData turns null into an empty list.
     */
    private List<HomeDataBean.RecommendBean> listData = new ArrayList<>();
    /**
     * Shown only when it is not null and its image string is not empty.
     */
    private HomeDataBean.AdvBean.SlideBean banner;
    private Activity activity;

    public GameRenqiRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null banner is allowed and simply removes the banner row.
     */
    public void setBanner(HomeDataBean.AdvBean.SlideBean banner) {
        this.banner = banner;
        notifyDataSetChanged();
    }

    /**
     * null 也可以，当作空列表。
     */
    public void setData(List<HomeDataBean.RecommendBean> listData) {
        this.listData = listData == null ? new ArrayList<>() : listData;
        notifyDataSetChanged();
    }

    private boolean hasBanner() {
        // A banner whose image string is empty counts as absent, so it takes no row and shifts no
        // index.
        return banner != null && !TextUtils.isEmpty(banner.getData());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the banner, and only while hasBanner is true.
        return hasBanner() && position == 0 ? TYPE_BANNER : TYPE_GAME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gametab_banner, parent, false));
        }
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gametab_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class tells the two row kinds apart, matching the type chosen in
        // getItemViewType.
        if (holder instanceof BannerHolder) {
            // Captures the banner current at bind time for the click listener.
            final HomeDataBean.AdvBean.SlideBean bean = banner;
            Glide.with(MCUtils.con).load(bean.getData()).apply(GlideUtils.getInstance().getApply()).into(((BannerHolder) holder).imgBanner);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //0:网页  其他:游戏详情
                    if (bean.getType() == 0) {
                        // A web banner with an empty URL does nothing when tapped.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            WebViewUtil.openWebView(activity, bean.getTitle(), bean.getUrl());
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        // The game id is turned into a String by concatenation before it is
                        // passed.
                        intent.putExtra("game_id", "" + bean.getGame_id());
                        activity.startActivity(intent);
                    }
                }
            });
            return;
        }
        // Steps back one index when the banner occupies position 0.
        final HomeDataBean.RecommendBean bean = listData.get(hasBanner() ? position - 1 : position);
        GameHolder gameHolder = (GameHolder) holder;
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(gameHolder.imgIcon);
        gameHolder.tvGameName.setText(bean.getGame_name());
        gameHolder.tvMsg.setText(bean.getFeatures());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner. An empty game list with a banner gives 1, and with no
        // banner it gives 0.
        return listData.size() + (hasBanner() ? 1 : 0);
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        NiceImageView imgBanner;

        BannerHolder(View itemView) {
            super(itemView);
            // The banner layout's root must be a NiceImageView, or this cast throws.
            imgBanner = (NiceImageView) itemView;
            imgBanner.setCornerRadius(9);
        }
    }

    class GameHolder extends RecyclerView.ViewHolder {
        NiceImageView imgIcon;
        TextView tvGameName;
        TextView tvMsg;

        GameHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            // Icons use the same corner radius as the banner.
            imgIcon.setCornerRadius(9);
        }
    }
}
