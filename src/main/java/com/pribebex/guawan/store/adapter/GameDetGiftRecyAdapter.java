/*
 * Lists a game's gift packs with name, remaining percentage and summary, plus one action button
 * whose label, color and tap effect depend on login state, whether the pack was already received,
 * how many remain and the user's VIP level. The gift list and the user's VIP level arrive together
 * through setData. Claiming posts the gift id, shows the returned code in ReceiveGiftsDialog, asks
 * the two gift fragments to reload if they exist, and marks the bean received so the button
 * switches to copy mode. The info button opens GiftDetDialog and a row tap opens GiftDetActivity.
 */
package com.pribebex.guawan.store.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameDetGiftBean;
import com.pribebex.guawan.store.bean.GiftReceiveBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GiftDetActivity;
import com.pribebex.guawan.store.ui.dialog.GiftDetDialog;
import com.pribebex.guawan.store.ui.dialog.ReceiveGiftsDialog;
import com.pribebex.guawan.store.ui.fragment.GameDetGiftFragment;
import com.pribebex.guawan.store.ui.fragment.GameGiftFragment;

import java.util.ArrayList;

public class GameDetGiftRecyAdapter extends RecyclerView.Adapter<GameDetGiftRecyAdapter.SYViewHolder> {

    /**
     * Null until setData runs; getItemCount reports 0 in that case.
     */
    private ArrayList<GameDetGiftBean> gameDetGiftBeans;
    @Override
    public GameDetGiftRecyAdapter.SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_gift, parent, false);
        return new GameDetGiftRecyAdapter.SYViewHolder(view);
    }
    private FragmentActivity activity ;
    /**
     * The user's VIP level, compared with each gift's required level; changed only through
     * setData.
     */
    private int userVip;

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        GameDetGiftBean gameDetGiftBean = gameDetGiftBeans.get(position);
        holder.tvName.setText(gameDetGiftBean.getGiftbag_name());

        // Remaining share shown as a percentage, computed by MCUtils.getPercentage from
        // getNovice_num and getSurplus.
        holder.tvNum.setText(MCUtils.getPercentage(gameDetGiftBean.getNovice_num(),gameDetGiftBean.getSurplus())+"%");

        holder.tvJieshao.setText(gameDetGiftBean.getDigest());

        // Logged out shows an active claim button so the tap can lead to login; received shows
        // copy; otherwise the claim button is active only when stock remains and userVip is at
        // least the gift's vip, and grey otherwise, e.g. surplus 3, vip 2 and userVip 1 give the
        // grey button.
        if (SQLiteDbHelper.getUser() == null) {//未登陆
            holder.btnLingqu.setText("领取");
            holder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
            holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        } else {

            if (gameDetGiftBean.getReceived() == 1) {//已领取
                holder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                holder.btnLingqu.setText("复制");
            } else {
                if (gameDetGiftBean.getSurplus() > 0) {
                    if (userVip >= gameDetGiftBean.getVip()) {
                        //1、激活
                        //2、灰显领取  vip等级不够
                        holder.btnLingqu.setText("领取");
                        holder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                        holder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
                    }else {
                        holder.btnLingqu.setText("领取");
                        holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                        holder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                    }
                } else {//数量不足
                    holder.btnLingqu.setText("领取");
                    holder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                    holder.btnLingqu.setTextColor(Color.parseColor("#999999"));

                }
            }
        }

        holder.btnLingqu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tap checks the bean again: logged out launches login, received copies the
                // code, and a claim is sent only when stock remains and the VIP level is enough;
                // both grey cases do nothing.
                if (SQLiteDbHelper.getUser() == null){//未登陆
                    CHLLoginManager.getInstance().launcherLogin(activity);
                }else {

                    if (gameDetGiftBean.getReceived() == 1){
                        //激活
                        ClipboardManager clipboard = (ClipboardManager)
                                activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The gift code from getNovice is placed on the clipboard as plain text.
                        ClipData clip = ClipData.newPlainText("Label", gameDetGiftBean.getNovice());
                        clipboard.setPrimaryClip(clip);
                        MCUtils.TS("已复制");

                    }else {
                        if (gameDetGiftBean.getSurplus()>0){
                            if (userVip >= gameDetGiftBean.getVip()){
                                //可以领取
                                ReceiveGift(gameDetGiftBean);

                            }else {
                                //等级不够
                            }
                        }else {
                            //礼包没有了
                        }
                    }
                }

            }
        });

        holder.btnShuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GiftDetDialog(activity, gameDetGiftBean).show(activity.getSupportFragmentManager(), "GiftDetDialog");
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GiftDetActivity.class);
                intent.putExtra("gift_id",""+gameDetGiftBean.getGift_id());
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Shows a loading dialog and logs an analytics click event with the page name and gift name
     * before posting the claim; both callbacks dismiss the dialog.
     */
    private void ReceiveGift(GameDetGiftBean bean){

        MCUtils.ShowLoadDialog(activity);

        Bundle bundle = new Bundle();
        bundle.putString("page_name", "游戏详情礼包");
        bundle.putString("giftname", bean.getGiftbag_name());
        MCUtils.hiAnalytics(activity, "$App_Click", bundle);

        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id",bean.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        GiftReceiveBean data = response.body().data;
                        new ReceiveGiftsDialog(activity,data.getNovice()).show(activity.getSupportFragmentManager(),"ReceiveGiftsDialog");


                        // Other gift lists are reloaded through their static instances only when
                        // those fragments exist.
                        if (GameGiftFragment.instance != null) {
                            GameGiftFragment.instance.getData();
                        }
                        if (GameDetGiftFragment.instance != null) {
                            GameDetGiftFragment.instance.getData();
                        }
                        // Marking the bean received before the redraw makes its row show the copy
                        // button, so a later tap copies the code instead of claiming again.
                        bean.setReceived(1);
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        // Failures are only logged, and only when an exception is attached;
                        // nothing is shown to the user here.
                        if (response.getException() != null){

                            MCLog.e("领取礼包失败" ,MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    @Override
    public int getItemCount() {

        return gameDetGiftBeans == null ? 0 : gameDetGiftBeans.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_shuoming)
        TextView btnShuoming;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;

        public SYViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);//初始化
            // The whole row view is kept so the row click that opens GiftDetActivity can be
            // attached to it.
            view = itemView;

        }
    }

    public GameDetGiftRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The list reference and VIP level are replaced together and every row is redrawn, so button
     * states follow the new level.
     */
    public void setData(ArrayList<GameDetGiftBean> gameDetGiftBeans,int userVip) {
        this.gameDetGiftBeans = gameDetGiftBeans;
        this.userVip = userVip;
        this.notifyDataSetChanged();
    }
}
