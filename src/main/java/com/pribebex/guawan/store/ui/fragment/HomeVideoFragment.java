/*
 * Hosts a two-tab video screen made of a ViewPager plus a header with two tab buttons and a
 * bullet-comment toggle. Tab taps and page swipes both go through btnType, which bolds and
 * enlarges the chosen title, shows its underline and moves the pager. Swipes also record the
 * position in Constant.VIDEO_TITLE_POS and post VIDEO_TJ_S for page 0, or VIDEO_TJ_N otherwise, on
 * BusUtils. The toggle flips the global Constant.IS_SHOW_DANMU flag, posts DANMU_ON or DANMU_OFF
 * and stores the choice. The pager adapter is built only in lazyLoad, after initView has bound the
 * views.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.pager.VideoPagerAdapter;
import com.pribebex.guawan.store.base.BaseBackFragment;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;

public class HomeVideoFragment extends BaseBackFragment {


    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.line_tuijian)
    ImageView lineTuijian;
    @BindView(R.id.line_zan)
    ImageView lineZan;
    @BindView(R.id.btn_tuijian)
    LinearLayout btnTuijian;
    @BindView(R.id.btn_zan)
    LinearLayout btnZan;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_danmu)
    ImageView imgDanmu;


    @BindView(R.id.btn_tanmu)
    RelativeLayout btnTanmu;

    /**
     * These are the paints of the two title TextViews; setFakeBoldText on them marks which tab is
     * current.
     */
    TextPaint paintTj;
    TextPaint paintDz;

    /**
     * The tab ids double as ViewPager positions: 0 is the first page and 1 is the second.
     */
    private final int TYPE_TJ = 0;
    private final int TYPE_DZ = 1;

    private VideoPagerAdapter pagerAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_video;
    }

    @Override
    protected void initView(View root) {

        ButterKnife.bind(this, root);
        //注册EventBus通知
        BusUtils.register(this);

        // Sizes the top spacer to the status bar height so the header starts below the bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());

        paintTj = tvTuijian.getPaint();
        paintDz = tvZan.getPaint();
        // The first tab starts bold, matching the pager's initial page 0.
        paintTj.setFakeBoldText(true);
        paintDz.setFakeBoldText(false);

    }

    @Override
    protected void lazyLoad() {
        // Uses the child fragment manager, so the pages' fragments belong to this fragment.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // btnType sets the pager to the page that is already selected; ViewPager raises no
                // new selection event for its current item, so this does not loop.
                btnType(position);
                Constant.VIDEO_TITLE_POS = position;
                //是推荐页面
                if (position == 0) {
                    BusUtils.post("VIDEO_TJ_S");
                } else {
                    BusUtils.post("VIDEO_TJ_N");
                }
            }
        });
    }

    @OnClick({R.id.btn_tuijian, R.id.btn_zan, R.id.btn_tanmu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                btnType(TYPE_TJ);
                break;
            case R.id.btn_zan:
                btnType(TYPE_DZ);
                break;
            case R.id.btn_tanmu:
                // Each tap inverts the flag; for example, when it is on, the icon turns off,
                // DANMU_OFF is posted, and both the flag and the saved setting become false.
                if (Constant.IS_SHOW_DANMU) {
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
                    BusUtils.post("DANMU_OFF");
                    Constant.IS_SHOW_DANMU = false;
                    SharedPreferencesUtils.setDanmu(getActivity(),false);
                } else {
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
                    BusUtils.post("DANMU_ON");
                    Constant.IS_SHOW_DANMU = true;
                    SharedPreferencesUtils.setDanmu(getActivity(),true);
                }
                // IS_SHOW_DANMU_A is kept equal to the flag just toggled.
                Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;
                break;
        }
    }

    private void btnType(int type) {
        switch (type) {
            case TYPE_TJ:
                paintTj.setFakeBoldText(true);
                paintDz.setFakeBoldText(false);
                // The chosen title gets 48 pt and the other gets 44 pt; both are converted to
                // pixels by AdaptScreenUtils and applied as raw pixels.
                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AdaptScreenUtils.pt2Px(48));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AdaptScreenUtils.pt2Px(44));
                lineTuijian.setVisibility(View.VISIBLE);
                lineZan.setVisibility(View.GONE);
                // The bullet-comment toggle is visible only on the first tab and is hidden on the
                // second.
                btnTanmu.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                break;

            case TYPE_DZ:
                paintTj.setFakeBoldText(false);
                paintDz.setFakeBoldText(true);
                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48));
                lineTuijian.setVisibility(View.GONE);
                lineZan.setVisibility(View.VISIBLE);
                btnTanmu.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Posts VIDEO_TJ_S again only while the first page is showing; on the second page it does
     * nothing.
     */
    public void showVideo() {
        if (viewPager.getCurrentItem() == 0) {
            BusUtils.post("VIDEO_TJ_S");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the icon from the shared flag each time the fragment resumes, so changes made
        // while it was away show up.
        if (Constant.IS_SHOW_DANMU) {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
        } else {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑EventBus通知
        BusUtils.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            MCLog.e("LazyLoadFragment", "pagerAdapter setUserVisibleHint");
            // pagerAdapter is null until lazyLoad has run, so hiding before then only logs.
            if (pagerAdapter != null) {
                pagerAdapter.vedioStop();
            }
        }
    }
}
