/*
 * Shows a gift package's details in a frameless dialog fragment: its content, its description, and
 * its valid date range. The layout is inflated in the constructor, and onCreateView binds that
 * pre-inflated view and fills it from the bean. The close button dismisses the fragment.
 */
package com.pribebex.guawan.store.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribebex.guawan.store.R;
import com.pribebex.guawan.store.bean.GameDetGiftBean;
import com.pribebex.guawan.store.tools.MCUtils;

/*
礼包详情弹窗
 */
public class GiftDetDialog extends DialogFragment {
    private final GameDetGiftBean gameDetGiftBean;
    private final View inflate;

    @BindView(R.id.btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_shuming)
    TextView tvShuming;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public GiftDetDialog(Activity context, GameDetGiftBean gameDetGiftBean) {
        // Inflated with the activity before the fragment is attached; onCreateView later binds and
        // returns this same view.
        inflate = LinearLayout.inflate(context, R.layout.dialog_gift_det, null);
        this.gameDetGiftBean = gameDetGiftBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds onto the pre-inflated view, so the inflater and container passed in are not used.
        ButterKnife.bind(this, inflate);

        tvNeirong.setText(gameDetGiftBean.getDigest());
        tvShuming.setText(gameDetGiftBean.getDesribe());
        // Appending "000" to the decimal time multiplies it by 1000 before getServerTime formats
        // it as yyyy年MM月dd日, so start_time 1700000000 becomes "1700000000000". An end_time of 0
        // shows 永久有效 instead of an end date.
        tvTime.setText(MCUtils.getServerTime(gameDetGiftBean.getStart_time() + "000", "yyyy年MM月dd日") + "-" + (gameDetGiftBean.getEnd_time() == 0 ? "永久有效" : MCUtils.getServerTime(gameDetGiftBean.getEnd_time() + "000", "yyyy年MM月dd日")));
        return inflate;
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
