/*
 * Lists the user's messages and, once the list arrives, treats them all as read by clearing the
 * unread dots. onCreate requires a stored user, sets up the list and then calls getMsgList. Its
 * success callback fills the adapter, toggles the empty label, and notifies MainActivity and every
 * registered tab listener. Errors are only logged and shown as a toast; the list is left empty.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.MyMsgRecyAdapter;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.bean.MyMsgBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.interfaces.OnTabClickNotice;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.BusManager;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;

/*
消息中心：打开即已读，清除首页和底部“我的”上的未读红点
 */
public class MyMsgActivity extends BaseActivity {

    /**
     * Empty-state label, visible only when the server returns no messages.
     */
    private TextView layoutNoData;
    private MyMsgRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首页的消息入口不检查登录
        if (SQLiteDbHelper.getUser() == null) {
            CHLLoginManager.getInstance().launcherLogin(this);
            finish();
            return;
        }
        setContentView(R.layout.act_my_msg);
        BarUtils.setStatusBarLightMode(this);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        layoutNoData = findViewById(R.id.layout_no_data);
        adapter = new MyMsgRecyAdapter(this);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        // Runs after the adapter is attached, so the callback always has an adapter to fill.
        getMsgList();
    }

    private void getMsgList() {
        // Posts to MSG_LIST with no parameters; the data field of the response body is the whole
        // message list.
        OkGo.<McResponse<ArrayList<MyMsgBean>>>post(HttpCom.MSG_LIST)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<MyMsgBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        ArrayList<MyMsgBean> data = response.body().data;
                        adapter.setListData(data);
                        // An empty list shows the no-data label, and any message hides it.
                        layoutNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                        // 列出即已读
                        if (MainActivity.instance != null) {
                            MainActivity.instance.hideMsgDots();
                        }
                        // Every tab listener on the bus receives false, which hides the message
                        // red point on the "我的" tab as well.
                        for (OnTabClickNotice notice : BusManager.getInstance().getTabClickBus()) {
                            notice.onMessageRedPointShow(false);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        // Only failures that carry an exception are logged and shown; a failure
                        // without one passes silently.
                        if (response.getException() != null) {
                            MCLog.e("获取消息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
