/*
 * Lists the comments for one game and posts new ones. The game id comes from the "game_id" intent
 * extra. getData fetches the first page of up to 50 comments into listData, which backs an inline
 * RecyclerView adapter. addComment posts the trimmed text and, on success, clears the box and
 * calls getData again. Views are looked up with findViewById rather than bound.
 */
package com.pribebex.guawan.store.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.base.BaseActivity;
import com.pribebex.guawan.store.http.HttpCom;
import com.pribebex.guawan.store.http.okgo.JsonCallback;
import com.pribebex.guawan.store.http.okgo.McResponse;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.model.Response;
import com.pribebex.guawan.store.tools.BarUtils;
import com.pribebex.guawan.store.tools.MCLog;
import com.pribebex.guawan.store.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏评论：看评论、写评论（需登录，入口在游戏详情）
 */
public class VideoCommentActivity extends BaseActivity {
    /**
     * Null if the extra is missing; it is still sent as the game_id parameter in both requests.
     */
    private String game_id;
    /**
     * The same list instance is shared with the adapter for the activity's lifetime; getData
     * refills it in place, so the adapter never needs a new reference.
     */
    private final List<CommentBean> listData = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView tvNoData;
    private EditText edtComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_comment);
        BarUtils.setStatusBarLightMode(this);
        game_id = getIntent().getStringExtra("game_id");
        tvNoData = findViewById(R.id.tv_no_data);
        edtComment = findViewById(R.id.edt_comment);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> addComment());
        // One view type only; each holder inflates a comment row, and binding looks up its three
        // text views on every call.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // position always falls within listData, because getItemCount reports that same
                // list's size.
                CommentBean bean = listData.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.nickname);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.content);
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.create_time);
            }

            @Override
            public int getItemCount() {
                return listData.size();
            }
        };
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        // Loads once at creation; after that the list is reloaded only after a successful post.
        getData();
    }

    private void getData() {
        OkGo.<McResponse<List<CommentBean>>>post(HttpCom.GAME_COMMENT)
                .tag(this)
                .params("game_id", game_id)
                .params("page", "1")
                .params("limit", "50")
                .execute(new JsonCallback<McResponse<List<CommentBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<CommentBean>>> response) {
                        // Clear then addAll replaces the contents, for example 3 old comments and
                        // 4 returned leave exactly 4, and notifyDataSetChanged redraws every row.
                        listData.clear();
                        listData.addAll(response.body().data);
                        adapter.notifyDataSetChanged();
                        // The empty-state text shows exactly when the fetched list has zero items.
                        tvNoData.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<McResponse<List<CommentBean>>> response) {
                        // Errors are only logged; the list and empty-state text keep their
                        // previous state.
                        MCLog.e("获取评论失败", MCUtils.getErrorString(response));
                    }
                });
    }

    private void addComment() {
        // Trimmed before the check, so input that is only spaces is rejected as empty and never
        // sent.
        String content = edtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MCUtils.TS("请输入评论内容");
            return;
        }
        OkGo.<McResponse<Object>>post(HttpCom.ADD_COMMENT)
                .tag(this)
                .params("game_id", game_id)
                .params("content", content)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // The box is cleared only on success, so text from a failed post stays for
                        // a retry.
                        edtComment.setText("");
                        MCUtils.TS("评论成功");
                        // Reloads from page 1, so the new comment appears only if the server
                        // returns it in the first 50.
                        getData();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * Fields have no accessors; onBindViewHolder reads nickname, content and create_time directly
     * into the row's text views.
     */
    static class CommentBean {
        String nickname;
        String content;
        String create_time;
    }
}
