/*
 * Binds a list of DeviceBean to list cells, one item_cloud_phone_device view per bean showing its
 * name and user id. The list given to the constructor is held by reference, so its size sets the
 * item count and its entries are read at bind time.
 */
package com.pribebex.guawan.store.cloudphone.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.cloudphone.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class CloudPhoneListAdapter extends RecyclerView.Adapter<CloudPhoneListAdapter.ViewHolder> {
    private static final String TAG = "CloudPhoneListAdapter";
    private SharedPreferences mSharedPreferences;
    /**
     * Starts empty, so the one-argument constructor yields zero items. The two-argument
     * constructor replaces it with the caller's list, which must not be null because getItemCount
     * calls size().
     */
    private List<DeviceBean> mDevices = new ArrayList<>();

    public CloudPhoneListAdapter(Context context, List<DeviceBean> devices) {
        this(context);
        mDevices = devices;
    }

    public CloudPhoneListAdapter(Context context) {
        // Opens the preference file named after the app package in private mode.
        mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_phone_device, parent, false));
    }

    /**
     * 一台设备一格：设备名和所属用户。
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceBean device = mDevices.get(position);
        holder.tvName.setText(device.getDeviceName());
        holder.tvUser.setText(device.getUserId());
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    /**
     * Looks up both text views once per inflated cell, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvUser;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.cloud_phone_device_name);
            tvUser = itemView.findViewById(R.id.cloud_phone_device_user);
        }
    }
}
