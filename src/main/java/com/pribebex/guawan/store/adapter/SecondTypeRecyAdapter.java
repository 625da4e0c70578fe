/*
 * Shows a list of second-level type tabs as rows of names, with one row drawn in the selected
 * blue. Callers hand in the list through setData and the chosen index through setSelectedItem, and
 * each call redraws every row. A row tap is passed to the registered listener as its position, so
 * the caller decides what becomes selected.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.SecondTabBean;
import com.pribebex.guawan.store.interfaces.ClassTabItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SecondTypeRecyAdapter extends RecyclerView.Adapter<SecondTypeRecyAdapter.MyViewHolder> {

    private List<SecondTabBean> listBean = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called.
     */
    private int selectedPos;
    private Activity activity;
    private ClassTabItemClickListener clickListener;

    public SecondTypeRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SecondTabBean> listBean) {
        // The list is kept by reference, not copied. A null list is allowed and counts as empty in
        // getItemCount.
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClassTabItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public SecondTypeRecyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_second_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SecondTypeRecyAdapter.MyViewHolder holder, int position) {
        SecondTabBean bean = listBean.get(position);
        //点击事件
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored. The position sent is the one
                // this row was last bound at.
                if (clickListener != null) {
                    clickListener.onSecondTypeClick(position);
                }
            }
        });

        holder.tvName.setText(bean.getType_name());

        // Every other row is reset to grey here, which matters because a recycled holder may still
        // carry the blue from an earlier selected row.
        if (selectedPos == position) {
            //选中状态
            holder.tvName.setTextColor(Color.parseColor("#2089FE"));
        } else {
            //未选中状态
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        private final View view;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tvName before the constructor returns, so onBindViewHolder can use it straight
            // away.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
