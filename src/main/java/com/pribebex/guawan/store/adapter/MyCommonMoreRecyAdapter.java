/*
 * Shows a fixed list of shortcut entries, each row showing the drawable and name from a
 * MyGridBean, and routes a tap by the row's position. The list and the Activity come only through
 * the constructor, so the rows stay as passed. A tap first needs a logged-in user from
 * SQLiteDbHelper; without one it opens the login flow and stops. With a user it opens the screen
 * mapped to positions 0–3 and then sends a "$App_Click" analytics event.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyGridBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameBillActivity;
import com.pribebex.guawan.store.ui.activity.MyGameActivity;
import com.pribebex.guawan.store.ui.activity.MyGiftActivity;

import java.util.ArrayList;

public class MyCommonMoreRecyAdapter extends RecyclerView.Adapter<MyCommonMoreRecyAdapter.ViewHolder> {

    private ArrayList<MyGridBean> listData;
    private Activity activity;

    public MyCommonMoreRecyAdapter(ArrayList<MyGridBean> listData, Activity activity) {
        this.listData = listData;
        this.activity = activity;
    }

    private String TAG = "MyCommonMoreRecyAdapter";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyGridBean bean = listData.get(position);
        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
        // Hidden on every bind, so a recycled holder never shows the point.
        holder.imgPoint.setVisibility(View.GONE);
    }


    /**
     * 跳转处理
     */
    private void onItemClick(int position) {
        // With no user, only the login flow starts and no analytics event is sent.
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(activity);
            return;
        }
        // Collects the analytics parameters, with element_content naming the entry that was
        // tapped.
        Bundle bundle = new Bundle();

        switch (position) {
            case 0:
                bundle.putString("element_content", "我的游戏");
                activity.startActivity(new Intent(activity, MyGameActivity.class));
                break;
            case 1:
                bundle.putString("element_content", "我的礼包");
                activity.startActivity(new Intent(activity, MyGiftActivity.class));
                break;
            case 2:
                bundle.putString("element_content", "游戏账单");
                activity.startActivity(new Intent(activity, GameBillActivity.class));
                break;
            case 3:
                bundle.putString("element_content", "投诉反馈");
                // Feedback opens no activity here; MCUtils.getAuthCode is called with the
                // HttpCom.FEEDBACK target instead.
                MCUtils.getAuthCode(activity, HttpCom.FEEDBACK);
                break;
            // A position past 3, e.g. 4, launches nothing but still sends the event carrying only
            // page_name.
            default:
                break;
        }
        // The "Mine" page name is added to every event, whichever entry was tapped.
        bundle.putString("page_name", "我的");
        MCUtils.hiAnalytics(activity, "$App_Click", bundle);
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must not be null, since size() is called on it directly.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_point)
        ImageView imgPoint;

        /**
         * Root of the row, used as the tap target for the whole item.
         */
        private final View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
