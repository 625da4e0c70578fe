/*
 * Adapts a list of streamer entries for a RecyclerView, showing each as a rounded avatar with a
 * name and a live badge. Tapping an entry logs an analytics click with its user_info value and
 * opens that user's profile in the first of three listed packages found installed. With none
 * installed it shows a toast and stops; unlike the live-room list, there is no web fallback url.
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
import android.widget.LinearLayout;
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

public class GameLiveAnchorsRecyAdapter extends RecyclerView.Adapter<GameLiveAnchorsRecyAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; rows read it by position.
     */
    private ArrayList<GameLiveBean.GameAnchor> listData;
    private Activity activity;

    public GameLiveAnchorsRecyAdapter(ArrayList<GameLiveBean.GameAnchor> list, Activity activity) {
        listData = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameLiveBean.GameAnchor anchorBean = listData.get(position);

        Glide.with(MCUtils.con).load(anchorBean.logo).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.imgIcon.setCornerRadius(25);

        holder.tvName.setText(anchorBean.inctroduce);

        // Only the exact string "1" shows the badge; empty, null or other values hide it. Hiding
        // is explicit so that recycled holders do not keep an old badge.
        if (!StringUtils.isEmpty(anchorBean.online)) {

            if (anchorBean.online.equals("1")) {
                holder.imgLiveState.setVisibility(View.VISIBLE);

                Glide.with(MCUtils.con).load(R.mipmap.live_zhibo).apply(GlideUtils.getInstance().getApply()).into(holder.imgLiveState);

            } else {
                holder.imgLiveState.setVisibility(View.GONE);

            }

        } else {
            holder.imgLiveState.setVisibility(View.GONE);

        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // user_info is the id appended to the profile URI. Without it nothing is logged or
                // opened.
                if (TextUtils.isEmpty(anchorBean.user_info)) {
                    ToastUtils.showLong("未检测到直播房间号");
                    return;
                }


                Bundle bundle=new Bundle();
                bundle.putString("page_name","首页热门主播");
                bundle.putString("type","主播");
                bundle.putString("user_info",anchorBean.user_info);
                bundle.putString("anchorName",anchorBean.inctroduce);
                MCUtils.hiAnalytics(activity,"$App_Click",bundle);

                Intent intent=new Intent();
                // The path form depends on the package: the first two use user/profile/ and the
                // third uses profile/. For id 77 that gives a URI ending in user/profile/77 or in
                // profile/77.
                if (MCUtils.checkAppInstalled(activity,"com.ss.android.ugc.aweme")){
                intent.setData(Uri.parse("snssdk1128://user/profile/"+anchorBean.user_info));

                }else if (MCUtils.checkAppInstalled(activity,"com.ss.android.article.video")){
                    intent.setData(Uri.parse("snssdk1112://user/profile/"+anchorBean.user_info));

                }else if (MCUtils.checkAppInstalled(activity,"com.ss.android.ugc.live")){
                    intent.setData(Uri.parse("snssdk1112://profile/"+anchorBean.user_info));

                }else{
                    // Returning here skips startActivity. The analytics event has already been
                    // sent at this point.
                    ToastUtils.showLong("未检测到抖音app,请确认是否安装");
                    return;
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

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.img_livestate)
        NiceImageView imgLiveState;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
