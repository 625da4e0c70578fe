/*
 * Lists the user's messages in a RecyclerView, showing each message's time, title and content plus
 * an unread marker and title colour that depend on read status. Messages whose jump_event is 1 or
 * 2 get a coloured, underlined clickable label appended to their content. Tapping the label for
 * event 1 calls MCUtils.getAuthCode with the coupon URL. For event 2 it posts the message's game
 * id to the server and opens the game detail screen for the game id that comes back. The list is
 * replaced whole through setListData, and each row's holder is bound by the generated ButterKnife
 * class.
 */
package com.pribebex.guawan.store.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.MyMsgBean;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.GameDetActivity;
import com.pribebex.guawan.store.ui.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMsgRecyAdapter extends RecyclerView.Adapter<MyMsgRecyAdapter.SYViewHolder>{
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<MyMsgBean> listData = new ArrayList<>();
    private FragmentActivity activity;
    private TipsDialog giftDialog;
    public MyMsgRecyAdapter(FragmentActivity activity) {
        this.activity=activity;
    }
    /**
     * Keeps the caller's list itself rather than a copy and redraws every row, so later changes
     * the caller makes to that list show only after another notify call.
     */
    public void setListData(ArrayList<MyMsgBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public MyMsgRecyAdapter.SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_msg, parent, false);
        return new SYViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyMsgRecyAdapter.SYViewHolder holder, int position) {
        MyMsgBean bean = listData.get(position);
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvTitle.setText(bean.getTitle());
        // A read_status of 1 means read: the dot is hidden and the title turns grey. Any other
        // value, including 0, shows the dot and a blue title.
        if (bean.getRead_status() == 1) {
            holder.pint.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.hui_666));
        } else {
            holder.pint.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.lan));
        }
        // Only jump_event values 1 and 2 get a link label; any other value shows the plain content
        // with no span.
        switch (bean.getJump_event()){
            default:
                holder.tvCon.setText(bean.getContent());
                break;
            case 1:
                setStyle(holder.tvCon,bean,"点击查看>");
                break;
            case 2:
                setStyle(holder.tvCon,bean,"去体验>");
                break;
        }

    }

    /**
     * Builds "content + three spaces + label" and puts a ClickableSpan over each place the label
     * occurs. For content "Sale" and label "去体验>", the text is "Sale   去体验>" and the span covers
     * the last four characters. The label is compiled as a regex, so if the content already
     * contains the label text, that copy gets a span too.
     */
    private void setStyle(TextView textView,MyMsgBean bean,String label){
        String text=bean.getContent()+"   "+label;
        SpannableString spannableString=new SpannableString(text);
        //正则匹配规则，指定要匹配的字符
        //返回正则表达式编译后的Pattern对象
        Pattern pattern= Pattern.compile(label);
        //定义字符串的内容进行正则匹配
        Matcher matcher=pattern.matcher(text);
        //当有满足条件的字符串时
        while (matcher.find()){
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The click action is chosen again from jump_event: 1 calls getAuthCode with
                    // the coupon URL ending in /type/1, and 2 requests the game for this message.
                    switch (bean.getJump_event()){
                        case 1:
                            MCUtils.getAuthCode(activity,HttpCom.COUPON_URL+"/type/1");
                            break;
                        case 2:
                            getServerGame(bean,activity);
                            break;
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overrides the default link look so every label is drawn in the same blue
                    // with an underline.
                    ds.setColor(Color.parseColor("#2089FE"));
                    ds.setUnderlineText(true);
                }
            },matcher.start(),matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops the TextView from tinting the label while it is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // onClick would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so they are non-null once the holder exists.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pint)
        View pint;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_con)
        TextView tvCon;
        @BindView(R.id.tv_time)
        TextView tvTime;

        private final View view;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }

    /**
     * Posts tip_game_id to NOTICE_GAME and reads back a game id as a string. The detail screen
     * opens only if that id is non-empty, so an empty or null data field quietly does nothing.
     */
    private void getServerGame(MyMsgBean bean, Activity activity) {
        OkGo.<McResponse<String>>post(HttpCom.NOTICE_GAME)
                .tag(MyMsgRecyAdapter.this)
                .params("tip_game_id", bean.getGame_id())
                .execute(new JsonCallback<McResponse<String>>() {

                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String gameid = response.body().data;
                        if (!TextUtils.isEmpty(gameid)){
                            Intent intent = new Intent(activity, GameDetActivity.class);
                            intent.putExtra("game_id", gameid);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // MCUtils.DissLoadDialog is called on every error. The message is logged
                        // and shown only when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取开服的游戏信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
