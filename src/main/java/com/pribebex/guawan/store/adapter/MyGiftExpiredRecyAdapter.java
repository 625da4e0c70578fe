/*
 * Lists the user's expired gifts and lets each one be deleted after confirmation. setListData
 * swaps in a new list and redraws. Each row's delete button records that gift's id in del_id and
 * shows a TipsDialog whose confirm button, the shared listener, dismisses the dialog and calls
 * deleteGift. deleteGift posts the id to the delete endpoint and, on success, asks the
 * expired-gift fragment's static instance, if there is one, to fetch the list again.
 */
package com.pribebex.guawan.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyGiftBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.dialog.TipsDialog;
import com.pribebex.guawan.store.ui.fragment.MyGiftExpiredFragment;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class MyGiftExpiredRecyAdapter extends RecyclerView.Adapter<MyGiftExpiredRecyAdapter.SYViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setListData is called.
     */
    private List<MyGiftBean.OverdueBean> listData=new ArrayList<>();
    private FragmentActivity activity;

    public MyGiftExpiredRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show only after another
     * notify call.
     */
    public void setListData(List<MyGiftBean.OverdueBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_expired, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        MyGiftBean.OverdueBean bean=listData.get(position);
        // The image is loaded through the shared MCUtils.con context rather than through the
        // activity.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // The names are joined with no separator; for example, game "A" and gift "B" display as
        // "AB".
        holder.tvGiftName.setText(bean.getGame_name() + bean.getGift_name());
        holder.tvGiftTime.setText("有效期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        holder.btnDelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // del_id and giftDialog are shared by all rows, so the dialog always deletes the
                // gift of the row tapped last.
                del_id=bean.getId();
                giftDialog = new TipsDialog(activity,R.style.MyDialogStyle, listener, "确认删除过期礼包？", "确定");
                giftDialog.show();
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_time)
        TextView tvGiftTime;
        @BindView(R.id.btn_delate)
        TextView btnDelate;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view=view;
            // Set here, after bind, because imgIcon is null until ButterKnife fills it; this
            // applies once per holder, not on every rebind.
            imgIcon.setCornerRadius(9);
        }
    }
    private TipsDialog giftDialog;
    private int del_id;
    /**
     * Confirm handler of the dialog; it dismisses the dialog first, then sends the request for the
     * stored del_id.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.dismiss();
            }
            deleteGift();
        }
    };
    private void deleteGift() {
        OkGo.<McResponse<Object>>post(HttpCom.DELETE_GIFT)
                .tag(this)
                .params("gift_id", String.valueOf(del_id))
                .execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // instance is null when no expired-gift fragment exists; in that case the deletion
                // still goes through, but nothing reloads.
                if (MyGiftExpiredFragment.instance != null){
                    MyGiftExpiredFragment.instance.getExpiredGift();
                }

            }
            @Override
            public void onError(Response<McResponse<Object>> response) {
                // Only failures that carry an exception are logged and toasted; any others pass
                // without a message.
                if (response.getException()!=null){
                    MCLog.e("删除礼包失败",MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }
}
