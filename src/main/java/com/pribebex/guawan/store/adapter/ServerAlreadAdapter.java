/*
 * Lists game servers with icon, names, start time, up to three tag labels and one action button,
 * and opens the game detail screen when a row is tapped. The button's text and colours depend on
 * the global Constant.CHANGE_GAME_TYPE flag and, in download mode, on the bean's download status.
 * The adapter holds no selection or request state, so each bind reads only the bean and that flag.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.ServerAlreadyBean;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ServerAlreadAdapter extends RecyclerView.Adapter<ServerAlreadAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Replaced by reference in setListData. getItemCount calls size() on it directly, so it must
     * not be null.
     */
    private List<ServerAlreadyBean> listData = new ArrayList<>();

    public ServerAlreadAdapter(Activity activity){
        this.activity = activity;
    }

    public void setListData(List<ServerAlreadyBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServerAlreadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_alread, parent, false);
        return new ServerAlreadAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the row click listener below can capture it.
        final ServerAlreadyBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvServerName.setText(bean.getServer_name());
        holder.tvTime.setText(bean.getStart_time());
        // The flag is read on every bind, so a change to it only shows on rows once they are bound
        // again, for example after setListData.
        if(Constant.CHANGE_GAME_TYPE==1){
            //显示下载按钮，按下载状态变色
            holder.btnDown.setText("下载");
            // Status 1 draws blue text on btn_down_lan_bg, and any other status draws grey text on
            // btn_down_hui_bg. The text stays 下载 (download) either way.
            if(bean.getDown_status()==1){
                holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
                holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
            }else {
                holder.btnDown.setTextColor(Color.parseColor("#d6d6d6"));
                holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_hui_bg));
            }
        }else {
            //显示去玩按钮
            holder.btnDown.setText("去玩");
            // In any other mode the button reads 去玩 (go play) and always uses the blue style,
            // whatever the download status.
            holder.btnDown.setTextColor(Color.parseColor("#2089FE"));
            holder.btnDown.setBackground(activity.getResources().getDrawable(R.drawable.btn_down_lan_bg));
        }

        // The tag count picks how many of the three labels show, filled in order. Every case sets
        // all three visibilities so a recycled holder drops labels left from a longer row. Three
        // tags, for example, fill lable1 to lable3 from indices 0 to 2.
        switch (bean.getTag_name().size()) {
            case 0:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.GONE);
                break;
            case 1:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                break;
            case 2:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                break;
            case 3:
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                holder.lable3.setText(bean.getTag_name().get(2));
                break;
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id is passed as a String extra, built by concatenating the bean's game id
                // onto an empty string.
                intent.putExtra("game_id", ""+bean.getGame_id());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.btn_down)
        TextView btnDown;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before imgIcon is touched below. The icon's corners are then set
            // once per holder rather than on each bind.
            ButterKnife.bind(this, itemView);
            view = itemView;
            //设置圆角
            imgIcon.setCornerRadius(9);

        }
    }
}
