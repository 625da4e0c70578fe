/*
 * Shows a ranked list of games as RecyclerView rows, each inflated from item_game_ranking and
 * filled from one RankingBean. The Activity given to the constructor supplies the rank colors and
 * launches GameDetActivity when a row is tapped. setListData replaces the list and redraws.
 * setType only decides whether medal images appear, and it does not notify, so it affects rows
 * bound afterwards. Positions 0–2 get their own colors, medal icons and backgrounds, and later
 * positions a grey number on white. Constant.CHANGE_GAME_TYPE picks between a download-count label
 * that shows the size and a playing-count label that hides it.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.RankingBean;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingRecyAdapter extends RecyclerView.Adapter<HomeRankingRecyAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setListData is called; a list passed later
     * must not be null, since getItemCount calls size() on it directly.
     */
    private List<RankingBean> listData = new ArrayList<>();
    private Activity activity;

    public void setListData(List<RankingBean> listData) {
        // The caller's list is stored by reference, and notifyDataSetChanged rebinds every visible
        // row.
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * A value of 1 hides the medal image on every row; any other value, including the default 0,
     * lets positions 0–2 show theirs.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public HomeRankingRecyAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RankingBean bean = listData.get(position);
        // The displayed rank is 1-based: position 0 shows "1", and position 9 shows "10".
        holder.tvRacking.setText((position + 1) + "");
        if (position == 0) {
            holder.tvRacking.setTextColor(activity.getResources().getColor(R.color.color_F73D3D));
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setImageResource(R.mipmap.rank_first);
            holder.rlBg.setBackgroundResource(R.drawable.rank_item_bg1);
        } else if (position == 1) {
            holder.tvRacking.setTextColor(activity.getResources().getColor(R.color.color_FD8948));
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setImageResource(R.mipmap.rank_secend);
            holder.rlBg.setBackgroundResource(R.drawable.rank_item_bg2);
        } else if (position == 2) {
            holder.tvRacking.setTextColor(activity.getResources().getColor(R.color.color_FFC122));
            holder.ivNum.setVisibility(View.VISIBLE);
            holder.ivNum.setImageResource(R.mipmap.rank_third);
            holder.rlBg.setBackgroundResource(R.drawable.rank_item_bg3);
        } else {
            holder.tvRacking.setTextColor(activity.getResources().getColor(R.color.color_AAAAB2));
            holder.ivNum.setVisibility(View.GONE);
            holder.rlBg.setBackgroundResource(R.color.white);
        }
        // Runs after the position branches so that it overrides the VISIBLE they set for positions
        // 0–2.
        if (type == 1){
            holder.ivNum.setVisibility(View.GONE);
        }

        // Loads the icon through the context held in MCUtils.con, with the request options from
        // the shared GlideUtils instance.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name());
        holder.tvMsg.setText(bean.getFeatures());
        holder.tvPlayNum.setText(bean.getDow_num());
        holder.tvSize.setText(bean.getGame_size());
        // The listener is replaced on every bind, so a tap always opens the bean bound last rather
        // than one from an earlier use of this holder.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                String relation_game_id = bean.getRelation_game_id();
                // A non-empty relation_game_id wins; if it is null or "", game_id is sent instead,
                // e.g. relation "" and game_id "42" sends "42".
                intent.putExtra("game_id",TextUtils.isEmpty(relation_game_id) ? bean.getGame_id() : relation_game_id);
                activity.startActivity(intent);
            }
        });
        // The first separator is shown only when there is a type name to separate.
        if (TextUtils.isEmpty(bean.getGame_type_name())) {
            holder.shu1.setVisibility(View.GONE);
        } else {
            holder.shu1.setVisibility(View.VISIBLE);
        }
        // The global flag is read at bind time, so changing it affects only rows bound afterwards:
        // 1 shows "people downloaded" plus the size and its separator, and any other value shows
        // "people playing" and hides both.
        if (Constant.CHANGE_GAME_TYPE == 1) {
            holder.tvDownHint.setText("人下载");
            holder.shu2.setVisibility(View.VISIBLE);
            holder.tvSize.setVisibility(View.VISIBLE);
        } else {
            holder.tvDownHint.setText("人在玩");
            holder.shu2.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_racking)
        TextView tvRacking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_down_hint)
        TextView tvDownHint;
        @BindView(R.id.view_shu_1)
        View shu1;
        @BindView(R.id.view_shu_2)
        View shu2;
        @BindView(R.id.iv_num)
        ImageView ivNum;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        /**
         * Root of the row, used as the tap target for the whole item.
         */
        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounds the icon's corners once per holder, after bind has filled imgIcon; calling it
            // earlier would hit a null field.
            imgIcon.setCornerRadius(12);
        }
    }
}
