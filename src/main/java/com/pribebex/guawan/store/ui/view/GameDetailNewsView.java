package com.pribebex.guawan.store.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameDetNewsRecyAdapter;
import com.pribebex.guawan.store.bean.GameDeiNewsBean;

import java.util.ArrayList;

/**
 * Game-detail section that lists news items in a RecyclerView and hides itself when there are
 * none.
 */
public class GameDetailNewsView extends LinearLayout {
    @BindView(R.id.rl_lives_more)
    RelativeLayout rlLivesMore;
    @BindView(R.id.recyclerview_gamedetail_news)
    RecyclerView recyclerviewGameDetailNews;

    private Context context;
    private View view;
    private GameDetNewsRecyAdapter newsAdapter;

    public GameDetailNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_gamedetail_news, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.rl_lives_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lives_more:
                break;
        }
    }
    /**
     * newsBeans must not be null. An empty list sets the view GONE and leaves any earlier adapter
     * in place. A non-empty list builds a fresh adapter on every call. The view's context must be
     * a FragmentActivity or the cast throws.
     */
    public void setData(ArrayList<GameDeiNewsBean> newsBeans){
        if(newsBeans.size()>0){
            this.setVisibility(VISIBLE);
            newsAdapter = new GameDetNewsRecyAdapter((FragmentActivity) context);
            recyclerviewGameDetailNews.setAdapter(newsAdapter);
            newsAdapter.setData(newsBeans);
        }else{
            this.setVisibility(GONE);
        }
    }
}
