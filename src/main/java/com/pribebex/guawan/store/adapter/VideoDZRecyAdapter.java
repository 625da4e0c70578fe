/*
 * Shows a grid of VideoBean items. Each cell is inflated from item_video_dz, gets its cover from
 * Glide with the shared GlideUtils options, and shows its game name. A tap reports the cell's
 * current adapter position. setData swaps in the caller's list and redraws every cell. The
 * listener is read at tap time, so it can be set before or after the data.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.VideoBean;
import com.pribebex.guawan.store.interfaces.VideoDZItemClickListener;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞视频的格子：封面和游戏名；点一格把它的位置交给 VideoDZItemClickListener。
 */
public class VideoDZRecyAdapter extends RecyclerView.Adapter<VideoDZRecyAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 until setData runs; setData keeps the caller's list object
     * itself, not a copy.
     */
    private List<VideoBean> listData = new ArrayList<>();
    private Activity activity;
    private VideoDZItemClickListener listener;

    public VideoDZRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<VideoBean> listData) {
        this.listData = listData;
        // No diff is worked out, so every visible cell is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(VideoDZItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for its layout params while attachToRoot is false, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_dz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoBean bean = listData.get(position);
        // The Glide request is made with MCUtils.con rather than the adapter's activity.
        Glide.with(MCUtils.con).load(bean.getVideo_cover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgCover);
        holder.tvName.setText(bean.getGame_name());
        // A new click listener is set on every bind, replacing the one left by the cell's earlier
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so an item moved after binding reports
                    // where it is now; during a pending layout this can be
                    // RecyclerView.NO_POSITION (-1).
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imgCover;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.video_dz_cover);
            tvName = itemView.findViewById(R.id.video_dz_name);
            // Set once per holder, since the radius is the same for every item.
            imgCover.setCornerRadius(9);
        }
    }
}
