/*
 * Lists game servers, one row per bean, with the game icon, names, start time, up to three tag
 * labels and a remind button. Binding reads only the bean. Tapping the button posts the server id
 * to the notice endpoint and, on success, flips the bean's notice status and redraws the list.
 * Users who are not logged in are sent to the login flow instead of making the request, and a tap
 * on the row itself opens the game detail screen.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.ServerAfterBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class ServerAfterAdapter extends RecyclerView.Adapter<ServerAfterAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Starts as an empty list so the adapter can be attached before any data arrives.
     */
    private List<ServerAfterBean> listData = new ArrayList<>();


    public ServerAfterAdapter(Activity activity){
       this.activity = activity;
    }

    public void setListData(List<ServerAfterBean> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServerAfterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_after, parent, false);
        return new ServerAfterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerAfterAdapter.ViewHolder holder, int position) {
        // The bean is final so the click callbacks below can read and update it after binding has
        // returned.
        final ServerAfterBean bean = listData.get(position);
        // Loads the icon with Glide, using the context held in MCUtils.con and the shared request
        // options from GlideUtils.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvServerName.setText(bean.getServer_name());
        holder.tvTime.setText(bean.getStart_time());
        // Status 0 shows 提醒 (remind) in blue text on btn_down_lan_bg, and any other value shows 取消
        // (cancel) in white text on circle_lan_bg. Both branches set text, colour and background,
        // so a recycled holder never keeps the other row's state.
        if(bean.getNotice_status()==0){
            holder.btnRemind.setText("提醒");
            holder.btnRemind.setTextColor(Color.parseColor("#2089FE"));
            holder.btnRemind.setBackgroundResource(R.drawable.btn_down_lan_bg);
        }else {
            holder.btnRemind.setText("取消");
            holder.btnRemind.setTextColor(Color.parseColor("#ffffff"));
            holder.btnRemind.setBackgroundResource(R.drawable.circle_lan_bg);
        }

        holder.btnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the tap opens the login flow and sends nothing, so the
                // button stays as drawn.
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(activity);
                    return;
                }
                // Only the server id is posted, and the same call is made whether the button shows
                // remind or cancel. The request is tagged with this click listener instance.
                OkGo.<McResponse<Object>>post(HttpCom.SERVER_NOTICE)
                        .tag(this)
                        .params("server_id", bean.getServer_id())
                        .execute(new JsonCallback<McResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<McResponse<Object>> response) {
                                // The new state comes from flipping the bean's own status, not
                                // from the response body. Writing it back to the bean keeps later
                                // rebinds in step with the button; the rebind at the end redraws a
                                // holder that was recycled for another server meanwhile.
                                if(bean.getNotice_status()==0){
                                    holder.btnRemind.setText("取消");
                                    holder.btnRemind.setTextColor(Color.parseColor("#ffffff"));
                                    holder.btnRemind.setBackgroundResource(R.drawable.circle_lan_bg);
                                    bean.setNotice_status(1);
                                }else {
                                    holder.btnRemind.setText("提醒");
                                    holder.btnRemind.setTextColor(Color.parseColor("#2089FE"));
                                    holder.btnRemind.setBackgroundResource(R.drawable.btn_down_lan_bg);
                                    bean.setNotice_status(0);
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Response<McResponse<Object>> response) {
                                // Dismisses the shared loading dialog. Only when the failure
                                // carries an exception does it log and toast the error text, and
                                // the bean and button keep their current state.
                                MCUtils.DissLoadDialog();
                                if (response.getException() != null){
                                    MCLog.e("开服提醒失败", MCUtils.getErrorString(response));
                                    MCUtils.TS(MCUtils.getErrorString(response));
                                }
                            }
                        });
            }
        });

        // Shows as many labels as there are tags, filling them in order from lable1. Each case
        // sets all three visibilities because a recycled holder may still show labels from a row
        // with more tags. For example, two tags show lable1 and lable2 and hide lable3.
        switch (bean.getTag_name().size()) {
            case 0:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.GONE);
                break;
            case 1:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.GONE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                break;
            case 2:
                holder.lable3.setVisibility(View.GONE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                break;
            case 3:
                holder.lable3.setVisibility(View.VISIBLE);
                holder.lable2.setVisibility(View.VISIBLE);
                holder.lable1.setVisibility(View.VISIBLE);

                holder.lable1.setText(bean.getTag_name().get(0));
                holder.lable2.setText(bean.getTag_name().get(1));
                holder.lable3.setText(bean.getTag_name().get(2));
                break;
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The game id is turned into a string before it goes into the intent, so the
                // detail screen must read it as a String extra.
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls size() on listData directly, so setListData must not be given null.
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_remind)
        TextView btnRemind;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run before imgIcon is used below, since the field is null until then.
            // The corner radius is then set once per holder, not on each bind.
            ButterKnife.bind(this, itemView);
            view = itemView;
            //设置圆角
            imgIcon.setCornerRadius(9);

        }
    }
}
