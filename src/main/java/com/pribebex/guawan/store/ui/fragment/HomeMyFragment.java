/*
 * Drives the account page: it switches between a logged-out and a logged-in layout, shows
 * balances, points, a VIP level and a card section, and routes taps to login, profile, balance,
 * message and web pages. initView binds the views, stretches the header by the status bar height
 * and fills a four-column grid. onResume then reads the stored user from SQLiteDbHelper each time
 * the page is shown: with a user it posts the profile request and fills the views in the callback,
 * otherwise it resets them to placeholders. Constant.VIP_STATUS and Constant.MCCARD_STATUS decide
 * whether the VIP and card sections appear. The profile error callback can delete the stored login
 * and notify BusManager listeners, so the next onResume shows the logged-out layout.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.MyCommonMoreRecyAdapter;
import com.pribebex.guawan.store.adapter.MyCommonWanjiaRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.MyGridBean;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.Constant;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.SharedPreferencesUtils;
import com.pribebex.guawan.store.tools.StatusBarUtil;
import com.pribebex.guawan.store.ui.activity.BalanceActivity;
import com.pribebex.guawan.store.ui.activity.MainActivity;
import com.pribebex.guawan.store.ui.activity.MyMsgActivity;
import com.pribebex.guawan.store.ui.activity.RegisterPhoneActivity;
import com.pribebex.guawan.store.ui.activity.UserInfoActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;

/**
 * Gives BaseFragment its layout through setContentView and does its setup in initView. The page
 * keeps no user data in its own fields, so every refresh starts again from
 * SQLiteDbHelper.getUser().
 */
public class HomeMyFragment extends BaseFragment {
    private String TAG = HomeMyFragment.class.getSimpleName();
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.layout_nologin)
    LinearLayout layoutNologin;
    @BindView(R.id.img_head_icon)
    NiceImageView imgHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_logined)
    RelativeLayout layoutLogined;
    @BindView(R.id.recy_view_common)
    RecyclerView recyViewCommon;
    @BindView(R.id.btn_layout_bindPTB)
    LinearLayout btnLayoutBindPTB;
    @BindView(R.id.btn_layout_ptb)
    LinearLayout btnLayoutPtb;
    @BindView(R.id.btn_layout_point)
    LinearLayout btnLayoutPoint;
    @BindView(R.id.tv_ptb_balance)
    TextView tvPtbBalance;
    @BindView(R.id.tv_bindPTB_balance)
    TextView tvBindPTBBalance;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_msg)
    TextView tvCardMsg;

    @BindView(R.id.recy_view_common_wanjia)
    RecyclerView recyViewCommonWanjia;
    @BindView(R.id.tv_vip_leve)
    TextView tvVipLeve;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.tv_vip_live)
    TextView tvVipLive;
    @BindView(R.id.ll_jfsc)
    LinearLayout llJfsc;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.layout_my_balance)
    LinearLayout layoutMyBalance;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.img_vip_bg)
    ImageView imgVipBg;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.btn_vip_layout)
    RelativeLayout btnVipLayout;
    @BindView(R.id.img_ico_zun)
    ImageView imgIcoZun;
    @BindView(R.id.tv_card_Time)
    TextView tvCardTime;
    @BindView(R.id.layout_card)
    RelativeLayout layoutCard;
    @BindView(R.id.iv_msg_weidu)
    ImageView ivMsgWeidu;

    private MyCommonMoreRecyAdapter commonAdapter;
    /**
     * Created in initView and used in onResume's logged-out branch, so initView has to run before
     * the first onResume.
     */
    private MyCommonWanjiaRecyAdapter wanjiaCommonAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int setContentView() {
        // The layout whose ids the @BindView fields are resolved against when initView calls
        // ButterKnife.bind.
        return R.layout.fm_home_my;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {
        // Binding must come first: every @BindView field is null until this call, and all the
        // lines below use them.
        ButterKnife.bind(this, view);

        // Sizes the spacer image to the status bar height so the content below starts under the
        // bar.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        // Reads imgLine's height after setIsHuaWei has run, so any change that call makes carries
        // into the header. For example, a 200 px header with a 63 px status bar becomes 263 px
        // tall.
        imgTop.getLayoutParams().height = imgTop.getLayoutParams().height + imgLine.getLayoutParams().height;
        imgHeadIcon.setCornerRadius(100);


        // These start hidden; onResume and the profile callback decide again whether the VIP
        // layout and the card days are shown.
        layoutVip.setVisibility(View.GONE);
        imgIcoZun.setVisibility(View.GONE);
        tvCardTime.setVisibility(View.GONE);

        if (Constant.VIP_STATUS == 1) {
            btnVipLayout.setVisibility(View.GONE);
        } else {
            btnVipLayout.setVisibility(View.GONE);
        }

        // Initial card visibility only; onResume and onSuccess set it again on every refresh from
        // the same flag.
        if (Constant.MCCARD_STATUS == 1) {
            layoutCard.setVisibility(View.VISIBLE);
        } else {
            layoutCard.setVisibility(View.GONE);
        }

        // Four columns: the seven entries from getWanjiaCommonBeans fill one full row of four and
        // a second row of three.
        recyViewCommonWanjia.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        wanjiaCommonAdapter = new MyCommonWanjiaRecyAdapter(getWanjiaCommonBeans(), getActivity());
        recyViewCommonWanjia.setAdapter(wanjiaCommonAdapter);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutMyBalance.getLayoutParams();


    }

    /**
     * Builds the seven grid entries in a fixed order with a drawable and a label each. The list
     * order is the grid order, so reordering the blocks moves the items on the grid.
     */
    private ArrayList<MyGridBean> getWanjiaCommonBeans() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_xiaohao_icon);
        eg.name = "小号管理";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_fanli_icon);
        eg.name = "我的返利";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_duihuan_icon);
        eg.name = "兑换中心";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_kefu_icon);
        eg.name = "我的客服";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_libao_icon);
        eg.name = "我的礼包";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_zhangdan_icon);
        eg.name = "游戏账单";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_tousu_icon);
        eg.name = "投诉反馈";
        list.add(eg);
        return list;
    }


    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_ico_game);
        eg.name = "我的游戏";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_ico_gift);
        eg.name = "我的礼包";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_ico_bill);
        eg.name = "游戏账单";
        list.add(eg);

        eg = new MyGridBean();
        eg.img = getResources().getDrawable(R.mipmap.my_ico_complaint);
        eg.name = "投诉反馈";
        list.add(eg);

        return list;
    }

    /**
     * Single handler for all twelve bound ids. A tap first passes the login gate below, and then
     * the switch picks the action.
     */
    @OnClick({R.id.btn_login, R.id.img_head_icon, R.id.btn_layout_bindPTB, R.id.btn_layout_ptb, R.id.btn_layout_point, R.id.btn_register, R.id.ll_jfsc, R.id.ll_yaoqing, R.id.iv_message, R.id.btn_open, R.id.layout_logined, R.id.btn_vip_layout})
    public void onViewClicked(View view) {
        // Six ids need a stored user. Without one, the login screen opens if the fragment is
        // attached, and the switch is skipped. layout_logined shares the profile case but is not
        // in this list, and ll_jfsc checks the login itself further down.
        if (view.getId() == R.id.btn_layout_ptb || view.getId() == R.id.btn_layout_bindPTB || view.getId() == R.id.img_head_icon || view.getId() == R.id.btn_layout_point || view.getId() == R.id.btn_open || view.getId() == R.id.btn_vip_layout) {
            //这些入口需要登录，未登录时先跳转登录
            if (SQLiteDbHelper.getUser() == null) {
                if (getActivity()!=null){
                    CHLLoginManager.getInstance().launcherLogin(getActivity());
                }
                return;
            }
        }


        switch (view.getId()) {
            case R.id.btn_login:
                // Returns early when the fragment is detached, because launcherLogin is handed the
                // activity.
                if (getActivity()==null)return;
                //登录
                CHLLoginManager.getInstance().launcherLogin(getActivity());
                break;
            case R.id.img_head_icon:
            case R.id.layout_logined:
                //跳转至修改个人资料
                Intent intent1 = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_layout_bindPTB:
                //跳转至余额页面--查看绑定平台币
                Intent intent2 = new Intent(getActivity(), BalanceActivity.class);
                // Same activity as the btn_layout_ptb case below; only the extra "type" differs, 1
                // here and 0 there.
                intent2.putExtra("type", 1);
                getActivity().startActivity(intent2);
                break;
            case R.id.btn_layout_ptb:
                //跳转至余额页面--查看平台币
                Intent intent3 = new Intent(getActivity(), BalanceActivity.class);
                intent3.putExtra("type", 0);
                getActivity().startActivity(intent3);
                break;
            case R.id.btn_layout_point:
                //跳转至积分页面
                MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
                break;
            case R.id.ll_jfsc:
                //跳转至积分商城
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(getActivity());
                    return;
                }

                MCUtils.getAuthCode(getActivity(), HttpCom.POINT_URL);
                break;
            case R.id.ll_yaoqing:
                //跳转至推广好友.--邀请页面
                MCUtils.getAuthCode(getActivity(), HttpCom.INVITE_URL);
                break;
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MyMsgActivity.class));
                break;
            case R.id.btn_register:
                // Registration does not open directly: isBan asks the server first, and only its
                // callback opens RegisterPhoneActivity.
                isBan();
                break;
            case R.id.btn_open:
                //开通
                MCUtils.getAuthCode(getActivity(), HttpCom.MCCARD_URL);
                break;
            case R.id.btn_vip_layout:
                //VIP
                MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SQLiteDbHelper.getUser() != null) {
            layoutNologin.setVisibility(View.GONE);
            layoutLogined.setVisibility(View.VISIBLE);
            // The logged-in views are filled only when getUserInfo's callback arrives. Until then
            // they keep whatever they showed before.
            getUserInfo(SQLiteDbHelper.getUser().id);

            // Writes the stored user's account to shared preferences on every resume.
            SharedPreferencesUtils.setLoginAccount(getActivity(), SQLiteDbHelper.getUser().account);

        } else {
            layoutNologin.setVisibility(View.VISIBLE);
            layoutLogined.setVisibility(View.GONE);
            // Logged out: balances and points go back to "0.00" and the head picture to the
            // default, so the previous user's values are not left on screen.
            tvBindPTBBalance.setText("0.00");
            tvPtbBalance.setText("0.00");
            tvPoint.setText("0.00");
            imgHeadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.my_img_head));

            wanjiaCommonAdapter.setShowPoint(-1);

            // The null check lets this branch run when MainActivity.instance has not been set.
            if (MainActivity.instance != null) {
                MainActivity.instance.hideMsgDots();
            }
            //未登陆时显示月卡那个条目
            if (Constant.MCCARD_STATUS == 1) {
                // When logged out, the card text is fixed here. When logged in, it comes from the
                // profile fields in onSuccess.
                tvCardTitle.setText("尊享卡");
                btnOpen.setText("立即开通>>");
                tvCardMsg.setText("超值代金券天天领！");
                layoutCard.setVisibility(View.VISIBLE);
                tvCardTime.setVisibility(View.GONE);
            } else {
                layoutCard.setVisibility(View.GONE);
            }

            if (Constant.VIP_STATUS == 1) {
                //显示VIp
                layoutVip.setVisibility(View.VISIBLE);
                btnVipLayout.setVisibility(View.GONE);

                // A logged-out page always shows level 0 when VIP is enabled.
                tvVipLeve.setText("VIP0");
            } else {
                layoutVip.setVisibility(View.GONE);
                btnVipLayout.setVisibility(View.GONE);
            }


        }

    }

    //    "user_id"//当前用户编号
    private void getUserInfo(String id) {
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // A null data field ends the callback and leaves every view as it was.
                        UserInfoBean userInfo = response.body().data;
                        if (userInfo == null) {
                            return;
                        }
                        //保存到本地
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                            // The phone is saved only when it is non-empty, so an earlier saved
                            // number stays when the server sends none.
                            SharedPreferencesUtils.setPhoneNum(getContext(), userInfo.getPhone());
                        }
                        tvNickname.setText(userInfo.getNickname());//昵称
                        tvAccount.setText("账号：" + userInfo.getAccount());//账号
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                            tvPhone.setVisibility(View.VISIBLE);
                            tvPhone.setText("绑定手机：" + userInfo.getPhone());//绑定手机
                        } else {
                            tvPhone.setVisibility(View.GONE);//绑定手机
                        }

                        tvPtbBalance.setText(userInfo.getBalance());//余额
                        // Only bind_balance is parsed with Double.valueOf and passed through
                        // MCUtils.format2, while balance and point are shown as received. For
                        // example, "12.5" becomes the double 12.5 before formatting.
                        tvBindPTBBalance.setText(MCUtils.format2(Double.valueOf(userInfo.getBind_balance())));//绑定平台币
                        tvPoint.setText(userInfo.getPoint());//积分

                        if (!TextUtils.isEmpty(userInfo.getHead_img())) {
                            // Glide is given MCUtils.con as its context, not the fragment.
                            Glide.with(MCUtils.con).load(userInfo.getHead_img()).into(imgHeadIcon);

                        } else {
                            imgHeadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.my_img_head));
                        }

                        // Only the first registered OnTabClickNotice is told about the unread
                        // state. With no listener registered, only the local dot changes.
                        ArrayList<OnTabClickNotice> tabBus = BusManager.getInstance().getTabClickBus();
                        if (userInfo.getTip_status() == 1) {
                            //有消息
                            ivMsgWeidu.setVisibility(View.VISIBLE);
                            if (tabBus.size() > 0) {
                                tabBus.get(0).onMessageRedPointShow(true);
                            }
                        } else {
                            //无消息
                            ivMsgWeidu.setVisibility(View.GONE);
                            if (tabBus.size() > 0) {
                                tabBus.get(0).onMessageRedPointShow(false);
                            }
                        }


                        if (Constant.VIP_STATUS == 1) {
                            layoutVip.setVisibility(View.VISIBLE);
                            btnVipLayout.setVisibility(View.GONE);
                            // With vip_level 3 the badge reads "V3" and the label "VIP3". Level 0
                            // gets the grey text and icon_vip_n; any other level gets white text
                            // and icon_vip.
                            tvVipLive.setText("V" + userInfo.getVip_level());
                            tvVipLeve.setText("VIP" + userInfo.getVip_level());
                            if (userInfo.getVip_level() == 0) {
                                tvVipLive.setTextColor(Color.parseColor("#b7b7b7"));
                                imgVipBg.setBackgroundResource(R.mipmap.icon_vip_n);
                            } else {
                                tvVipLive.setTextColor(Color.parseColor("#ffffff"));
                                imgVipBg.setBackgroundResource(R.mipmap.icon_vip);
                            }
                        } else {
                            layoutVip.setVisibility(View.GONE);
                            btnVipLayout.setVisibility(View.GONE);
                        }

                        // The days text is hidden first and shown again only for member_status 1.
                        // This way a status that changed since the last refresh does not leave old
                        // days visible.
                        tvCardTime.setVisibility(View.GONE);

                        if (Constant.MCCARD_STATUS == 1) {
                            layoutCard.setVisibility(View.VISIBLE);
                            tvCardTitle.setText(userInfo.getMcard_name());
                            //member_status: 0未领取过尊享月卡 1未过期 2已过期
                            switch (userInfo.getMember_status()) {
                                case 0:
                                    btnOpen.setText("立即开通>>");
                                    tvCardMsg.setText("超值代金券天天领！");
                                    break;
                                case 1:
                                    //尊享卡
                                    imgIcoZun.setVisibility(View.VISIBLE);
                                    tvCardTime.setVisibility(View.VISIBLE);
                                    btnOpen.setText("去续费>>");
                                    tvCardMsg.setText("有效期至：" + userInfo.getEnd_time());
                                    // For example, member_days 30 gives "(30天)", shown next to the
                                    // end date.
                                    tvCardTime.setText("(" + userInfo.getMember_days() + "天)");
                                    break;
                                case 2:
                                    btnOpen.setText("去续费>>");
                                    tvCardMsg.setText("有效期至：" + userInfo.getEnd_time() + "（已过期）");
                                    break;
                            }


                        } else {
                            layoutCard.setVisibility(View.GONE);
                        }


                    }

                    // When the server refuses the profile request (a non-zero code, which
                    // JsonCallback passes on as an IllegalStateException, e.g. an expired login),
                    // the stored login is deleted and every LoginNotice listener told to log out;
                    // the next onResume then shows the logged-out layout. A network error or a
                    // timeout keeps the login.
                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        if (response.getException() instanceof IllegalStateException) {
                            //清楚本地保存的登录信息,并刷新首页
                            SQLiteDbHelper.deleteLoginUser();
                            //刷新
                            ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                            for (int i = 0; i < bus.size(); i++) {
                                bus.get(i).LogOutNotice();
                            }
                        }
                        // Runs for any failure that carries an exception, including the logout
                        // case above, so the message is logged and shown as a toast in both cases.
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                    }
                });
    }

    /**
     * Shows a loading dialog and posts to HttpCom.USER_IS_BAN with no parameters. The server's
     * answer decides whether RegisterPhoneActivity opens.
     */
    private void isBan(){
        MCUtils.ShowLoadDialog(getActivity());
        OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN)
                .tag(this)
                .execute(new JsonCallback<McResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        Object s = response.body().data;
                        // On success the dialog is closed before the activity starts, and the
                        // returned data does not change the outcome.
                        MCUtils.DissLoadDialog();
                        Intent intent = new Intent(getActivity(), RegisterPhoneActivity.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Without an exception, an error only closes the dialog. With one, the
                        // message is also logged and shown to the user.
                        if (response.getException() != null) {
                            MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }

                    }
                });
    }

}
