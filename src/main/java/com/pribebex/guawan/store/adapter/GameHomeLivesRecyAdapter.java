/*
 * Adapts a list of live-stream entries for a RecyclerView, drawing each one as a cover image, an
 * introduction text, a rounded avatar and a live badge. Tapping a row records an analytics click
 * event carrying the room number and then builds a view intent. The intent uses a room link for
 * the first of three listed packages found installed, or the entry's own url when none of them is.
 * The list is held by reference from the constructor, so rows always read the caller's current
 * contents by position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameLiveBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;

public class GameHomeLivesRecyAdapter extends RecyclerView.Adapter<GameHomeLivesRecyAdapter.ViewHolder> {
    private ArrayList<GameLiveBean.GameLive> listData;
    private Activity activity;

    public GameHomeLivesRecyAdapter(ArrayList<GameLiveBean.GameLive> list,Activity activity) {
        listData = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameLiveBean.GameLive gameLiveBean = listData.get(position);


        // Cover and avatar images load through Glide with the shared options from GlideUtils. The
        // corner radii differ: 5 for the cover and 8 for the avatar.
        Glide.with(MCUtils.con).load(gameLiveBean.home_img).apply(GlideUtils.getInstance().getApply()).into(holder.ivLiveBg);
        holder.ivLiveBg.setCornerRadius(5);

        holder.tvName.setText(gameLiveBean.inctroduce);

        Glide.with(MCUtils.con).load(gameLiveBean.logo).apply(GlideUtils.getInstance().getApply()).into(holder.ivHeadimg);
        holder.ivHeadimg.setCornerRadius(8);

        // Only the exact string "1" shows the badge; empty, null or any other value hides it. Both
        // hide branches are needed because a recycled holder may still be showing the badge.
        if (!StringUtils.isEmpty(gameLiveBean.online)) {
            if (gameLiveBean.online.equals("1")) {

                holder.imgLiveState.setVisibility(View.VISIBLE);
                Glide.with(MCUtils.con).load(R.mipmap.live_zhibo).apply(GlideUtils.getInstance().getApply()).into(holder.imgLiveState);

            }else{
                holder.imgLiveState.setVisibility(View.GONE);

            }
        }else{
            holder.imgLiveState.setVisibility(View.GONE);

        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a room number nothing is logged or opened; the user only sees a toast.
                if (TextUtils.isEmpty(gameLiveBean.room_No)) {
                    ToastUtils.showLong("未检测到主播房间号");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("room_No", gameLiveBean.room_No);
                bundle.putString("page_name", "首页热门直播");
                bundle.putString("type","直播间");
                bundle.putString("anchorName",gameLiveBean.inctroduce);
                MCUtils.hiAnalytics(activity,"$App_Click",bundle);

                Intent intent=new Intent();

                // Packages are checked in this order, and the first installed one decides the URI.
                // The room number is appended to the chosen scheme, so room 123 ends in
                // room_id=123.
                if (MCUtils.checkAppInstalled(activity,"com.ss.android.ugc.aweme")){
                    intent.setData(Uri.parse("snssdk1128://live?room_id="+gameLiveBean.room_No));

                }else if (MCUtils.checkAppInstalled(activity,"com.ss.android.article.video")){
                    intent.setData(Uri.parse("snssdk1112://live?room_id="+gameLiveBean.room_No));

                }else if (MCUtils.checkAppInstalled(activity,"com.ss.android.ugc.live")){
                    intent.setData(Uri.parse("snssdk1112://live?room_id="+gameLiveBean.room_No));

                }else{
                    // With none of the listed apps installed and no fallback url, the tap ends
                    // here, after the analytics event was already sent.
                    if (TextUtils.isEmpty(gameLiveBean.url)){
                        return;

                    }
                    intent.setData(Uri.parse(gameLiveBean.url));

                }
                // NEW_TASK lets the outside app open in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
        @BindView(R.id.iv_live_bg)
        NiceImageView ivLiveBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_livestate)
        NiceImageView imgLiveState;
        @BindView(R.id.iv_headimg)
        NiceImageView ivHeadimg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
