/*
 * Feeds an expandable list in which each group is a game and each child is one of that game's gift
 * packs, reading both by position from the HomeGiftBean list passed in. getGroupView and
 * getChildView fill recycled rows through their holders. The child's button reflects login state,
 * the level set by setUserVIP and whether the pack was already claimed. A button tap starts login,
 * claims through ReceiveGift or copies the stored code, and a row tap opens the pack's detail
 * screen.
 */
package com.pribebex.guawan.store.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GiftReceiveBean;
import com.pribebex.guawan.store.bean.HomeGiftBean;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.model.quicklogin.CHLLoginManager;
import com.pribebex.guawan.store.tools.GlideUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GiftDetActivity;
import com.pribebex.guawan.store.ui.dialog.ReceiveGiftsDialog;
import com.pribebex.guawan.store.ui.view.NiceImageView;

import java.util.ArrayList;

public class HomeGiftAdapter extends BaseExpandableListAdapter {

    private ArrayList<HomeGiftBean> homeGiftBeans = new ArrayList<>();
    private final FragmentActivity context;
    /**
     * Holds the child row bound most recently; getChildView reassigns it on every call, and the
     * click listeners read this field.
     */
    private ItemViewHolder itemViewHolder;
    /**
     * This is compared with each pack's getVip(). It stays 0 until setUserVIP is called, so before
     * that only packs needing level 0 or less pass the check.
     */
    private int userVIP;

    public HomeGiftAdapter(FragmentActivity context, ArrayList<HomeGiftBean> homeGiftBeans) {
        this.context = context;
        this.homeGiftBeans = homeGiftBeans;
    }

    public void setUserVIP(int userVIP) {
        this.userVIP = userVIP;
    }

    @Override
    public int getGroupCount() {
        if (homeGiftBeans.size() > 0) {
            return homeGiftBeans.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        // A null group bean counts as having no children.
        if (homeGiftBean != null && homeGiftBean.getGblist().size() > 0) {
            return homeGiftBean.getGblist().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Groups and children aren't exposed as objects or stable ids; the view methods read
        // homeGiftBeans directly by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Only a fresh row is inflated and given a holder through its tag; a recycled row reuses
        // the holder stored there.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        Glide.with(MCUtils.con).load(homeGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(groupViewHolder.imgGift);
        groupViewHolder.tvName.setText(homeGiftBean.getGame_name());
        groupViewHolder.tvNum.setText("" + homeGiftBean.getGblist().size());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        HomeGiftBean.GblistBean gblistBean = homeGiftBeans.get(groupPosition).getGblist().get(childPosition);
        itemViewHolder.tvName.setText(gblistBean.getGiftbag_name());
        itemViewHolder.tvJieshao.setText(gblistBean.getDigest());
        // The text is reset to white on every bind because a recycled row may still carry the grey
        // text set for a locked pack below.
        itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#ffffff"));
        // For an unclaimed pack, logged-out users see the normal button, and a tap asks them to
        // log in. Logged-in users see it grey when their level is too low. For example, userVIP 1
        // against getVip() 2 gives the grey background and #999999 text.
        if (gblistBean.getGeted() == 0) {//未领取
            itemViewHolder.btnLingqu.setText("领取");
            if (SQLiteDbHelper.getUser() == null) {
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
            } else {
                MCLog.e("领取礼包失败", userVIP + "-vip-" + gblistBean.getVip());
                if (userVIP >= gblistBean.getVip()) {
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                } else {
                    itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_gift_hui_bg);
                    itemViewHolder.btnLingqu.setTextColor(Color.parseColor("#999999"));
                }
            }
        } else {
            // Claimed packs show the copy label with the normal background.
            itemViewHolder.btnLingqu.setText("复制");
            itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
        }
        //领取
        itemViewHolder.btnLingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login and level are checked when the button is tapped, not when the row is
                // bound, so a login after the row was drawn still counts.
                if (SQLiteDbHelper.getUser() == null) {
                    CHLLoginManager.getInstance().launcherLogin(context);
                } else if (gblistBean.getGeted() == 0) {
                    // Too low a level only writes a log line; the user sees no message.
                    if (userVIP >= gblistBean.getVip()) {
                        ReceiveGift(gblistBean, itemViewHolder);
                    } else {
                        MCLog.e("领取礼包失败", "用户vip等级不符合领取条件");
                    }

                } else {
                    // Copies the code held in getNovice(), which ReceiveGift sets after a
                    // successful claim.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData clipData = ClipData.newPlainText("Label", gblistBean.getNovice());
                    // 将ClipData内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(clipData);
                    MCUtils.TS("已复制");
                }
            }
        });
        //跳转礼包详情
        itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                // The id is passed as a String extra under the key gift_id.
                intent.putExtra("gift_id", "" + gblistBean.getGift_id());
                context.startActivity(intent);
            }
        });
        //处理最后间距
        if (isLastChild) {
            if (groupPosition == homeGiftBeans.size() - 1) {
                itemViewHolder.layoutBottom.setVisibility(View.GONE);
            } else {
                itemViewHolder.layoutBottom.setVisibility(View.VISIBLE);
            }
        } else {
            itemViewHolder.layoutBottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 领取礼包
     */
    private void ReceiveGift(HomeGiftBean.GblistBean gblistBean, ItemViewHolder itemViewHolder) {
        // Shows a loading dialog that both callbacks dismiss. It then logs an analytics event with
        // the page and pack name before posting the claim.
        MCUtils.ShowLoadDialog(context);
        //统计领取礼包
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "礼包列表");
        bundle.putString("giftname", gblistBean.getGiftbag_name());
        MCUtils.hiAnalytics(context, "$App_Click", bundle);
        // The request is tagged with this adapter and sends only the pack's gift_id.
        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id", gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
            @Override
            public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                // The returned novice code feeds both the popup and the bean.
                GiftReceiveBean data = response.body().data;
                //弹出新手卡信息弹窗
                new ReceiveGiftsDialog(context, data.getNovice()).show(context.getSupportFragmentManager(), "ReceiveGiftsDialog");
                //刷新数据
                gblistBean.setGeted(1);
                // Marking the bean claimed and storing the code makes later binds show the copy
                // label and later taps copy this code. notifyDataSetChanged then redraws the rows
                // from the beans.
                gblistBean.setNovice(data.getNovice());
                itemViewHolder.btnLingqu.setText("复制");
                itemViewHolder.btnLingqu.setBackgroundResource(R.drawable.btn_common_bg_16);
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response<McResponse<GiftReceiveBean>> response) {
                MCUtils.DissLoadDialog();
                // Only failures that carry an exception are logged, and the user sees no message
                // in either case.
                if (response.getException() != null) {
                    MCLog.e("领取礼包失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps are handled by the listeners that getChildView
        // sets on the button and on the row.
        return false;
    }

    class ItemViewHolder {
        private final View view;
        @BindView(R.id.btn_lingqu)
        TextView btnLingqu;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;

        ItemViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the group row's icon, name and count. The constructor also rounds the icon's corners
     * to 5 and tags the view with itself.
     */
    class GroupViewHolder {
        @BindView(R.id.img_gift)
        NiceImageView imgGift;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            imgGift.setCornerRadius(5);
        }
    }

}
