/*
 * Shows the detail of one gift, whose id comes from the "gift_id" intent extra. Every onResume
 * reloads through getData. If a user is stored, getData fetches user info to get a vip level and
 * then the gift detail; guests skip straight to the detail with level 0. The detail response fills
 * the header and the optional text sections, then picks between a receive button (enabled or
 * greyed by comparing vip levels) and a panel showing the activation code. Receiving posts the
 * gift id, then reloads through getData and refreshes GameGiftFragment.instance when one exists.
 * The field data holds the latest detail, and the copy and receive clicks read from it.
 */
package com.pribebex.guawan.store.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.GiftDetBean;
import com.pribebex.guawan.store.bean.GiftReceiveBean;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.fragment.GameGiftFragment;
import com.pribebex.guawan.store.ui.view.NiceImageView;

public class GiftDetActivity extends BaseActivity {
    /**
     * Read once from the intent in onCreate and sent with every detail request.
     */
    private String gift_id;
    /**
     * Latest gift detail, set only by a successful detail response. The copy and receive actions
     * read the code and gift id from it.
     */
    private GiftDetBean data;

    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.btn_lingqujilu)
    TextView btnLingqujilu;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_lingqu)
    TextView btnLingqu;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.tv_jihuoma)
    TextView tvJihuoma;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zige)
    TextView tvZige;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_zhuyi)
    TextView tvZhuyi;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.layout_qixian)
    LinearLayout layoutQixian;
    @BindView(R.id.layout_zige)
    LinearLayout layoutZige;
    @BindView(R.id.layout_neirong)
    LinearLayout layoutNeirong;
    @BindView(R.id.layout_shuoming)
    LinearLayout layoutShuoming;
    @BindView(R.id.layout_shixiang)
    LinearLayout layoutShixiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The receive button stays hidden until a detail response decides which state it should
        // show.
        btnLingqu.setVisibility(View.GONE);
        imgIcon.setCornerRadius(9);
        gift_id = getIntent().getStringExtra("gift_id");
    }

    /**
     * Chooses the load path from login state: with a stored user the vip level is fetched first,
     * without one the detail is requested with level 0.
     */
    private void getData(){
        if (SQLiteDbHelper.getUser() != null) {//已登录
            getUserInfo(SQLiteDbHelper.getUser().id);
        } else {//未登录
            getGiftDet(0);
        }
    }

    /**
     * Posts user_id and passes the returned vip level to getGiftDet. On error it shows a toast
     * when there is an exception and still loads the detail with level 0, so the page fills even
     * when user info fails.
     */
    private void getUserInfo(String id) {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        final UserInfoBean data = response.body().data;
                        getGiftDet(data.getVip_level());
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                        getGiftDet(0);
                    }
                });
    }

    /**
     * Requests the detail for gift_id and renders it. user_vip is compared against the gift's
     * required level only for a logged-in user who has not yet received the gift.
     */
    private void getGiftDet(int user_vip) {
        OkGo.<McResponse<GiftDetBean>>post(HttpCom.GIFT_DET)
                .tag(this)
                .params("gift_id", gift_id)
                .execute(new JsonCallback<McResponse<GiftDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftDetBean>> response) {
                        data = response.body().data;
                        Glide.with(MCUtils.con)
                                .load(data.getIcon())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgIcon);
                        // Game name and gift name are joined with nothing between them.
                        tvName.setText(data.getGame_name() + data.getGiftbag_name());
                        tvShengyu.setText(MCUtils.getPercentage(data.getNovice_num(), data.getSurplus()) + "%");
                        // The validity row needs both times. For example, start A and end B show
                        // "有效期：A至B"; if either is empty the row keeps its layout visibility.
                        if (!TextUtils.isEmpty(data.getStart_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                            layoutQixian.setVisibility(View.VISIBLE);
                            tvTime.setText("有效期：" + data.getStart_time() + "至" + data.getEnd_time());
                        }
                        // Each optional section is only ever switched to VISIBLE here, never
                        // hidden, so a section shown on an earlier load stays visible on a reload.
                        if (!TextUtils.isEmpty(data.getCompetence())) {
                            layoutZige.setVisibility(View.VISIBLE);
                            tvZige.setText(data.getCompetence());
                        }
                        if (!TextUtils.isEmpty(data.getDigest())) {
                            layoutNeirong.setVisibility(View.VISIBLE);
                            tvNeirong.setText(data.getDigestAndLine());
                        }
                        if (!TextUtils.isEmpty(data.getDesribe())) {
                            layoutShuoming.setVisibility(View.VISIBLE);
                            tvShuoming.setText(data.getDesribeAndLine());
                        }
                        if (!TextUtils.isEmpty(data.getNotice())) {
                            layoutShixiang.setVisibility(View.VISIBLE);
                            tvZhuyi.setText(data.getNoticeAndLine());
                        }
                        // Guests get an enabled button. Its click leads to login rather than to
                        // ReceiveGift.
                        if (SQLiteDbHelper.getUser() == null) {//未登录状态
                            btnLingqu.setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.GONE);
                            btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                            btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                            btnLingqu.setEnabled(true);
                        } else {
                            // Received 0 means not yet received. Any other value goes to the
                            // branch that shows the code panel.
                            if (data.getReceived() == 0) {//未领取
                                btnLingqu.setVisibility(View.VISIBLE);
                                layoutBottom.setVisibility(View.GONE);
                                MCLog.e("11领取礼包失败", user_vip+"-vip-"+data.getVip());
                                // Example: user level 3 against a required 2 or 3 enables the
                                // button; user level 1 against 2 greys it out and disables clicks.
                                if (user_vip >= data.getVip()) {//可领取
                                    btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                                    btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                                    btnLingqu.setEnabled(true);
                                }else {//不可领取
                                    btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                                    btnLingqu.setTextColor(Color.parseColor("#999999"));
                                    btnLingqu.setEnabled(false);
                                }
                            }else{//已领取
                                // Already received: the button is hidden and the code panel shows
                                // the gift's novice value, which btn_copy copies.
                                btnLingqu.setVisibility(View.GONE);
                                layoutBottom.setVisibility(View.VISIBLE);
                                tvJihuoma.setText(data.getNovice());
                            }
                        }
                    }

                    // Failures are only logged, and the views keep whatever the last successful
                    // load put there.
                    @Override
                    public void onError(Response<McResponse<GiftDetBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * The record and receive actions both need a stored user and start the login flow without one.
     * Back and copy work without login.
     */
    @OnClick({R.id.btn_back, R.id.btn_lingqujilu, R.id.btn_lingqu, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_lingqujilu://领取记录
                if(SQLiteDbHelper.getUser() == null){
                    CHLLoginManager.getInstance().launcherLogin(GiftDetActivity.this);
                    return;
                }
                startActivity(new Intent(this, MyGiftActivity.class));
                break;
            case R.id.btn_lingqu://领取
                if(SQLiteDbHelper.getUser() == null){
                    CHLLoginManager.getInstance().launcherLogin(GiftDetActivity.this);
                    return;
                }
                ReceiveGift();
                break;
            case R.id.btn_copy://复制激活码
                // Copies the code from the last loaded detail as plain text, then confirms with a
                // toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", data.getNovice());
                cm.setPrimaryClip(clipData);
                MCUtils.TS("已复制");
                break;
        }
    }

    /**
     * Reloading on every resume means that coming back from login or from MyGiftActivity
     * re-renders the button and code state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Shows a loading dialog and sends an analytics event with the page name and gift name. It
     * then posts the gift id taken from the loaded detail, not from the intent field. Both
     * callbacks dismiss the dialog.
     */
    private void ReceiveGift() {
        MCUtils.ShowLoadDialog(this);
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "礼包详情");
        bundle.putString("giftname",data.getGiftbag_name());
        MCUtils.hiAnalytics(this, "$App_Click", bundle);
        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id", data.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        // This local data shadows the field and holds only the receive result.
                        GiftReceiveBean data = response.body().data;
                        tvJihuoma.setText(data.getNovice());
                        // The code text is set at once, and getData then reloads the detail so the
                        // received state swaps the button for the code panel.
                        getData();
                        // The gift list fragment is refreshed through its static instance only
                        // when one is currently set.
                        if(GameGiftFragment.instance != null){
                            GameGiftFragment.instance.getData();
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("领取礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
