/*
 * Shows a list of strings, one TextView row per string, with no click handling.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利、折扣说明：一行一条
 */
public class FanLiRecyAdapter extends RecyclerView.Adapter<FanLiRecyAdapter.ViewHolder> {
    /**
     * Starts empty so that the list can be shown before any data arrives.
     */
    private List<String> listData = new ArrayList<>();
    private final Activity activity;

    public FanLiRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list itself and redraws every row; the list must not be null, because
     * getItemCount calls size on it.
     */
    public void setListData(List<String> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_fanli_line, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvLine.setText(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLine;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must itself be a TextView, or this cast throws.
            tvLine = (TextView) itemView;
        }
    }
}
