/*
 * AnimatedDialog calls createContentView, which picks a builder by type. question lays out a
 * title, a text and up to two buttons, and hint is a question without the cancel button. sheet and
 * cardTypeSheet fill a two-row sheet, and billTypeSheet lists the bill types through
 * BillTypeSelectAdapter. Every button here ends in confirmClicked, cancelClicked, select or a bare
 * dismiss; the first three call the listener only when it is set and always dismiss afterwards.
 */
package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.adapters.BillTypeSelectAdapter;
import com.garviro.plus.project.boss.fragment.wallets.bean.BillTypeBean;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The wallet's dialogs, chosen by type:
 * <ul>
 * <li>0, 2, 3, 9, 11, 12: a hint with one button;</li>
 * <li>1, 4, 13, 14: a question, confirm and cancel reported to the listener;</li>
 * <li>5: unbind sheet (confirm unbinds); 6: more menu (confirm = withdrawal records, cancel =
 * help); 7: card type sheet (onSelect "v1" = "1" debit card, "2" credit card); 8: bill type
 * sheet (onSelect "v1" = bill_type, "v2" = name).</li>
 * </ul>
 * The listener may be null for the hints.
 */
public class WalletDialog extends AnimatedDialog {

    /**
     * Read only in createContentView, so it fixes the layout for the dialog's life.
     */
    private final int type;
    private final DialogActionListener listener;
    /**
     * These two are used only by type 8; they default to an empty string and an empty list, and
     * the six-argument constructor overwrites them with whatever it gets, null included.
     */
    private String selectedType = "";
    private List<BillTypeBean.DataBean.ListBean> billTypes = new ArrayList<>();

    public WalletDialog(Context context, int type, DialogActionListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    public WalletDialog(Context context, int themeResId, int type, DialogActionListener listener) {
        super(context, themeResId);
        this.type = type;
        this.listener = listener;
    }

    public WalletDialog(Context context, int themeResId, int type, DialogActionListener listener,
                        String selectedType, List<BillTypeBean.DataBean.ListBean> billTypes) {
        this(context, themeResId, type, listener);
        this.selectedType = selectedType;
        this.billTypes = billTypes;
    }

    @Override
    protected View createContentView() {
        // Any type not listed, e.g. 10, falls to the default: an empty text under the generic
        // title, with one button.
        switch (type) {
            case 5:
                // With secondIsCancel false the second row only dismisses, so type 5 never calls
                // onCancel.
                return sheet("解除绑定", "取消", false);
            case 6:
                // Here the second row reports onCancel, which type 6 uses for its second action.
                return sheet("提现记录", "常见问题", true);
            case 7:
                return cardTypeSheet();
            case 8:
                return billTypeSheet();
            case 1:
                return question("提示", "支付密码尚未修改完成，确定离开？", "离开", "继续修改");
            case 4:
                return question("解绑银行卡", "钱包至少需要一张银行卡，如需解绑全部银行卡，请先注销钱包。", "知道了", "注销钱包");
            case 13:
                return question("提示", "您的门店尚未认证，认证后才能开通钱包。", "去认证", "取消");
            case 14:
                return question("提示", "该车有维修记录，是否查看维修频率？", "查看维修频率", "进入市场线索");
            case 0:
                return hint("支付密码", "支付密码用于钱包提现、解绑银行卡等操作的验证，请设置6位数字密码。");
            case 2:
                return hint("信息安全", "您的银行卡信息由银行加密保存，仅用于钱包的充值与提现。");
            case 3:
                return hint("手机号说明", "银行预留手机号是您办理该银行卡时填写的手机号码。");
            case 9:
                return hint("收不到验证码", "请确认手机号为银行预留手机号，并检查短信是否被拦截，稍后可重新获取。");
            case 11:
                return hint("提示", "请先阅读并同意用户协议。");
            case 12:
                return hint("不可提现金额", "处于结算期或被冻结的金额暂不可提现到银行卡。");
            default:
                return hint("提示", "");
        }
    }

    private View hint(String title, String content) {
        // A null cancel label makes question hide the cancel button.
        return question(title, content, "知道了", null);
    }

    private View question(String title, String content, String confirm, String cancel) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_wallet_hint, null, false);
        ((TextView) v.findViewById(R.id.wallet_dialog_title)).setText(title);
        ((TextView) v.findViewById(R.id.wallet_dialog_content)).setText(content);
        TextView confirmView = (TextView) v.findViewById(R.id.wallet_dialog_confirm);
        TextView cancelView = (TextView) v.findViewById(R.id.wallet_dialog_cancel);
        confirmView.setText(confirm);
        confirmView.setOnClickListener(view -> confirmClicked());
        // With no cancel label the button is hidden and gets no click handler, so confirm is the
        // only button wired in this layout.
        if (cancel == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(view -> cancelClicked());
        }
        return v;
    }

    private View sheet(String first, String second, boolean secondIsCancel) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_wallet_sheet, null, false);
        TextView firstView = (TextView) v.findViewById(R.id.wallet_sheet_first);
        TextView secondView = (TextView) v.findViewById(R.id.wallet_sheet_second);
        firstView.setText(first);
        secondView.setText(second);
        // The first row always reports onConfirm, while the close control only dismisses, with no
        // listener call.
        firstView.setOnClickListener(view -> confirmClicked());
        if (secondIsCancel) {
            secondView.setOnClickListener(view -> cancelClicked());
        } else {
            secondView.setOnClickListener(view -> dismiss());
        }
        v.findViewById(R.id.wallet_sheet_close).setOnClickListener(view -> dismiss());
        return v;
    }

    /**
     * Reuses the sheet layout but reports a pick through select instead of confirm or cancel.
     */
    private View cardTypeSheet() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_wallet_sheet, null, false);
        TextView firstView = (TextView) v.findViewById(R.id.wallet_sheet_first);
        TextView secondView = (TextView) v.findViewById(R.id.wallet_sheet_second);
        firstView.setText("储蓄卡");
        secondView.setText("信用卡");
        firstView.setOnClickListener(view -> select("1", "储蓄卡"));
        secondView.setOnClickListener(view -> select("2", "信用卡"));
        v.findViewById(R.id.wallet_sheet_close).setOnClickListener(view -> dismiss());
        return v;
    }

    private View billTypeSheet() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_bill_type, null, false);
        RecyclerView list = (RecyclerView) v.findViewById(R.id.wallet_bill_type_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the listener, the list and the current selection directly; this method
        // wires only the close control, which dismisses without a callback.
        list.setAdapter(new BillTypeSelectAdapter(R.layout.item_yy_bill_type, billTypes, selectedType, listener));
        v.findViewById(R.id.wallet_sheet_close).setOnClickListener(view -> dismiss());
        return v;
    }

    /**
     * Puts the code under "v1" and the label under "v2", and still dismisses when no listener is
     * set; e.g. the debit card row sends v1 = 1, v2 = 储蓄卡.
     */
    private void select(String value, String label) {
        if (listener != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("v1", value);
            map.put("v2", label);
            listener.onSelect(map);
        }
        dismiss();
    }

    /**
     * The listener hears the click before the dialog is dismissed, so it runs while the dialog is
     * still showing.
     */
    private void confirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void cancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }
}
