/*
 * Shows the grid of entries on the personal page: each MyGridBean supplies an icon and a name, and
 * at most one position shows a point marker. A tap goes through onItemClick, which first sends
 * signed-out users to login, then opens the screen or web page tied to the row's index, and
 * finally reports the tap to analytics. The canClick flag is shared by all rows and blocks further
 * taps for one second after each handled tap.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyGridBean;
import com.pribebex.guawan.store.channel.ChannelInfoUtils;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.tools.webview.WebViewUtil;
import com.pribebex.guawan.store.ui.activity.GameBillActivity;
import com.pribebex.guawan.store.ui.activity.MyGiftActivity;

import java.util.ArrayList;

public class MyCommonWanjiaRecyAdapter extends RecyclerView.Adapter<MyCommonWanjiaRecyAdapter.ViewHolder> {
    private String TAG = "MyCommonWanjiaRecyAdapter";

    private ArrayList<MyGridBean> listData;
    private Activity activity;
    private boolean canClick = true;
    /**
     * Index of the row whose point marker is visible; the start value -1 matches no row, so no
     * marker shows.
     */
    private int pos = -1;

    public MyCommonWanjiaRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    /**
     * Redraws every row, since both the previously marked row and the newly marked row must
     * change.
     */
    public void setShowPoint(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGridBean bean = listData.get(position);
        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);
        // Only the row whose index equals pos shows the marker; for example, setShowPoint(2) shows
        // it on the third row and hides it on all others.
        holder.imgPoint.setVisibility(position == pos ? View.VISIBLE : View.GONE);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed on is the one from this bind, and onItemClick picks its action
                // by that index, so listData must keep its entries in the order of the cases
                // below.
                onItemClick(position);
            }
        });

    }

    private void onItemClick(int position) {
        // Signed-out users are sent to login before the debounce flag is touched, so this path
        // never locks clicks.
        if (SQLiteDbHelper.getUser() == null) {
            //登录
            CHLLoginManager.getInstance().launcherLogin(activity);
            return;
        }
        if (!canClick) {
            return;
        }
        // Cleared before any navigation, so a second tap within the same second returns at the
        // check above.
        canClick = false;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putString("element_content", "小号管理");
                MCUtils.getAuthCode(activity, HttpCom.TRUMPET_URL);
                break;
            case 1:
                bundle.putString("element_content", "我的返利");
                MCUtils.getAuthCode(activity, HttpCom.REBATE_URL);
                break;
            case 2:
                bundle.putString("element_content", "兑换中心");
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(activity);
                    break;
                }
                // With a promote id of 12 and a user id of 34, the path appended to YUN_PHONE is
                // promote_id/12/user_id/34/is_app/1.html.
                WebViewUtil.openWebView(activity, "", HttpCom.YUN_PHONE + "promote_id/" + ChannelInfoUtils.getInstance().getPromoteId() + "/user_id/" + SQLiteDbHelper.getUser().id + "/is_app/1.html");
                break;
            case 3:
                bundle.putString("element_content", "客服");
                WebViewUtil.openWebView(activity, "",
                        HttpCom.MY_SERVICE+"promote_id/"+ ChannelInfoUtils.getInstance().getPromoteId()+"/is_app/1.html");
                break;
            case 4:
                bundle.putString("element_content", "我的礼包");
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 5:
                bundle.putString("element_content", "游戏账单");
                activity.startActivity(new Intent(activity, GameBillActivity.class));
                break;
            case 6:
                bundle.putString("element_content", "投诉反馈");
                //投诉反馈
                MCUtils.getAuthCode(activity, HttpCom.FEEDBACK);
                break;
        }
        // re-enable clicks after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canClick = true;
            }
        }, 1000);
        // Every handled tap is reported, including indexes with no case, which send only
        // page_name.
        bundle.putString("page_name", "我的");
        MCUtils.hiAnalytics(activity, "$App_Click", bundle);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's root view; its click handler covers the whole item.
         */
        private final View view;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_point)
        ImageView imgPoint;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching binding class; this must run before
            // any of those fields is used.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
