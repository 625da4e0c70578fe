/*
 * Plays one recommended video per full-screen page in a vertical list that snaps page by page.
 * PagerLayoutManager finds the settled page after each layout or idle scroll and calls back into
 * this fragment. The fragment then starts that page's VideoView through playVideo and stops the
 * page it left through release. When the settled page is the last one, it calls loadMore.
 * listVideo is the single list the adapter reads: lazyLoad fills it from the arguments or from
 * server page 1, and getVideos appends later pages. Bus tags and onResume/onPause replay or stop
 * the page in layoutManager.selected, and canPlay decides whether play is allowed at that moment.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.VideoBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.OnViewPagerListener;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐视频：一页一个，竖着翻；翻到最后一个时接着取下一页（VIDEO_LIST_DZ，page）。
 * 在视频页（HomeVideoFragment 的第 0 页）里，只有视频页是首页当前页（Constant.IS_CHECK_VIDEO）
 * 且推荐是当前子页（Constant.VIDEO_TITLE_POS == 0）时才播放，并回应 MainActivity 和
 * HomeVideoFragment 发的标签。VideoDZDetActivity 带参数 list_data、selected_pos、page 建它：
 * 从选中的那个开始，直接播放。
 */
public class HomeVideoTJFragment extends BaseFragment implements OnViewPagerListener {

    private RecyclerView recyclerView;
    private TextView tvNoData;
    /**
     * Also holds selected, the position of the page last reported, which the bus handlers and
     * lifecycle callbacks use to find the current page.
     */
    private PagerLayoutManager layoutManager;
    private VideoAdapter adapter;

    /**
     * Backing list shared with VideoAdapter; after lazyLoad, pages are only appended to it, so
     * existing positions keep their meaning.
     */
    private final List<VideoBean> listVideo = new ArrayList<>();
    /**
     * Number of the last page that returned videos; loadMore asks for the one after it.
     */
    private int page = 1;
    /**
     * True while a getVideos request is in flight; both callbacks reset it so a later bottom
     * report can request again.
     */
    private boolean loading;

    @Override
    protected int setContentView() {
        return R.layout.fm_video_tj;
    }

    @Override
    protected void initView(View root) {
        //注册EventBus通知
        BusUtils.register(this);

        recyclerView = root.findViewById(R.id.video_tj_recycler);
        tvNoData = root.findViewById(R.id.video_tj_no_data);
        // This fragment is the pager listener, so changes of the snapped page drive playback and
        // paging.
        layoutManager = new PagerLayoutManager(getContext(), this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Without arguments this starts from server page 1. With arguments from the detail screen it
     * reuses the passed list and page number, so the next loadMore continues at page + 1.
     */
    @Override
    protected void lazyLoad() {
        listVideo.clear();
        Bundle args = getArguments();
        if (args == null) {
            getVideos(1);
            return;
        }
        page = args.getInt("page", 1);
        listVideo.addAll((List<VideoBean>) args.getSerializable("list_data"));
        adapter.notifyDataSetChanged();
        // The layout pass that follows the jump reaches PagerLayoutManager.select(), which reports
        // this position as the first page and so starts its video.
        recyclerView.scrollToPosition(args.getInt("selected_pos", 0));
    }

    /**
     * 取第 currentPage 页接在后面；page 只在取到视频时前进，所以空页或失败后到底时会再试同一页。
     */
    private void getVideos(int currentPage) {
        // Set before sending so loadMore ignores further bottom reports until this request
        // answers.
        loading = true;
        OkGo.<McResponse<List<VideoBean>>>post(HttpCom.VIDEO_LIST_DZ)
                .tag(this)
                .params("page", String.valueOf(currentPage))
                .execute(new JsonCallback<McResponse<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<VideoBean>>> response) {
                        loading = false;
                        List<VideoBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            page = currentPage;
                            // Inserting at the old size leaves already bound pages, including the
                            // playing one, untouched; for example 10 videos plus 5 new ones gives
                            // inserted positions 10 to 14.
                            int start = listVideo.size();
                            listVideo.addAll(data);
                            adapter.notifyItemRangeInserted(start, data.size());
                        }
                        // The no-data text depends on the whole list, so an empty later page does
                        // not hide videos already shown.
                        tvNoData.setVisibility(listVideo.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<List<VideoBean>>> response) {
                        loading = false;
                        // A failed request leaves the list as it was and shows the empty text only
                        // when nothing has loaded yet.
                        tvNoData.setVisibility(listVideo.isEmpty() ? View.VISIBLE : View.GONE);
                        MCLog.e("获取推荐视频列表失败", MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * 详情页总是播放；视频页里要首页停在视频页、视频页停在推荐。
     */
    private boolean canPlay() {
        // The global flags are read at call time. A page reported while the video tab is hidden
        // stays on its cover until videoShow runs again from a show tag or onResume.
        return getArguments() != null || (Constant.IS_CHECK_VIDEO && Constant.VIDEO_TITLE_POS == 0);
    }

    private void playVideo(int position) {
        // The layoutManager check covers calls that arrive before initView has built the list.
        if (!canPlay() || layoutManager == null) {
            return;
        }
        // Only attached pages have a view; for any other position nothing plays.
        View pageView = layoutManager.findViewByPosition(position);
        if (pageView == null) {
            return;
        }
        VideoView videoView = pageView.findViewById(R.id.video_tj_video);
        // The path is set again on every call, so a page that is selected again reopens its video.
        videoView.setVideoPath(listVideo.get(position).getVideo_url());
        videoView.start();
        // The cover is hidden as soon as playback is requested.
        pageView.findViewById(R.id.video_tj_cover).setVisibility(View.GONE);
    }

    /**
     * Stops the page's VideoView and shows its cover again, so a page scrolled back to shows the
     * cover until playVideo runs for it; a null view is ignored.
     */
    private void release(View pageView) {
        if (pageView == null) {
            return;
        }
        ((VideoView) pageView.findViewById(R.id.video_tj_video)).stopPlayback();
        pageView.findViewById(R.id.video_tj_cover).setVisibility(View.VISIBLE);
    }

    /**
     * 停掉列表第 index 个子视图（翻页停稳后 0 就是屏幕上这一页）的视频，盖回封面。
     */
    public void releaseVideo(int index) {
        if (recyclerView != null) {
            // getChildAt returns null for an index outside the attached children, and release
            // ignores null.
            release(recyclerView.getChildAt(index));
        }
    }

    private void loadMore() {
        // Skipping while a request is in flight prevents a second request for the same page.
        if (!loading) {
            getVideos(page + 1);
        }
    }

    @Override
    public void onInitComplete(int position, boolean isBottom) {
        playVideo(position);
        if (isBottom) {
            loadMore();
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        playVideo(position);
        if (isBottom) {
            loadMore();
        }
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // If the old page is already detached, findViewByPosition gives null and nothing happens
        // here; onViewDetachedFromWindow stopped it when it detached.
        release(layoutManager.findViewByPosition(position));
    }

    /**
     * VIDEO_TJ_S（视频页切到推荐）和 VIDEO_S（首页切到视频页，videoTabShow）：能播就播当前这一页。
     */
    @BusUtils.Bus(tag = "VIDEO_TJ_S")
    public void videoShow() {
        if (layoutManager != null) {
            playVideo(layoutManager.selected);
        }
    }

    @BusUtils.Bus(tag = "VIDEO_S")
    public void videoTabShow() {
        videoShow();
    }

    /**
     * VIDEO_TJ_N：离开了推荐（或视频页），停下当前这一页。
     */
    @BusUtils.Bus(tag = "VIDEO_TJ_N")
    public void videoHide() {
        // Only the selected page is stopped; other pages are stopped when they are released or
        // detached.
        if (layoutManager != null) {
            release(layoutManager.findViewByPosition(layoutManager.selected));
        }
    }

    /**
     * HomeVideoFragment 先发 DANMU_ON/DANMU_OFF 再改 Constant.IS_SHOW_DANMU，所以这里按标签来。
     */
    @BusUtils.Bus(tag = "DANMU_ON")
    public void danmuOn() {
        showDanmu(true);
    }

    @BusUtils.Bus(tag = "DANMU_OFF")
    public void danmuOff() {
        showDanmu(false);
    }

    /**
     * Only attached pages change here; pages bound later take their visibility from
     * Constant.IS_SHOW_DANMU in onBindViewHolder.
     */
    private void showDanmu(boolean show) {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).findViewById(R.id.video_tj_danmu).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the selected page on return, subject to canPlay, reopening its video.
        videoShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the selected page so it does not keep playing while the fragment is paused.
        videoHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus通知
        BusUtils.unregister(this);
    }

    /**
     * 一页一个视频：封面、游戏图标和名称，弹幕是这款游戏最新的几条评论。
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_tj, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VideoBean bean = listVideo.get(position);
            Glide.with(MCUtils.con).load(bean.getVideo_cover()).into(holder.imgCover);
            Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
            holder.tvName.setText(bean.getGame_name());
            holder.tvFeatures.setText(bean.getFeatures());
            // The game's comments are joined one per line for the danmu text; a null list gives
            // empty text.
            holder.tvDanmu.setText(bean.getComment() == null ? "" : TextUtils.join("\n", bean.getComment()));
            holder.tvDanmu.setVisibility(Constant.IS_SHOW_DANMU ? View.VISIBLE : View.GONE);
            // A recycled view may have had its cover hidden by playVideo, so each bind shows the
            // cover again.
            holder.imgCover.setVisibility(View.VISIBLE);
        }

        /**
         * 划出屏幕的一页不再播放。
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            // Stopping on detach means a page scrolled off screen does not keep playing, even when
            // onPageRelease cannot find its view.
            release(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return listVideo.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgCover;
            NiceImageView imgIcon;
            TextView tvName;
            TextView tvFeatures;
            TextView tvDanmu;

            ViewHolder(View itemView) {
                super(itemView);
                imgCover = itemView.findViewById(R.id.video_tj_cover);
                imgIcon = itemView.findViewById(R.id.video_tj_icon);
                tvName = itemView.findViewById(R.id.video_tj_name);
                tvFeatures = itemView.findViewById(R.id.video_tj_features);
                tvDanmu = itemView.findViewById(R.id.video_tj_danmu);
                // NiceImageView takes this radius in dp and scales it by the display density.
                imgIcon.setCornerRadius(9);
            }
        }
    }

    /**
     * 竖直列表加 PagerSnapHelper，一次停在一页上；每次布局完或滑动停下时看停在哪一页，
     * 按 OnViewPagerListener 报告：第一次是 onInitComplete，换页时先释放旧页再选中新页。
     */
    private static class PagerLayoutManager extends LinearLayoutManager {
        private final PagerSnapHelper snapHelper = new PagerSnapHelper();
        private final OnViewPagerListener listener;
        /**
         * Stays -1 until the first page is reported; after that it is the adapter position of the
         * page last reported.
         */
        int selected = -1;

        PagerLayoutManager(Context context, OnViewPagerListener listener) {
            super(context, VERTICAL, false);
            this.listener = listener;
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            // Attaching the snap helper here ties it to whichever RecyclerView this manager is set
            // on.
            snapHelper.attachToRecyclerView(view);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            // Checking after each layout catches the first layout and jumps made with
            // scrollToPosition.
            select();
        }

        @Override
        public void onScrollStateChanged(int state) {
            // Waiting for the idle state means a page is reported only once a swipe has snapped
            // into place, not while it is still moving.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                select();
            }
        }

        private void select() {
            // An empty list has no page to report.
            View snap = getChildCount() == 0 ? null : snapHelper.findSnapView(this);
            if (snap == null) {
                return;
            }
            int position = getPosition(snap);
            // For example, with 10 items the page at position 9 is the bottom one.
            boolean isBottom = position == getItemCount() - 1;
            // The first settled page goes to onInitComplete; later changes go to onPageRelease and
            // then onPageSelected.
            if (selected == -1) {
                selected = position;
                listener.onInitComplete(position, isBottom);
            } else if (position != selected) {
                // isNext is true when moving to a larger position. The old page is released before
                // the new one is selected, so the old video stops before the new one starts.
                listener.onPageRelease(position > selected, selected);
                selected = position;
                listener.onPageSelected(position, isBottom);
            }
        }
    }
}
