/*
 * Shows SelectBean rows with a check mark, a title and an editable count. Alongside each bean's
 * own checked flag it keeps a list of the checked beans. Tapping the content toggles the flag and
 * the list together; tapping the hidden view removes the row; tapping the check image removes the
 * row and reports its title to the TextResultListener. Minus and plus rewrite the count field and
 * the bean's num. expandedViews holds at most one opened swipe row, so opening a row closes the
 * others.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.text.TextUtils;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.SelectBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.TextResultListener;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CheckSelectAdapter extends BaseQuickAdapter<SelectBean> {


    /**
     * Kept in step with SelectBean.setChecked: both handlers that change the flag also change this
     * list in the same branch.
     */
    private List<SelectBean> checkedItems = new ArrayList<>();//存放选中条目
    private TextResultListener selectListener;
    /**
     * Keyed by item title, so two items with the same title share one slot.
     */
    private HashMap<String, SlideViews> expandedViews = new HashMap<>();//监听左滑删除item


    public CheckSelectAdapter(int layoutResId, List<SelectBean> data, TextResultListener selectListener) {
        super(layoutResId, data);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        // The drawable is chosen from the bean's flag on every bind, because a recycled row may
        // have shown another item.
        if (item.isChecked() == true) {
            helper.a(R.id.checkImg, mContext.getResources().getDrawable(R.drawable.ic_checked_right));

        } else {
            helper.a(R.id.checkImg, mContext.getResources().getDrawable(R.drawable.ic_checked_white));
        }
        helper.setText(R.id.checkName, "Title" + item.getTitle());
        helper.setText(R.id.checkNumName, "数量：");
        helper.a(R.id.checkSelectLayout, true);
        helper.a(R.id.checkImg, true);
        helper.setText(R.id.checkNum, String.valueOf(item.getNum()));
        bindActions(helper, item);
    }


    public void bindActions(final BaseViewHolder helper, final SelectBean item) {
        final SlideViews slideViews = helper.getView(R.id.dragListItemLayout);
        // Sliding is turned off here, so onOpened runs only if something else enables it.
        slideViews.setSlide(false);
        slideViews.closeHiddenView();
        slideViews.setOnStateChangeListener(new SlideViews.SlideStateListener() {
            @Override
            public void onOpened(SlideViews instance) {
                // Closes every stored view except the one under this title, then leaves the map
                // holding just this row.
                for (Iterator it = expandedViews.keySet().iterator(); it.hasNext(); ) {
                    String key1 = (String) it.next();
                    if (!key1.equals(item.getTitle())) {
                        expandedViews.get(key1).closeHiddenView();
                    }
                }
                expandedViews.clear();
                expandedViews.put(item.getTitle(), slideViews);
            }

            @Override
            public void onTouchDown(SlideViews instance) {

            }

            @Override
            public void onClosed(SlideViews instance) {

            }

        });
        RxView.clicks(helper.getView(R.id.content)).throttleFirst(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Checked beans are removed from the list and unchecked ones added. Removal
                    // uses SelectBean equality.
                    if (item.isChecked() == true) {
                        checkedItems.remove(item);
                        item.setChecked(false);
                        helper.a(R.id.checkImg, mContext.getResources().getDrawable(R.drawable.ic_checked_white));
                    } else {
                        checkedItems.add(item);
                        item.setChecked(true);
                        helper.a(R.id.checkImg, mContext.getResources().getDrawable(R.drawable.ic_checked_right));
                    }
                });
        RxView.clicks(helper.getView(R.id.hide_view)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v ->  {
                    // The position is read at click time. The bean leaves checkedItems only if it
                    // was checked, which was the only way it could be in the list.
                    remove(helper.getAdapterPosition());
                    if (item.isChecked() == true) {
                        checkedItems.remove(item);
                    }
                });
        RxView.clicks(helper.getView(R.id.checkImg)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v ->  {
                    // Removes the row, then passes its title to the listener.
                    remove(helper.getAdapterPosition());
                    selectListener.onResult(item.getTitle());
                });
        RxView.clicks(helper.getView(R.id.checkMinus)).throttleFirst(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    adjustNumber(helper, item, 0);
                });
        RxView.clicks(helper.getView(R.id.checkPlus)).throttleFirst(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    adjustNumber(helper, item, 1);
                });

    }

    public void adjustNumber(BaseViewHolder helper, SelectBean item, int action) {
        // action 0:减 其他:加
        EditText mEditText = helper.getView(R.id.checkNum);
        int num;
        String numStr = mEditText.getText().toString().trim();
        // TextUtils.isDigitsOnly returns true for "", so the empty check is needed. Text such as
        // "-3" or "abc" counts as 0, and so do more digits than an int holds.
        if (TextUtils.isEmpty(numStr) || TextUtils.isDigitsOnly(numStr) == false) {
            numStr = "0";
        }
        try {
            num = Integer.valueOf(numStr);
        } catch (NumberFormatException e) {
            num = 0;
        }
        // For example "0" with minus stays 0, "4" with minus gives 3, and "abc" with plus gives 1.
        switch (action) {
            case 0: {
                if (num <= 0) {
                    mEditText.setText("0");
                } else {
                    num -= 1;
                    mEditText.setText(String.valueOf(num));
                }
                break;
            }
            default: {
                num += 1;
                mEditText.setText(String.valueOf(num));
                break;
            }
        }
        // Stored after the switch, so the bean matches the text just set.
        item.setNum(num);
    }

}
