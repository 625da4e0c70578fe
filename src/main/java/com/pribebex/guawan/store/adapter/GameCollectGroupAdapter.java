/*
 * Lists collected games grouped by date, each row holding a date label and a four-column grid
 * driven by its own GameCollectChildAdapter. It owns the edit-mode and selection flags of every
 * item: Show and isSelectAll set the show and Select fields on all ListBeans in all groups and
 * redraw, and getDelete gathers the checked items. The most recently constructed adapter is
 * exposed through a static field so child cells can count selections across all groups.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameCollectBean;
import com.pribebex.guawan.store.tools.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameCollectGroupAdapter extends RecyclerView.Adapter<GameCollectGroupAdapter.ViewHolder> {

    private String TAG = "GameCollectGroupAdapter";
    private List<GameCollectBean> listData = new ArrayList<>();
    private Activity activity;
    private int allSize = 0 ;
    /**
     * Overwritten by each constructor call, so it refers to the latest adapter;
     * GameCollectChildAdapter reads it to count checked items.
     */
    public static GameCollectGroupAdapter instance;

    public GameCollectGroupAdapter(Activity activity) {
        instance = this;
        this.activity = activity;
    }



    public void setListData(List<GameCollectBean> listData) {
        this.listData = listData;
        this.notifyDataSetChanged();
    }

    /**
     * Must be set before rows are first bound, because the value is handed to a child adapter only
     * when that adapter is created.
     */
    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        GameCollectBean bean = listData.get(position);

        holder.tvTime.setText(bean.getDate());

        // The holder keeps one list that its child adapter references, so the list is cleared and
        // refilled in place rather than replaced.
        holder.list.clear();
        holder.list.addAll(listData.get(position).getList());

        // Layout manager, spacing decoration and child adapter are attached only on a holder's
        // first bind; later binds just refresh, since each addItemDecoration call adds another
        // decoration.
        if (holder.childAdapter == null){

            holder.childAdapter = new GameCollectChildAdapter(activity,holder.list,allSize);
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            holder.recyclerViewGroup.setLayoutManager(manager);
            holder.recyclerViewGroup.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
            holder.recyclerViewGroup.setAdapter(holder.childAdapter);
        }else {
            holder.childAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public void Show(boolean show) {
        //Show为true  编辑状态
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                listData.get(i).getList().get(j).show = show;
            }
        }
        notifyDataSetChanged();
        // Leaving edit mode also unchecks every item, which triggers a second redraw.
        if (!show) {
            isSelectAll(false);
        }

    }

    public void isSelectAll(boolean select) {
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                listData.get(i).getList().get(j).Select = select;
            }
        }
        notifyDataSetChanged();

    }



    /**
     * Returns a new list in display order, group by group; an empty list means nothing is checked.
     */
    public ArrayList<GameCollectBean.ListBean> getDelete() {
        ArrayList<GameCollectBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getList().size(); j++) {
                GameCollectBean.ListBean item = listData.get(i).getList().get(j);
                if (item.Select) {
                    list.add(item);
                }
            }
        }
        return list;
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.recyclerView_group)
        RecyclerView recyclerViewGroup;
        private GameCollectChildAdapter childAdapter;
        /**
         * Shared with this holder's child adapter, which reads it by reference.
         */
        private List<GameCollectBean.ListBean> list = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
