/*
 * Feeds slide data into a banner carousel and shows each slide's image full-size as a tappable
 * view. A tap on a type 0 slide opens its url in a web view. If the url is empty, it opens a fixed
 * in-app page only when the title contains 星期五. Any other type opens the game detail screen for
 * the slide's game id. Each tap that navigates first logs a $App_Click event through
 * MCUtils.hiAnalytics, with a bundle describing the slide.
 */
package com.pribebex.guawan.store.adapter.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.bean.HomeDataBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeDataBean.AdvBean.SlideBean, ImageAdapter.BannerViewHolder> {
    private final Activity activity;

    public ImageAdapter(List<HomeDataBean.AdvBean.SlideBean> slides, Activity activity) {
        //设置数据，也可以调用banner提供的方法
        super(slides);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        NiceImageView imageView = new NiceImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole slide area and trims whatever part of the image doesn't fit
        // its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDataBean.AdvBean.SlideBean data, int position, int size) {
        Glide
                .with(MCUtils.con)
                .load(data.getData())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imageView);

        // A new listener is set on each bind, so a tap always uses this bind's slide and position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("page_name", "手游banner");
                //0:网页  其他:游戏详情
                if (data.getType() == 0) {
                    if (!TextUtils.isEmpty(data.getUrl())) {

                        // The url is logged under a key built from the position, so the slide at
                        // position 2 is logged under banner2.
                        bundle.putString("banner" + position, data.getUrl());
                        bundle.putString("title", data.getTitle());
                        MCUtils.hiAnalytics(activity, "$App_Click", bundle);

                        WebViewUtil.openWebView(activity, data.getTitle(), data.getUrl());

                    } else {
                        // An empty url with a title that does not contain 星期五 does nothing and
                        // logs nothing.
                        if (!TextUtils.isEmpty(data.getTitle())) {
                            if (data.getTitle().contains("星期五")) {
                                bundle.putString("title", data.getTitle());
                                MCUtils.hiAnalytics(activity, "$App_Click", bundle);
                                WebViewUtil.openWebView(activity, data.getTitle(), "gw:tehuitaocan");
                            }
                        }
                    }
                } else {
                    // The game id goes into both the event bundle and the detail-screen intent as
                    // a string.
                    bundle.putString("gameId", "" + data.getGame_id());
                    bundle.putString("gameName", data.getTitle());
                    MCUtils.hiAnalytics(activity, "$App_Click", bundle);
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", "" + data.getGame_id());
                    activity.startActivity(intent);
                }
            }
        });

    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so that onBindView can reach it. It is the same view the holder was constructed
         * with.
         */
        public ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
