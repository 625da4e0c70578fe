/*
 * A tab header for a game detail screen that marks exactly one tab out of introduction, activity,
 * server opening and gift, and reports the chosen index to a TabSwitch listener. A tab is selected
 * either by a click on its button or by setPos. Both first reset every tab to the plain style
 * through clearStatus, then call one check method, which notifies the listener and sets the marked
 * style: indicator image shown, bold 16sp text and a 10dp bottom margin. Separate setters fill
 * each tab's count label and hide it when the count is empty or "0".
 */
package com.pribebex.guawan.store.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.interfaces.TabSwitch;
import com.pribebex.guawan.store.model.Utils;

public class GameDetTabView extends LinearLayout {
    @BindView(R.id.img_desc)
    ImageView imgDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_desc)
    RelativeLayout btnDesc;
    @BindView(R.id.img_huodong)
    ImageView imgHuodong;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.btn_huodong)
    RelativeLayout btnHuodong;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.btn_open)
    RelativeLayout btnOpen;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.img_jiaoyi)
    ImageView imgJiaoyi;
    @BindView(R.id.btn_jiaoyi)
    RelativeLayout btnJiaoyi;
    @BindView(R.id.img_dianping)
    ImageView imgDianping;
    @BindView(R.id.tv_dianping)
    TextView tvDianping;
    @BindView(R.id.btn_dianping)
    RelativeLayout btnDianping;
    @BindView(R.id.tv_desc_num)
    TextView tvDescNum;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.tv_jiaoyi_num)
    TextView tvJiaoyiNum;
    @BindView(R.id.tv_dianping_num)
    TextView tvDianpingNum;
    @BindView(R.id.tv_huodong_num)
    TextView tvHuodongNum;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    private View view;
    private Context context;
    private TabSwitch tabSwitch;

    /**
     * Inflates the tab layout into this view and binds the fields, then shows the first tab as
     * marked without calling the listener, because none is set yet. Its bottom margin here is
     * 12dp, while the check methods use 10dp.
     */
    public GameDetTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_gamedet_tab, this);
        ButterKnife.bind(this, view);
        imgDesc.setVisibility(View.VISIBLE);
        tvDesc.getPaint().setFakeBoldText(true);
        tvDesc.setTextSize(16);
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) tvDesc.getLayoutParams();
        descParams.setMargins(0, 0, 0, Utils.dp2px(context, 12));
        tvDesc.setLayoutParams(descParams);

        imgHuodong.setVisibility(View.GONE);
        tvHuodong.getPaint().setFakeBoldText(false);
        tvHuodong.setTextSize(15);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        params.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvHuodong.setLayoutParams(params);


        imgOpen.setVisibility(View.GONE);
        tvOpen.getPaint().setFakeBoldText(false);
        tvOpen.setTextSize(15);
        RelativeLayout.LayoutParams openParams = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        openParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvOpen.setLayoutParams(openParams);

        imgGift.setVisibility(View.GONE);
        tvGift.getPaint().setFakeBoldText(false);
        tvGift.setTextSize(15);
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        giftParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvGift.setLayoutParams(giftParams);
    }

    /**
     * Must be called before any tab button is clicked and before setPos; every check method calls
     * the listener and would fail if it were still null.
     */
    public void setListener(TabSwitch tabSwitch) {
        this.tabSwitch = tabSwitch;
    }

    @OnClick({R.id.btn_dianping, R.id.btn_desc, R.id.btn_gift, R.id.btn_jiaoyi, R.id.btn_open, R.id.btn_huodong})
    public void onViewClicked(View view) {
        clearStatus();
        switch (view.getId()) {
            case R.id.btn_desc:
                checkDesc();
                break;
            case R.id.btn_huodong:
                checkHuoDong();
                break;
            case R.id.btn_open:
                checkKaiFU();
                break;
            case R.id.btn_gift:
                checkLiBao();
                break;
        }
    }

    /**
     * Index 0 to 3 maps to introduction, activity, server opening and gift, the same indices each
     * check method passes to the listener; any other index leaves every tab unmarked and does not
     * notify the listener.
     */
    public void setPos(int pos) {

        clearStatus();
        switch (pos) {
            case 0:
                checkDesc();
                break;
            case 1:
                checkHuoDong();
                break;
            case 2:
                checkKaiFU();
                break;
            case 3:
                checkLiBao();
                break;
        }
    }

    /**
     * Puts the four tabs that have a check method back into the plain style: indicator hidden,
     * normal weight, 15sp text and a 10dp bottom margin converted by Utils.dp2px.
     */
    private void clearStatus() {
        imgDesc.setVisibility(View.GONE);
        tvDesc.getPaint().setFakeBoldText(false);
        tvDesc.setTextSize(15);
        // The layout params object is changed in place and then set back so the view asks for a
        // new layout with the new margin.
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) tvDesc.getLayoutParams();
        descParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvDesc.setLayoutParams(descParams);

        imgHuodong.setVisibility(View.GONE);
        tvHuodong.getPaint().setFakeBoldText(false);
        tvHuodong.setTextSize(15);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        params.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvHuodong.setLayoutParams(params);


        imgOpen.setVisibility(View.GONE);
        tvOpen.getPaint().setFakeBoldText(false);
        tvOpen.setTextSize(15);
        RelativeLayout.LayoutParams openParams = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        openParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvOpen.setLayoutParams(openParams);

        imgGift.setVisibility(View.GONE);
        tvGift.getPaint().setFakeBoldText(false);
        tvGift.setTextSize(15);
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        giftParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvGift.setLayoutParams(giftParams);
    }

    private void checkDesc() {
        // The listener is told before the style changes, so a listener that throws leaves this tab
        // looking unmarked.
        tabSwitch.TabSelected(0);
        imgDesc.setVisibility(View.VISIBLE);
        tvDesc.getPaint().setFakeBoldText(true);
        tvDesc.setTextSize(16);
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) tvDesc.getLayoutParams();
        descParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvDesc.setLayoutParams(descParams);
    }

    private void checkHuoDong() {
        tabSwitch.TabSelected(1);
        imgHuodong.setVisibility(View.VISIBLE);
        tvHuodong.getPaint().setFakeBoldText(true);
        tvHuodong.setTextSize(16);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        params.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvHuodong.setLayoutParams(params);
    }

    private void checkKaiFU() {
        tabSwitch.TabSelected(2);
        imgOpen.setVisibility(View.VISIBLE);
        tvOpen.getPaint().setFakeBoldText(true);
        tvOpen.setTextSize(16);
        RelativeLayout.LayoutParams openParams = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        openParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvOpen.setLayoutParams(openParams);
    }

    private void checkLiBao() {
        tabSwitch.TabSelected(3);
        imgGift.setVisibility(View.VISIBLE);
        tvGift.getPaint().setFakeBoldText(true);
        tvGift.setTextSize(16);
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        giftParams.setMargins(0, 0, 0, Utils.dp2px(context, 10));
        tvGift.setLayoutParams(giftParams);
    }

    /**
     * 设置简介条目
     *
     * @param s
     */
    public void setDescNum(String s) {
        // Unlike the other count setters, this one shows the text as given, without brackets and
        // without hiding empty or "0" values.
        tvDescNum.setText(s);
    }

    /**
     * 设置活动条目
     *
     * @param s
     */
    public void setHuoDongNum(String s) {
        // An empty string, null or "0" hides the label; any other value, for example "3", is shown
        // as "(3)".
        if (TextUtils.isEmpty(s) || "0".equals(s)) {
            tvHuodongNum.setVisibility(View.GONE);
        } else {
            tvHuodongNum.setVisibility(View.VISIBLE);
            tvHuodongNum.setText("(" + s + ")");
        }


    }

    /**
     * 设置开服条目
     *
     * @param s
     */
    public void setOpenNum(String s) {
        // Same rule as the activity count: null, empty or "0" hides the label, and anything else
        // is shown in brackets.
        if (TextUtils.isEmpty(s) || "0".equals(s)) {
            tvOpenNum.setVisibility(View.GONE);
        } else {
            tvOpenNum.setVisibility(View.VISIBLE);
            tvOpenNum.setText("(" + s + ")");
        }
    }

    /**
     * 设置礼包条目
     *
     * @param s
     */
    public void setGiftNum(String s) {
        // Same hiding rule as the other counts; here the text is set before the label is made
        // visible.
        if (TextUtils.isEmpty(s) || "0".equals(s)) {
            tvGiftNum.setVisibility(View.GONE);
        } else {
            tvGiftNum.setText("(" + s + ")");
            tvGiftNum.setVisibility(View.VISIBLE);
        }
    }

}
