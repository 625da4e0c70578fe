/*
 * Gift section of a game detail screen, shown as a RecyclerView. The constructor inflates the
 * layout into this LinearLayout and binds its views; setData later either fills the list or hides
 * the whole section.
 */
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
import com.pribebex.guawan.store.adapter.GameDetGiftRecyAdapter;
import com.pribebex.guawan.store.bean.GameDetGiftBean;

import java.util.ArrayList;

public class GameDetailGiftView extends LinearLayout {
    @BindView(R.id.rl_lives_more)
    RelativeLayout rlLivesMore;
    @BindView(R.id.recyclerview_gamedetail_gift)
    RecyclerView recyclerviewGameDetailGift;

    private Context context;
    private View view;
    private GameDetGiftRecyAdapter giftAdapter;

    public GameDetailGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as root attaches the layout's children here and returns this, so view is
        // the container itself.
        view = LayoutInflater.from(context).inflate(R.layout.view_gamedetail_gift, this);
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
     * giftBeans must not be null. An empty list hides the section and keeps any earlier adapter. A
     * non-empty list builds a new adapter on every call and passes userVip along with the beans.
     * The context must be a FragmentActivity or the cast throws.
     */
    public void setData(ArrayList<GameDetGiftBean> giftBeans, int userVip) {
        if (giftBeans.size() > 0) {
            this.setVisibility(VISIBLE);
            giftAdapter = new GameDetGiftRecyAdapter((FragmentActivity) context);
            recyclerviewGameDetailGift.setAdapter(giftAdapter);
            giftAdapter.setData(giftBeans,userVip);
        } else {
            this.setVisibility(GONE);
        }
    }
}
