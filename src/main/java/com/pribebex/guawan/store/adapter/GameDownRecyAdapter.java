/*
 * Shows the user's downloaded games in a RecyclerView. Each row has an icon, a name, a status text
 * taken from the bean's download status, an optional selection button and an optional cloud-game
 * launch button. The show and Select flags on each MyDownBean are the shared state. Show switches
 * edit mode for every row, isSelectAll sets every Select flag, and getDelete collects the selected
 * beans. Tapping a row opens the game detail screen. Tapping the select button toggles one bean
 * and tells MyGameDownFragment.instance whether the whole list is now selected.
 */
package com.pribebex.guawan.store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyDownBean;
import com.pribebex.guawan.store.model.YunGameManager;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.fragment.MyGameDownFragment;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class GameDownRecyAdapter extends RecyclerView.Adapter<GameDownRecyAdapter.MyDownHolder> {
    private List<MyDownBean> listData = new ArrayList<>();

    private Activity activity;
    private String TAG = "GameDownRecyAdapter";

    public GameDownRecyAdapter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the caller's list by reference, so flag changes made here are visible to the caller.
     * Replacing the list redraws every row.
     */
    public void setListData(List<MyDownBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public MyDownHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_my_down, parent, false);
        return new MyDownHolder(view);
    }

    @Override
    public void onBindViewHolder(MyDownHolder holder, int position) {
        final MyDownBean bean = listData.get(position);

        holder.tvGameName.setText(bean.getGame_name());
        // Maps the status code to a label: 0 not downloaded, 1 paused, 2 downloaded but not
        // installed, 3 installed, 4 downloading, 5 failed. Any other value, such as 6 or -1, shows
        // the waiting label.
        switch (bean.getDownStatus()) {
            case 0:
                holder.tvGameMsg.setText("未下载");
                break;
            case 1:
                holder.tvGameMsg.setText("已暂停下载");
                break;
            case 2:
                holder.tvGameMsg.setText("已下载，未安装");
                break;
            case 3:
                holder.tvGameMsg.setText("已安装");
                break;
            case 4:
                holder.tvGameMsg.setText("正在下载中...");
                break;
            case 5:
                holder.tvGameMsg.setText("下载失败!");
                break;
            default:
                holder.tvGameMsg.setText("等待中...");
                break;
        }

        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // In edit mode the select button is shown and the row view is disabled, so the row's own
        // click listener does not open the detail screen. Outside edit mode the button is hidden
        // and the row is clickable.
        if (bean.show) {
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);

        } else {
            holder.btnSelect.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);

        }
        // Both branches set the image explicitly because holders are recycled and would otherwise
        // keep the previous row's selection image.
        if (bean.Select) {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);

        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);

        }

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the bean's flag and updates the image in place without notifying
                // the adapter. Any deselection tells the fragment that the list is no longer fully
                // selected.
                if (bean.Select) {
                    bean.Select = false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
                    if (MyGameDownFragment.instance != null) {
                        MyGameDownFragment.instance.selectAllDown(false);
                    }


                } else {
                    bean.Select = true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
                    // getDelete counts the selected beans. With 3 rows, select-all is reported
                    // only when the third row is ticked.
                    if (getDelete().size() == listData.size()) {
                        if (MyGameDownFragment.instance != null) {
                            MyGameDownFragment.instance.selectAllDown(true);
                        }
                    }

                }


            }
        });

        // The game id is sent as a string extra; for example, id 42 becomes "42".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", "" + bean.getGame_id());
                activity.startActivity(intent);
            }
        });

        //显示云游启动按钮
        holder.llBtnLauncherYunGame.setVisibility(bean.isYunGame ? View.VISIBLE : View.GONE);
        // The launch button is visible only for cloud games. An empty or null redirect URL shows
        // an error toast instead of opening the game.
        holder.llBtnLauncherYunGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getRedirect_url())) {
                    YunGameManager.getInstance().openYnGame(activity, bean.getRedirect_url());
                } else {
                    MCUtils.TS("云游戏地址错误");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Sets edit mode on every bean and redraws. Leaving edit mode also clears every selection,
     * which triggers a second redraw.
     */
    public void Show(boolean show) {

        for (int i = 0; i < listData.size(); i++) {
            MyDownBean bean = listData.get(i);
            bean.show = show;
        }

        notifyDataSetChanged();

        if (!show) {

            isSelectAll(false);
        }


    }

    /**
     * Sets every bean's Select flag to the given value and redraws all rows. With an empty list it
     * only triggers the redraw.
     */
    public void isSelectAll(boolean isSelect) {

        for (int i = 0; i < listData.size(); i++) {
            MyDownBean bean = listData.get(i);
            bean.Select = isSelect;
        }

        notifyDataSetChanged();
    }


    /**
     * Builds a new list of the selected beans in list order. The beans are the same objects as in
     * listData, and an empty result means nothing is selected.
     */
    public ArrayList<MyDownBean> getDelete() {
        ArrayList<MyDownBean> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            MyDownBean bean = listData.get(i);
            if (bean.Select) {
                list.add(bean);

            }
        }
        return list;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and stay null until
     * then.
     */
    public class MyDownHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.btn_select)
        RelativeLayout btnSelect;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_msg)
        TextView tvGameMsg;
        @BindView(R.id.ll_btn_launcher_yungame)
        LinearLayout llBtnLauncherYunGame;//启动云游戏


        public MyDownHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            // Runs after binding because imgIcon is null until ButterKnife.bind fills it.
            imgIcon.setCornerRadius(9);
        }
    }
}
