/*
 * Shows a list of played games as rows with an icon, a name and the play time, plus a selection
 * mode for picking rows to delete, as the class comment says. Row state lives on the MyDownBean
 * items themselves: the show flag turns selection mode on or off and the Select flag marks a row.
 * Show, isSelectAll and the per-row toggle all write into the shared list and then redraw.
 * getDelete collects the marked rows, and the toggle uses it to tell MyGameDownFragment.instance,
 * when non-null, whether every row is selected.
 */
package com.pribebex.guawan.store.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

/**
 * 云游戏
 * 标记之前的下载是删除的操作
 */
public class YunGameDownRecyAdapter extends RecyclerView.Adapter<YunGameDownRecyAdapter.MyDownHolder> {

    private String TAG = "GameDownRecyAdapter";
    /**
     * Starts empty, so getItemCount returns 0 before setListData is called. setListData keeps the
     * caller's list reference, so the caller and this adapter share the same items and Select
     * flags.
     */
    private List<MyDownBean> listData = new ArrayList<>();

    private Activity activity;
    public YunGameDownRecyAdapter(Activity activity) {
        this.activity=activity;
    }
    public void setListData(List<MyDownBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyDownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yungame, parent,false);
        return new MyDownHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDownHolder holder, @SuppressLint("RecyclerView") int position) {

        MyDownBean bean=listData.get(position);

        holder.tvGameName.setText(bean.getGame_name());
        // The total play time is inserted as text into the minutes label, so a value of 5 shows as
        // 已玩5分钟.
        holder.tvGameMsg.setText(String.format("已玩%s分钟",bean.getTotal_play_time()));

        Glide
        .with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgIcon);
        // In selection mode the checkbox area shows and the row is disabled, so tapping the row
        // doesn't open the detail screen while rows are being picked.
        if(bean.show){
            holder.btnSelect.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        }else {
            holder.btnSelect.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        }
        // The checkbox image is set from Select on every bind, because rows are recycled and could
        // still show another item's state.
        if(bean.Select){
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
        }else {
            holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
        }

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking any row means not all rows are selected, so the fragment's select-all
                // state is cleared.
                if(bean.Select){
                    bean.Select=false;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_n);
                    if(MyGameDownFragment.instance !=null){
                        MyGameDownFragment.instance.selectAllDown(false);
                    }
                }else {
                    bean.Select=true;
                    holder.imgSelect.setBackgroundResource(R.mipmap.downlaod_btn_s);
                    // After a check, the count of selected rows is compared with the list size.
                    // For example, with 3 rows of which 2 were already selected, this tap makes 3
                    // of 3 and sets select-all on the fragment.
                    if(getDelete().size()==listData.size()){
                        if(MyGameDownFragment.instance !=null){
                            MyGameDownFragment.instance.selectAllDown(true);
                        }
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id",""+bean.getGame_id());
                activity.startActivity(intent);
            }
        });
        // The launch button only shows for items flagged isYunGame.
        holder.llBtnLauncherYunGame.setVisibility(bean.isYunGame?View.VISIBLE:View.GONE);
        holder.llBtnLauncherYunGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty redirect address shows a message instead of opening the game.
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
     * Sets selection mode on every item and redraws. Leaving the mode also clears every Select
     * flag, so old checks don't reappear when the mode is entered again.
     */
    public void Show(boolean isShow) {
        for (int i=0;i< listData.size();i++){
            listData.get(i).show=isShow;
        }
        notifyDataSetChanged();
        if(!isShow){
            isSelectAll(false);
        }
    }

    /**
     * Marks or unmarks every item, then redraws all rows in one pass.
     */
    public void isSelectAll(boolean select) {
        for (int i=0;i< listData.size();i++){
            listData.get(i).Select=select;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the items whose Select flag is set, in list order. It is empty when no
     * item is selected.
     */
    public ArrayList<MyDownBean> getDelete() {
        ArrayList<MyDownBean> deleteList=new ArrayList<>();
        for (int i=0;i< listData.size();i++){
            MyDownBean bean=listData.get(i);
            if(bean.Select){
               deleteList.add(bean);
            }
        }
        return deleteList;
    }

    public class MyDownHolder extends RecyclerView.ViewHolder {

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
        LinearLayout llBtnLauncherYunGame;

        private final View view;
        public MyDownHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The icon corner radius of 9 is set once per holder, since each holder is reused
            // across binds.
            imgIcon.setCornerRadius(9);
        }
    }
}
