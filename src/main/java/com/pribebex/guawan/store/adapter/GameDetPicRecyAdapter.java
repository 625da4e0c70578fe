/*
 * Shows a game's screenshots in a strip where items flagged isVedio use a video layout. Tapping a
 * video cover hides the cover and play label, then plays videoUrl in that row's VideoView. Only
 * the last started VideoView is tracked in playing, and the host screen calls stopPlay and close
 * on it. Tapping a screenshot opens ScreenshotsActivity with the video items left out and the
 * index shifted to match.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameDetBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.ScreenshotsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情截图（横向）：isVedio的一项是视频封面，点击就地播放；截图点击进大图ScreenshotsActivity。
 */
public class GameDetPicRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PIC = 0;
    private static final int TYPE_VIDEO = 1;

    private final List<GameDetBean.ScreenshotBean> listData;
    private final String videoUrl;
    private final Activity activity;
    /**
     * The one VideoView that was started last; stopPlay and close act only on it.
     */
    private VideoView playing;

    public GameDetPicRecyAdapter(List<GameDetBean.ScreenshotBean> listData, String videoUrl, Activity activity) {
        // A null list becomes empty, so getItemCount and the click loop never see null.
        this.listData = listData == null ? new ArrayList<>() : listData;
        this.videoUrl = videoUrl;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows each item's flag, so a bound holder always came from the layout
        // that matches its item.
        return listData.get(position).isVedio ? TYPE_VIDEO : TYPE_PIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_VIDEO ? R.layout.item_game_det_video : R.layout.item_game_det_pic;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GameDetBean.ScreenshotBean bean = listData.get(position);
        // Both types load the item's url; for a video item that image serves as its cover.
        Glide.with(MCUtils.con).load(bean.getUrl()).apply(GlideUtils.getInstance().getApply()).into(holder.imgPic);
        if (bean.isVedio) {
            // A reused holder may have had its cover and play label hidden by an earlier tap, so
            // both are shown again on bind.
            holder.imgPic.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_play).setVisibility(View.VISIBLE);
            holder.imgPic.setOnClickListener(v -> {
                // Pauses whichever video was playing before, so at most one tracked video plays at
                // a time.
                stopPlay();
                v.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_play).setVisibility(View.GONE);
                playing = holder.videoView;
                playing.setVideoPath(videoUrl);
                playing.start();
            });
        } else {
            holder.imgPic.setOnClickListener(v -> {
                // 大图只看截图：去掉视频封面，位置随之前移
                List<GameDetBean.ScreenshotBean> pics = new ArrayList<>();
                int selectPos = 0;
                for (GameDetBean.ScreenshotBean item : listData) {
                    // Items are compared by identity, and the index is taken before this item is
                    // added, so it equals the number of screenshots before it. Example: with
                    // [video, A, B], tapping B gives pics [A, B] and select_pos 1.
                    if (item == bean) {
                        selectPos = pics.size();
                    }
                    if (!item.isVedio) {
                        pics.add(item);
                    }
                }
                Intent intent = new Intent(activity, ScreenshotsActivity.class);
                // The cast is needed for the Serializable overload of putExtra; pics is an
                // ArrayList.
                intent.putExtra("list_bean", (Serializable) pics);
                intent.putExtra("select_pos", selectPos);
                activity.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 页面不在前台时暂停视频
     */
    public void stopPlay() {
        // Checking isPlaying keeps a video that was never started or has already finished from
        // being paused.
        if (playing != null && playing.isPlaying()) {
            playing.pause();
        }
    }

    /**
     * 页面销毁时释放播放器
     */
    public void close() {
        if (playing != null) {
            playing.stopPlayback();
            // Clearing the field turns later stopPlay and close calls into no-ops until another
            // video starts.
            playing = null;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgPic;
        final VideoView videoView;

        ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            // Read only for video items, whose holders come from the video layout.
            videoView = itemView.findViewById(R.id.video_view);
        }
    }
}
