/*
 * Shows news activity articles in a RecyclerView, with each row holding a publish-time caption,
 * the title and a Glide-loaded thumbnail with corners of radius 9. Exactly one of three line views
 * is visible in each row, chosen by whether the row is first, in the middle or last. Tapping a row
 * opens NewsDetailActivity with that article's id. Data is swapped in whole through setListData.
 */
package com.pribebex.guawan.store.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class NewsHuoDongRecyAdapter extends RecyclerView.Adapter<NewsHuoDongRecyAdapter.SYViewHolder> {
    private List<InformationBean> listData = new ArrayList<>();
    private FragmentActivity activity;
    private TipsDialog giftDialog;
    public NewsHuoDongRecyAdapter(FragmentActivity activity) {
        this.activity=activity;
    }
    /**
     * Stores the given list as is and refreshes every row, so the adapter and the caller share one
     * list.
     */
    public void setListData(List<InformationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information_activitys, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsHuoDongRecyAdapter.SYViewHolder holder, int position) {
        InformationBean bean=listData.get(position);
        // The time is shown after the fixed caption "发布时间：", which means publish time.
        holder.tvTime.setText("发布时间："+bean.getCreate_time());
        holder.tvMsg.setText(bean.getPost_title());
        // The thumbnail is loaded with the shared request options from GlideUtils into the rounded
        // NiceImageView.
        Glide.with(MCUtils.con).load(bean.getThumbnail()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Position 0 shows Line1 and every other position shows Line2. The last-position check
        // below runs afterwards and overrides either case. With 3 items, rows 0, 1 and 2 show
        // Line1, Line2 and Line3. With 1 item, row 0 ends with only Line3 visible.
        if (position==0){
            holder.Line1.setVisibility(View.VISIBLE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.GONE);
        }else {
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.VISIBLE);
            holder.Line3.setVisibility(View.GONE);
        }
        if (position==listData.size()-1){
            holder.Line1.setVisibility(View.GONE);
            holder.Line2.setVisibility(View.GONE);
            holder.Line3.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures this row's bean, so a recycled holder
        // always opens the article it currently shows.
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
        @BindView(R.id.indicator_icon)
        ImageView indicatorIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.line_1)
        View Line1;
        @BindView(R.id.line_2)
        View Line2;
        @BindView(R.id.line_3)
        View Line3;
        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Sets the thumbnail corner radius once per holder, since the radius does not change
            // between bindings.
            imgIcon.setCornerRadius(9);
        }

    }

}
