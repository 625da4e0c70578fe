/*
 * Lists live-stream entries in a RecyclerView from a list supplied at construction. Each row
 * inflates item_live, its views are bound by ButterKnife in the holder, and onBindViewHolder sizes
 * the cover, loads the images through Glide and sets the title and live badge. Tapping a row logs
 * an analytics click, then opens the room through the first matching installed app, or else the
 * entry's url.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sunfusheng.marqueeview.Utils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameLivesRecyAdapter extends RecyclerView.Adapter<GameLivesRecyAdapter.ViewHolder> {

    private ArrayList<GameLiveBean.GameLive> listData;
    private Activity activity;

    public GameLivesRecyAdapter(ArrayList<GameLiveBean.GameLive> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView without adding the row twice.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameLivesRecyAdapter.ViewHolder viewHolder, int position) {
        GameLiveBean.GameLive gameLiveBean = listData.get(position);
        // The cast assumes the cover's parent in item_live is a RelativeLayout; any other parent
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivLiveBg.getLayoutParams();
        // Half of the usable width, at a 16:9 ratio
        layoutParams.height = (Utils.getWindowWidth(activity) - Utils.dip2px(activity, 30)) / 2 * 9 / 16;
        viewHolder.ivLiveBg.setLayoutParams(layoutParams);

        Glide.with(MCUtils.con).load(gameLiveBean.home_img).apply(GlideUtils.getInstance().getApply()).into(viewHolder.ivLiveBg);
        // Only the top corners are rounded, so the cover's bottom edge stays square.
        viewHolder.ivLiveBg.setCornerTopLeftRadius(5);
        viewHolder.ivLiveBg.setCornerTopRightRadius(5);
        viewHolder.tvName.setText(gameLiveBean.inctroduce);
        Glide.with(MCUtils.con).load(gameLiveBean.logo).apply(GlideUtils.getInstance().getApply()).into(viewHolder.ivHeadimg);
        viewHolder.ivHeadimg.setCornerRadius(15);
        // The badge shows only for the exact string "1"; null, empty or any other value hides it.
        if (!StringUtils.isEmpty(gameLiveBean.online) && gameLiveBean.online.equals("1")) {
            viewHolder.imgLiveState.setVisibility(View.VISIBLE);
            Glide.with(MCUtils.con).load(R.mipmap.live_zhibo).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgLiveState);
        } else {
            // GONE must be set explicitly because a recycled holder may still show the badge from
            // an earlier live row.
            viewHolder.imgLiveState.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // acts on the entry it currently shows.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a room id the tap only shows a toast, and no analytics event is sent.
                if (TextUtils.isEmpty(gameLiveBean.room_No)) {
                    ToastUtils.showLong("未检测到主播id");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("room_No", gameLiveBean.room_No);
                bundle.putString("page_name", "直播");
                bundle.putString("type", "直播间");
                bundle.putString("anchorName", gameLiveBean.inctroduce);
                MCUtils.hiAnalytics(activity, "$App_Click", bundle);

                Intent intent = new Intent();
                // Three package names are checked in order and the first installed one wins; the
                // second and third share the same URI scheme.
                if (MCUtils.checkAppInstalled(activity, "com.ss.android.ugc.aweme")) {
                    intent.setData(Uri.parse("snssdk1128://live?room_id=" + gameLiveBean.room_No));
                } else if (MCUtils.checkAppInstalled(activity, "com.ss.android.article.video")) {
                    intent.setData(Uri.parse("snssdk1112://live?room_id=" + gameLiveBean.room_No));
                } else if (MCUtils.checkAppInstalled(activity, "com.ss.android.ugc.live")) {
                    intent.setData(Uri.parse("snssdk1112://live?room_id=" + gameLiveBean.room_No));
                } else if (!TextUtils.isEmpty(gameLiveBean.url)) {
                    intent.setData(Uri.parse(gameLiveBean.url));
                } else {
                    // When no listed app is installed and there is no url, the tap does nothing
                    // beyond the analytics event already sent.
                    return;
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The holder keeps the root item view so onBindViewHolder can attach the row-wide click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_bg)
        NiceImageView ivLiveBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_livestate)
        NiceImageView imgLiveState;
        @BindView(R.id.iv_headimg)
        NiceImageView ivHeadimg;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
