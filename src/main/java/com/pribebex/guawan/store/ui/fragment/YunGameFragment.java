/*
 * Lists the games in the local database whose cloudStatus is "1" as cloud games for
 * YunGameDownRecyAdapter, building the rows directly in lazyLoad with no network request.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.YunGameDownRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.MyDownBean;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;

import java.util.ArrayList;
import java.util.List;

/*
我的游戏-云游戏：本地数据库里的云游戏下载记录
 */
public class YunGameFragment extends BaseFragment {

    private TextView layoutNoData;
    private YunGameDownRecyAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_list;
    }

    @Override
    protected void initView(View view) {
        layoutNoData = view.findViewById(R.id.layout_no_data);
        adapter = new YunGameDownRecyAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        List<MyDownBean> listData = new ArrayList<>();
        for (DBGame game : SQLiteDbHelper.getAllGame()) {
            // Comparing from the literal means a game with a null cloudStatus is simply left out.
            if ("1".equals(game.cloudStatus)) {
                MyDownBean bean = new MyDownBean();
                bean.setGame_id(game.id);
                bean.setGame_name(game.name);
                bean.setIcon(game.icon);
                // Play time is not read from the database; every row starts at "0".
                bean.setTotal_play_time("0");
                listData.add(bean);
            }
        }
        adapter.setListData(listData);
        // The empty text shows when no stored game has cloud status "1".
        layoutNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
