/*
 * Lists discount games, each with an icon, a name and one text line per discount entry, joined
 * with newlines into one TextView. Tapping a row opens GameDetActivity with the relation game id
 * as a String. setListData replaces the list and redraws every row.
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
import com.pribebex.guawan.store.bean.HomeDiscountBean;
import com.pribebex.guawan.store.bean.HomeDiscountInfoEntity;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣游戏（两列）：图标、名称和每条折扣（返利、首充、续充……）；点击进游戏详情。
 */
public class HomeDiscountRecyAdapter extends RecyclerView.Adapter<HomeDiscountRecyAdapter.ViewHolder> {

    /**
     * Keeps the caller's list after setListData; a null list would fail in getItemCount.
     */
    private List<HomeDiscountBean> listData = new ArrayList<>();
    private Activity activity;

    public HomeDiscountRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(List<HomeDiscountBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gametab_discount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeDiscountBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getRelation_game_name());
        // Each entry becomes title, space, value. Example: entries (A, 5) and (B, 7) give "A 5"
        // and "B 7" on two lines, and an empty entry list gives empty text.
        List<String> lines = new ArrayList<>();
        // getDisInfoList must not return null, or this loop throws.
        for (HomeDiscountInfoEntity info : bean.getDisInfoList()) {
            lines.add(info.getDisTitle() + " " + info.getDisValue());
        }
        holder.tvDiscount.setText(TextUtils.join("\n", lines));
        // view is the row's root, so the whole row is tappable.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // Uses the relation game id, not an id of the discount itself, converted to a
                // String.
                intent.putExtra("game_id", "" + bean.getRelation_game_id());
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
        TextView tvGameName;
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the root so that bind can set the click listener on it.
            this.view = itemView;
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            imgIcon.setCornerRadius(9);
        }
    }
}
