/*
 * Builds a drop-down menu with call, message, share and close entries, and reports a tap as an
 * index through OnMenuItemClickListener. The constructor inflates the layout, sizes the window and
 * wires every entry. Each entry first dismisses the popup and then, if setListener has supplied a
 * listener, passes its fixed index. showMenu toggles the popup on its anchor and sets whether the
 * close entry and its divider appear.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garviro.plus.R;

public class RightMenuPopup extends PopupWindow {
    public OnMenuItemClickListener listener;
    private boolean menuClosable = false;

    private LinearLayout callPhoneItem;//拨电话
    private LinearLayout sendMsgItem;//发短信
    private LinearLayout shareItem;//分享
    private LinearLayout closeItem;//工单操作关闭
    private View closeLine;

    public RightMenuPopup(Activity context, boolean closable) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_jsc_right_menu, null);

        //初始化view
        callPhoneItem = (LinearLayout) view.findViewById(R.id.llCalPhone);
        sendMsgItem = (LinearLayout) view.findViewById(R.id.llSendMsg);
        shareItem = (LinearLayout) view.findViewById(R.id.llMenuShare);
        closeItem = (LinearLayout) view.findViewById(R.id.llMenuClose);
        closeLine = view.findViewById(R.id.viewLineClose);

        // showMenu applies this again every time it is called, so the constructor value matters
        // only until the first showMenu call.
        this.updateCloseVisibility(closable);
        setContentView(view);
        // setWidth takes pixels, so the menu is a fixed 312 pixels wide on every screen density.
        setWidth(312);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.PopupAnimation);

        bindMenuClicks();
    }


    private void updateCloseVisibility(boolean closable) {
        closeItem.setVisibility(closable ? View.VISIBLE : View.GONE);
        closeLine.setVisibility(closable ? View.VISIBLE : View.GONE);
    }

    private void bindMenuClicks() {
        //拨电话
        callPhoneItem.setOnClickListener(v -> {
            // Every entry dismisses first and then sends its index, only if a listener is set: 0
            // here, 1 for message, 2 for share and 3 for close.
            dismiss();
            if (listener != null)
                listener.onItemSelected(0);
        });

        //发短信
        sendMsgItem.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onItemSelected(1);
        });

        //分享
        shareItem.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onItemSelected(2);
        });

        //开启关闭工单
        closeItem.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onItemSelected(3);
        });
    }


    /**
     * 选择结果
     */
    public interface OnMenuItemClickListener {
        void onItemSelected(int position);
    }

    /**
     * 设置回调结果
     */
    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * If the menu is already showing, this call hides it instead, so repeated calls toggle it. The
     * close entry's visibility is updated either way.
     */
    public void showMenu(View view, boolean sorting) {
        menuClosable = sorting;
        updateCloseVisibility(sorting);
        if (!this.isShowing()) {
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }
}
