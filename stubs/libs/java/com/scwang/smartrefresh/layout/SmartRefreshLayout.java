// STAND-IN for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: own code written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library (no registry serves it), written from this app's
 * calls. It holds one content child (the list, from the layout XML) and lays it out like a
 * FrameLayout. A refresh starts on autoRefresh() or when the content, scrolled to its top, is
 * pulled down; loading more starts on autoLoadMore() or when the content, scrolled to its end, is
 * pushed up (only while load-more is enabled). Each calls its listener once; the header or footer
 * spinner shows until finishRefresh / finishLoadMore ends that state.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float pullDistance;

    private int state = IDLE;
    private boolean enableLoadMore = true;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    /** A header or footer placed in the XML is taken as such rather than as content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof MaterialHeader) {
                setRefreshHeader(child);
            } else if (child instanceof BallPulseFooter) {
                setRefreshFooter(child);
            }
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setRefreshHeader(View header) {
        this.header = place(this.header, header, Gravity.TOP | Gravity.CENTER_HORIZONTAL, state == REFRESHING);
    }

    public void setRefreshFooter(View footer) {
        this.footer = place(this.footer, footer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, state == LOADING);
    }

    private View place(View old, View view, int gravity, boolean shown) {
        if (old != null && old != view) {
            removeView(old);
        }
        if (view.getParent() == this) {
            removeView(view);
        }
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh (shows the header, calls onRefresh) unless one or a load-more is running. */
    public void autoRefresh() {
        if (state != IDLE) {
            return;
        }
        setState(REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Starts loading more (shows the footer, calls onLoadMore) if enabled and nothing is running. */
    public void autoLoadMore() {
        if (state != IDLE || !enableLoadMore) {
            return;
        }
        setState(LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            setState(IDLE);
        }
    }

    public void finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            setState(IDLE);
        }
    }

    public void finishLoadMore(int delayed) {
        handler.postDelayed(this::finishLoadMore, delayed);
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    private void setState(int newState) {
        state = newState;
        if (header != null) {
            header.setVisibility(state == REFRESHING ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(state == LOADING ? VISIBLE : GONE);
        }
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = state == IDLE && canPull(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        return dy > 0 ? !content.canScrollVertically(-1)
                : enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = state == IDLE && canPull(dy);
                }
                if (dragging && content != null) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= pullDistance) {
                        autoRefresh();
                    } else if (-dy >= pullDistance) {
                        autoLoadMore();
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
