/*
 * Shows a game's rebate and discount offers. onCreate reads the game id from the launching intent,
 * attaches one FanLiRecyAdapter to each of the three lists, hides the balance-discount block and
 * calls getData. getData posts the id to HttpCom.GAME_welfare. On success it turns the rebate
 * list, the first balance entry and the first welfare entry into display strings, and shows each
 * block only when that section produced something. The three sections share the showNoData flag,
 * and the empty-state text appears only when none of them cleared it.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.FanLiRecyAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.CashBackBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

//游戏详情-返利和折扣界面
public class CashBackActivity extends BaseActivity {
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.list_fanli)
    RecyclerView listFanli;
    @BindView(R.id.list_zhekou)
    RecyclerView listZhekou;

    @BindView(R.id.list_bind)
    RecyclerView listBind;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;
    @BindView(R.id.layout_fanli)
    LinearLayout layoutFanLi;
    @BindView(R.id.layout_CCzhekou)
    LinearLayout layoutCCZhekou;
    @BindView(R.id.layout_BBzhekou)
    LinearLayout layoutBBZhekou;

    /**
     * Three instances of one adapter type, each fed plain strings; bindAdapter's data goes with
     * showing layoutBBZhekou (balance discounts) and zhekouRecyAdapter's with layoutCCZhekou
     * (welfare discounts), so the names do not pair up the way they read.
     */
    private FanLiRecyAdapter fanLiRecyAdapter;
    private FanLiRecyAdapter zhekouRecyAdapter;
    private FanLiRecyAdapter bindAdapter;

    /**
     * Taken from the "game_id" extra; if the extra is missing it stays null and is passed to
     * params as is.
     */
    private String game_id;

    /**
     * Starts true and is only ever set to false, by whichever section finds something to show; it
     * decides the empty-state text once all three sections have been tried.
     */
    private boolean showNoData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_back);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        game_id = getIntent().getStringExtra("game_id");
        fanLiRecyAdapter = new FanLiRecyAdapter(this);
        listFanli.setAdapter(fanLiRecyAdapter);
        zhekouRecyAdapter = new FanLiRecyAdapter(this);
        listZhekou.setAdapter(zhekouRecyAdapter);
        bindAdapter = new FanLiRecyAdapter(this);
        listBind.setAdapter(bindAdapter);
        // Only the balance block is hidden up front; the rebate and welfare blocks keep the
        // visibility the layout gives them until data arrives.
        layoutBBZhekou.setVisibility(View.GONE);
        // Runs after every adapter is attached, because the success callback writes straight into
        // all three.
        getData();
    }


    /**
     * Issues a single request tagged with this activity, and does every view update inside its
     * callbacks.
     */
    private void getData() {
        OkGo.<McResponse<CashBackBean>>post(HttpCom.GAME_welfare)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<CashBackBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CashBackBean>> response) {
                        CashBackBean cashBackBean = response.body().data;
                        //返利比例
                        String[] ratios = MCUtils.getRatio(cashBackBean.getRebate_list());
                        // A null ratios array skips the rebate block entirely and leaves
                        // showNoData untouched.
                        if (ratios != null) {
                            String[] moneys = MCUtils.getMoney(cashBackBean.getRebate_list());
                            List<String> list = new ArrayList<>();
                            // The status of the first rebate entry picks the format: 1 gives one
                            // line per tier pairing moneys[i] with ratios[i], so moneys {100, 500}
                            // and ratios {5, 10} yield two lines for 100 and 500 yuan; any other
                            // status yields a single line built from ratios[0] alone.
                            if (cashBackBean.getRebate_list().get(0).getStatus() == 1) {//按充值金额分档返利
                                if (moneys != null && moneys.length > 0) {
                                    for (int i = 0; i < moneys.length; i++) {
                                        list.add("充值" + moneys[i] + "元及以上，返利" + ratios[i] + "%");
                                    }
                                }
                            } else {
                                list.add("单次返利" + ratios[0] + "%");
                            }
                            // Runs even when the tiered branch added nothing, so an empty list
                            // still makes the rebate block visible and clears showNoData.
                            fanLiRecyAdapter.setListData(list);
                            layoutFanLi.setVisibility(View.VISIBLE);
                            showNoData = false;
                        }
                        //余额折扣
                        List<CashBackBean.BalanceListEntity> balance = cashBackBean.getBalance_list();
                        // Only the first balance entry is read, and each discount line needs both
                        // its status flag and a passing MCUtils.canDiscount check.
                        if (balance != null && balance.size() > 0) {
                            CashBackBean.BalanceListEntity balanceListEntity = balance.get(0);
                            if (balanceListEntity.getFirst_status() || balanceListEntity.getContinue_status()) {
                                List<String> listZhe = new ArrayList<>();
                                if (balanceListEntity.getFirst_status() && MCUtils.canDiscount(balanceListEntity.getFirst_discount()))
                                    listZhe.add("首充" + balanceListEntity.getFirst_discount() + "折");
                                if (balanceListEntity.getContinue_status() && MCUtils.canDiscount(balanceListEntity.getContinue_discount()))
                                    listZhe.add("续充" + balanceListEntity.getContinue_discount() + "折");
                                // If neither line passed, the block keeps its hidden state and
                                // showNoData is left as it was.
                                if (listZhe.size() > 0) {
                                    bindAdapter.setListData(listZhe);
                                    layoutBBZhekou.setVisibility(View.VISIBLE);
                                    showNoData = false;
                                }
                            }
                        }
                        //福利折扣
                        List<CashBackBean.WelfareListBean> welfarre = cashBackBean.getWelfare_list();
                        // Same rules as the balance section, applied to the first welfare entry
                        // and shown through layoutCCZhekou.
                        if (welfarre != null && welfarre.size() > 0) {
                            CashBackBean.WelfareListBean welfareListBean = welfarre.get(0);
                            if (welfareListBean.getFirst_status() || welfareListBean.getContinue_status()) {
                                List<String> listZhe = new ArrayList<>();
                                if (welfareListBean.getFirst_status() && MCUtils.canDiscount(welfareListBean.getFirst_discount()))
                                    listZhe.add("首充" + welfareListBean.getFirst_discount() + "折");
                                if (welfareListBean.getContinue_status() && MCUtils.canDiscount(welfareListBean.getContinue_discount()))
                                    listZhe.add("续充" + welfareListBean.getContinue_discount() + "折");
                                if (listZhe.size() > 0) {
                                    zhekouRecyAdapter.setListData(listZhe);
                                    layoutCCZhekou.setVisibility(View.VISIBLE);
                                    showNoData = false;
                                }
                            }
                        }
                        // Reached only on success; onError never touches this view.
                        if (showNoData)
                            layoutNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<CashBackBean>> response) {
                        // Only logs, and only when the response carries an exception; the screen
                        // is left as it was.
                        if (response.getException() != null) {
                            MCLog.e("获取游戏返利失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Wired to the back button by CashBackActivity_ViewBinding through a debouncing click
     * listener.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
