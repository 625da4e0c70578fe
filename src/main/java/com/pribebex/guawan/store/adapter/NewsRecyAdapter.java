/*
 * Shows plain news articles in a RecyclerView. Each row shows the raw create time, the post title
 * and a Glide-loaded thumbnail with corners of radius 4. Tapping a row opens NewsDetailActivity
 * with that article's id. It has the same flow as NewsHuoDongRecyAdapter but uses a different
 * layout and has no caption or line views.
 */
package com.pribebex.guawan.store.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.InformationBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.NewsDetailActivity;
import com.pribebex.guawan.store.ui.dialog.TipsDialog;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.SYViewHolder> {
    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;
    private TipsDialog giftDialog;
    public NewsRecyAdapter(FragmentActivity activity) {
        this.activity=activity;
    }
    /**
     * The list is kept by reference and the whole list is redrawn, so the caller and the adapter
     * share the same list.
     */
    public void setListData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_infomation, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsRecyAdapter.SYViewHolder holder, int position) {
        InformationBean bean=listData.get(position);
        // The time is shown as returned, with no caption before it.
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // The listener is replaced on every bind and captures this row's bean, so a reused holder
        // never opens a previous article.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("article_id",bean.getArticle_id());
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // A radius of 4 gives these thumbnails smaller corners than the radius of 9 used in
            // the activity list.
            imgIcon.setCornerRadius(4);
        }

    }

}
