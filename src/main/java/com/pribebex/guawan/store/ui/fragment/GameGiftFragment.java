/*
 * Lists gift packs in an expandable list and tags the adapter with a VIP level. getData chooses
 * the level: with no stored user it uses 0, with a stored user it reuses the cached userVip or
 * first fetches the user's info, and then getGiftList clears and reloads the shared listData. A
 * login notice clears the cached level so it is fetched again, and a logout notice simply calls
 * getData. initView registers with BusUtils and BusManager, and onDestroy removes both.
 * setContentView publishes the fragment in the static instance field.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.HomeGiftAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.HomeGiftBean;
import com.pribebex.guawan.store.bean.UserInfoBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.http.okgo.request.PostRequest;
import com.pribebex.guawan.store.interfaces.LoginNotice;
import com.pribebex.guawan.store.model.Utils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

public class GameGiftFragment extends BaseFragment implements LoginNotice {

    /**
     * The adapter is given this same list, so clearing or filling it and then calling
     * notifyDataSetChanged is enough to refresh the view.
     */
    private ArrayList<HomeGiftBean> listData = new ArrayList<>();
    private HomeGiftAdapter giftAdapter;
    @BindView(R.id.home_gift_list)
    ExpandableListView homeGiftList;
    @BindView(R.id.sf_layout)
    SmartRefreshLayout sfLayout;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Assigned in setContentView, so it holds the fragment whose layout was requested most
     * recently.
     */
    public static GameGiftFragment instance = null;
    /**
     * -1 means the VIP level has not been fetched yet. Once it is set, getData reuses it and skips
     * the user-info request, until a login resets it.
     */
    private int userVip = -1;

    @Override
    protected int setContentView() {
        instance = this;
        return R.layout.fm_home_gift;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // Paired with RemoveBus in onDestroy.
        BusManager.getInstance().addBus(this);

        giftAdapter = new HomeGiftAdapter(getActivity(), listData);
        homeGiftList.setAdapter(giftAdapter);
        // Moves the group indicator to the right edge. Its left bound is the screen width less
        // dip2px(35) and its right bound the width less dip2px(10), so the indicator box is
        // dip2px(35) - dip2px(10) wide.
        int width = Utils.getScreenPxWidth(getContext());
        homeGiftList.setIndicatorBounds(width - Utils.dip2px(getContext(), 35.0F), width - Utils.dip2px(getContext(), 10.0F));

        sfLayout.setEnableLoadMore(true);
        sfLayout.setRefreshHeader(new MaterialHeader(getContext()));
        sfLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        sfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh runs the full getData path, so an already cached VIP level is reused,
                // not fetched again.
                getData();
            }
        });
        sfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches nothing and only closes the footer after 100 ms.
                sfLayout.finishLoadMore(100);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    public void getData() {
        // There are three cases: no stored user requests with level 0, a stored user with a cached
        // level uses that level, and a stored user without one fetches user info first.
        if (SQLiteDbHelper.getUser() != null){
            if (userVip != -1){
                getGiftList(userVip);
            }else {
                getUserInfo(SQLiteDbHelper.getUser().id);
            }
        }else {
            getGiftList(0);
        }
    }

    private void getUserInfo(String id) {
        PostRequest<McResponse<UserInfoBean>> request = OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO)
                .tag(this)
                .params("user_id", id);
        request.execute(new JsonCallback<McResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                UserInfoBean userInfoBean = response.body().data;
                // Caching the level means later getData calls skip this request until LoginNotice
                // resets it to -1.
                userVip = userInfoBean.getVip_level();
                getGiftList(userVip);
            }

            @Override
            public void onError(Response<McResponse<UserInfoBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
                // On failure the list still loads, with level 0. userVip stays -1, so the next
                // getData tries the user-info request again.
                getGiftList(0);
            }
        });
    }

    /**
     * The userVip parameter shadows the field. The callback passes this argument, not the cached
     * field, to the adapter.
     */
    private void getGiftList(int userVip) {
        // The list is emptied before the request goes out, so it shows nothing until a successful
        // response refills it.
        listData.clear();
        giftAdapter.notifyDataSetChanged();
        // No parameters are sent, so the VIP level does not affect which gifts come back. It only
        // reaches the adapter through setUserVIP.
        PostRequest<McResponse<ArrayList<HomeGiftBean>>> postRequest = OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GIFT_LIST).tag(this);
        postRequest.execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                ArrayList<HomeGiftBean> list = response.body().data;
                if (list != null && list.size() > 0) {
                    sfLayout.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                    listData.addAll(list);
                    // The level is set before notifyDataSetChanged, so the rebuilt rows already
                    // use it.
                    giftAdapter.setUserVIP(userVip);
                    giftAdapter.notifyDataSetChanged();
                } else {
                    // A null or empty response shows the no-data text only while the shared list
                    // is still empty. Otherwise the layout is left as it was.
                    if (listData.size() == 0) {
                        sfLayout.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                // Any error hides the list layout and shows the no-data text. The log line is
                // written only when an exception is present.
                sfLayout.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
                if (response.getException() != null) {
                    MCLog.e("获取礼包列表失败", MCUtils.getErrorString(response));
                }
            }
        });
        // Runs right after the request has been started, so the refresh header and footer close
        // without waiting for the response.
        sfLayout.finishLoadMore(100);
        sfLayout.finishRefresh();
    }

    /**
     * Behaves exactly like topH5 and reloads through getData.
     */
    public void topSY() {
        getData();
    }

    public void topH5() {
        getData();
    }

    @Override
    public void LoginNotice() {
        // Clearing the cache makes getData fetch the new account's level instead of reusing the
        // previous user's.
        userVip = -1;
        getData();
    }

    @Override
    public void LogOutNotice() {
        // userVip is not reset here. getData uses level 0 only if no stored user is found.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initView.
        BusManager.getInstance().RemoveBus(this);
        BusUtils.unregister(this);
    }
}
