/*
 * Shows cloud phone devices in a horizontal list and gives the buy button a notice toast.
 * getDeviceList needs mRvDevices, which initView looks up, so initView must have run before any
 * device list is set. initData passes an empty list, which makes getDeviceList build demo devices
 * from AppConst.TEST_USER_PHONE_IDS and attach a fresh CloudPhoneListAdapter. When the view is
 * destroyed, the SDK model's fini hook is called.
 */
package com.pribebex.guawan.store.cloudphone.view;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.cloudphone.AppConst;
import com.pribebex.guawan.store.cloudphone.bean.DeviceBean;
import com.pribebex.guawan.store.cloudphone.model.CpSdkApiModel;
import com.pribebex.guawan.store.cloudphone.widget.CloudPhoneListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CloudPhoneFragment extends BaseFragment {
    private static final String TAG = "CloudPhoneFragment";

    private CloudPhoneListAdapter mCloudPhoneListAdapter;
    private RecyclerView mRvDevices;
    private Button mCloudPhoneDeviceBuy;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void initData() {
        Log.d(TAG, "initData");
        getDeviceList(200, new ArrayList<>());
    }

    @Override
    protected void initView() {
        mRvDevices = mRootView.findViewById(R.id.cloud_phone_device_rv);
        mCloudPhoneDeviceBuy = mRootView.findViewById(R.id.cloud_phone_device_buy);
        // The buy button only shows a toast and starts no purchase or login flow.
        mCloudPhoneDeviceBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "需要合作方对接支付/登录功能!", Toast.LENGTH_SHORT).show();
            }
        });
        // Horizontal list. Up to 50 off-screen item views are kept without rebinding, and
        // setHasFixedSize(false) lets item changes resize the RecyclerView.
        mRvDevices.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvDevices.setItemViewCacheSize(50);
        mRvDevices.setHasFixedSize(false);
    }

    @Override
    protected void initListener() {

    }

    public void onUpdateScreenshot(String localPath, int position) {
    }

    /**
     * view 动作启动
     *
     * @param deviceBean
     * @param position
     */
    private void actionStart(DeviceBean deviceBean, int position, boolean fromReboot) {
        Log.i(TAG, "actionStart position = " + position);
        // A null bean only shows the unavailable-device toast. For a non-null bean nothing happens
        // beyond the log line.
        if (null == deviceBean) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.sq_cloudui_not_available_device),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a demo bean whose userId is "user-00" plus number, so 1 gives "user-001" and 12 gives
     * "user-0012". The phone id doubles as the device name, and the item type is 0.
     */
    private DeviceBean mockTestPhoneSpecify(String userPhoneId, int number) {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setUserId("user-" + "00" + number);
        deviceBean.setUserPhoneId(userPhoneId);
        deviceBean.setDeviceName(userPhoneId);
        deviceBean.setItemType(0);
        return deviceBean;
    }

    public void getDeviceList(int height, List<DeviceBean> deviceBeansList) {
        // A null or empty list is swapped for one demo bean per test id, numbered from 1 in array
        // order.
        if (null == deviceBeansList || deviceBeansList.size() <= 0) {
            List<DeviceBean> testBeansList = new ArrayList<>(AppConst.TEST_USER_PHONE_IDS.length);
            // 测试环境没数据,就手动mock一下,进行测试
            for (int i = 0; i < AppConst.TEST_USER_PHONE_IDS.length; i++) {
                testBeansList.add(mockTestPhoneSpecify(AppConst.TEST_USER_PHONE_IDS[i], i + 1));
            }
            deviceBeansList = testBeansList;
        }
        // Each call builds a new adapter and replaces the previous one instead of updating it.
        mCloudPhoneListAdapter = new CloudPhoneListAdapter(getContext(), deviceBeansList);
        mRvDevices.setAdapter(mCloudPhoneListAdapter);
    }

    /**
     * Parses text in the default time zone with the pattern yyyy-MM-dd HH:mm:ss and returns whole
     * seconds since the epoch. The division truncates, so 1,999 ms gives 1. Null, empty or
     * unparsable text returns 0, and intValue keeps only the low 32 bits of larger second counts.
     */
    public static int convertTimeToSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return Long.valueOf(sdf.parse(time).getTime() / 1000).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
        // The teardown hook runs after the base class has handled the view's destruction.
        CpSdkApiModel.fini();
    }

    @Override
    public int getLayout() {
        // This layout must contain cloud_phone_device_rv and cloud_phone_device_buy, which
        // initView looks up.
        return R.layout.sq_fragment_cloud_phone;
    }
}
