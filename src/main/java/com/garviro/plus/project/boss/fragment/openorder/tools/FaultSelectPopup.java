/*
 * Shows a bottom popup of fault entries in a wrapping RecyclerView and returns the selected name
 * through InputListener.onInput. Creating the object displays it at once, because the constructor
 * calls show. The confirm view reports adapter.getSelectedName() and closes the popup. The back
 * view and the background view close it without calling back.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.adapters.LabelAdapter;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;

import java.util.List;

/**
 * 故障选择
 */
public class FaultSelectPopup {
    private List<FaultsBeam.DataBean> faults;
    private PopupWindow popupWindow;
    private Context context;
    private View view;
    public InputListener callback;
    private LabelAdapter adapter;

    public FaultSelectPopup(Context context, List<FaultsBeam.DataBean> data, View view, InputListener callback) {
        this.context = context;
        this.faults = data;
        // Used only as the anchor for showAtLocation; the layout shown is inflated in show.
        this.view = view;
        this.callback = callback;
        show();
    }

    public void show() {
        // This local view shadows the field. The listeners below therefore search the inflated
        // popup layout, while this.view stays the anchor.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yy_fault_select, null, false);
        RecyclerView faultList = (RecyclerView) view.findViewById(R.id.fault_list);
        //实例化适配器

        adapter = new LabelAdapter(R.layout.item_yy_fault, null, context);
        //自动换行布局
        AutoLineFeedLayoutManager mAutoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        mAutoLineFeedLayoutManager.setAutoMeasureEnabled(true);

        //为每个标签设置上下左右间隔
        faultList.addItemDecoration(new SpacesItemDecoration((int) 20));

        faultList.setLayoutManager(mAutoLineFeedLayoutManager);
        faultList.setHasFixedSize(true);
        faultList.setNestedScrollingEnabled(false);
        faultList.setAdapter(adapter);
        adapter.setNewData(faults);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A color of 0 gives a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);

        view.findViewById(R.id.car_notarize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports whatever the adapter currently has selected, then closes.
                callback.onInput(adapter.getSelectedName());
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.dialog_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.bg_yingyin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
