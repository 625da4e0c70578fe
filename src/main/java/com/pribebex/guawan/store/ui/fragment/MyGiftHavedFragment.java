/*
 * Requests the user's gifts from MY_GIFT each time lazyLoad runs and shows the received part in
 * MyGiftHavedRecyAdapter, with the empty text when nothing was received.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.MyGiftHavedRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.MyGiftBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

/*
我的礼包-已领取
 */
public class MyGiftHavedFragment extends BaseFragment {

    private TextView layoutNoData;
    private MyGiftHavedRecyAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_list;
    }

    @Override
    protected void initView(View view) {
        layoutNoData = view.findViewById(R.id.layout_no_data);
        adapter = new MyGiftHavedRecyAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // The request runs each time lazyLoad is called; nothing else in this class reloads the
        // list.
        OkGo.<McResponse<MyGiftBean>>post(HttpCom.MY_GIFT)
                .tag(this)
                .execute(new JsonCallback<McResponse<MyGiftBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<MyGiftBean>> response) {
                        MyGiftBean data = response.body().data;
                        // Only the received list is used; the overdue part of the same response is
                        // shown by MyGiftExpiredFragment.
                        adapter.setListData(data.getReceived());
                        layoutNoData.setVisibility(data.getReceived().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<McResponse<MyGiftBean>> response) {
                        // Only responses that carry an exception are logged and shown as a toast;
                        // other failures leave the list as it was.
                        if (response.getException() != null) {
                            MCLog.e("获取我的礼包失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
