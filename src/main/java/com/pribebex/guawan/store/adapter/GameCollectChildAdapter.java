/*
 * Shows one date group's collected games as a grid of icon-and-name cells, each with a check
 * toggle used while the collection list is in edit mode. Each ListBean carries two flags that
 * GameCollectGroupAdapter sets: show turns on the toggle overlay and disables the cell's own
 * click, and Select holds the checked state. Tapping the toggle flips Select and tells
 * MyGameCollectFragment whether every item across all groups is now checked. A tap on a cell
 * outside edit mode opens GameDetActivity for that game.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameCollectBean;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.fragment.MyGameCollectFragment;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameCollectChildAdapter extends RecyclerView.Adapter<GameCollectChildAdapter.ViewHolder> {

    private String TAG = "GameCollectChildAdapter";
    private List<GameCollectBean.ListBean> listData = new ArrayList<>();
    private Activity activity;
    /**
     * Total number of collected items across all groups, compared with the checked count to detect
     * select-all; it is fixed when this adapter is built.
     */
    private int allSize;

    public GameCollectChildAdapter(Activity activity, List<GameCollectBean.ListBean> listData, int allSize) {
        this.activity = activity;
        // The list is kept by reference, not copied; GameCollectGroupAdapter refills that same
        // list on rebind and then calls notifyDataSetChanged on this adapter.
        this.listData = listData;
        this.allSize = allSize;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final GameCollectBean.ListBean bean = listData.get(position);

        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        holder.tvGameName.setText(bean.getGame_name());

        // In edit mode the overlay is shown and the item view disabled, so a tap on the cell no
        // longer opens the detail page.
        if (bean.show) {

            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);


        } else {
            holder.btnSelect.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);

        }


        // The check image is set from the bean on every bind because holders are recycled across
        // items and would otherwise keep a previous item's state.
        if (bean.Select) {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);

        }

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking any single item always clears the fragment's select-all state, with
                // no count check.
                if (bean.Select) {
                    bean.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);

                    if (MyGameCollectFragment.instance != null) {
                        MyGameCollectFragment.instance.selectAllCollect(false);
                    }

                } else {
                    bean.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);

                    if (GameCollectGroupAdapter.instance != null) {
                        // getDelete walks every group and returns the items with Select set, so
                        // its size equals allSize only when every collected game is checked; e.g.
                        // with allSize 5 and four items checked, checking the fifth makes the
                        // count 5 and select-all turns on.
                        if (GameCollectGroupAdapter.instance.getDelete().size() == allSize){
                            //说明全选了
                            if (MyGameCollectFragment.instance != null) {
                                MyGameCollectFragment.instance.selectAllCollect(true);
                            }
                        }
                    }

                }

            }
        });



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The game id is passed as a string extra, built by appending an empty string to
                // it.
                intent.putExtra("game_id", bean.getGame_id() + "");
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.btn_select)
        RelativeLayout btnSelect;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Corner rounding is applied once per holder rather than on each bind.
            imgIcon.setCornerRadius(9);

        }
    }


}
