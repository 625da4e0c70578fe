/*
 * Lists the gifts the user has received, each with its icon, name, validity period and redeem
 * code, plus a copy button that puts the code on the system clipboard. setListData replaces the
 * list and redraws all rows. Each bind reads the gift at that position and wires the copy button
 * to that gift's code.
 */
package com.pribebex.guawan.store.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyGiftBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class MyGiftHavedRecyAdapter extends RecyclerView.Adapter<MyGiftHavedRecyAdapter.SYViewHolder> {
    private FragmentActivity activity;
    /**
     * Starts empty, so the list shows no rows until setListData is called; after that, the
     * caller's list is used directly.
     */
    private List<MyGiftBean.ReceivedBean> listData=new ArrayList<>();

    public MyGiftHavedRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListData(List<MyGiftBean.ReceivedBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_haved, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        MyGiftBean.ReceivedBean bean=listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGiftName.setText(bean.getGame_name() + bean.getGift_name());
        // Shown as the prefix 有效期： followed by the start time, then 至, then the end time, with the
        // times used exactly as the bean returns them.
        holder.tvGiftTime.setText("有效期：" + bean.getStart_time() + "至" + bean.getEnd_time());
        // This is the same code that the copy button reads, so what is shown is what gets copied.
        holder.tvCode.setText(bean.getNovice());
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null code copies nothing and shows a failure toast instead.
                if (!TextUtils.isEmpty(bean.getNovice())) {
                    // The activity supplies the clipboard service, so the adapter must hold a live
                    // activity when the button is tapped.
                    ClipboardManager clipboard = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label",bean.getNovice()));
                    MCUtils.TS("复制成功");
                }else{
                    MCUtils.TS("复制失败，兑换码为空");
                }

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
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code_hint)
        TextView tvCodeHint;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.iv_haveget)
        ImageView ivHaveget;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view=view;
            // Rounds the icon once per holder; this must follow bind, because imgIcon is null
            // until then.
            imgIcon.setCornerRadius(9);
        }
    }
}
