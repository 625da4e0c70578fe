/*
 * Builds the download list from the games stored in the local database, copying each game's id,
 * name, icon and download status into MyDownBean rows for GameDownRecyAdapter. MyGameActivity
 * drives edit mode, select-all and deletion through the public methods. Deletion removes the
 * selected games from the database and rebuilds the list at once, with no network call.
 */
package com.pribebex.guawan.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.adapter.GameDownRecyAdapter;
import com.pribebex.guawan.store.base.BaseFragment;
import com.pribebex.guawan.store.bean.MyDownBean;
import com.pribebex.guawan.store.db.DBGame;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.ui.activity.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

/*
我的游戏-下载：本地数据库里下载过的游戏
 */
public class MyGameDownFragment extends BaseFragment {

    /**
     * Set in initView and cleared in onDestroyView only while it still points here, so an older
     * fragment cannot clear a newer one's reference.
     */
    public static MyGameDownFragment instance;

    private TextView layoutNoData;
    private GameDownRecyAdapter adapter;
    private List<MyDownBean> listData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_my_list;
    }

    @Override
    protected void initView(View view) {
        instance = this;
        layoutNoData = view.findViewById(R.id.layout_no_data);
        adapter = new GameDownRecyAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        getDownGames();
    }

    private void getDownGames() {
        // A new list is built on each load, so the list handed to the adapter before is not
        // changed in place.
        listData = new ArrayList<>();
        for (DBGame game : SQLiteDbHelper.getAllGame()) {
            MyDownBean bean = new MyDownBean();
            bean.setGame_id(game.id);
            bean.setGame_name(game.name);
            bean.setIcon(game.icon);
            bean.setDownStatus(game.status);
            listData.add(bean);
        }
        adapter.setListData(listData);
        layoutNoData.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the database held at least one game at the last load.
     */
    public boolean downHaveData() {
        return !listData.isEmpty();
    }

    /**
     * 列表全部勾选（true）或取消了某一项（false）
     */
    public void selectAllDown(boolean isSelectAll) {
        // Forwarded only when the host is MyGameActivity.
        if (getActivity() instanceof MyGameActivity) {
            ((MyGameActivity) getActivity()).selectAllChanged(isSelectAll);
        }
    }

    public void edit(boolean edit) {
        adapter.Show(edit);
    }

    public void selectAll(boolean select) {
        adapter.isSelectAll(select);
    }

    /**
     * 删除选中的下载记录
     */
    public void delete() {
        ArrayList<DBGame> games = new ArrayList<>();
        for (MyDownBean bean : adapter.getDelete()) {
            // Each entry passed to deleteGames carries only the game id; its other fields are left
            // unset.
            DBGame game = new DBGame();
            game.id = bean.getGame_id();
            games.add(game);
        }
        SQLiteDbHelper.deleteGames(games);
        // Rereads the database right after the delete, so the list and empty text show what
        // remains.
        getDownGames();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }
}
