/*
 * A single-choice list of AddOne4 rows, each with a checkbox and a quantity layout. checkBoxes and
 * layouts hold at most one entry each, the last selected row's views, so that a new selection can
 * uncheck and hide the previous one. selectedItem starts as a fresh AddOne4 that is not from the
 * list. Every row's quantity field and minus and plus buttons write into selectedItem, not into
 * that row's item. getSelectedItem returns whatever was last selected.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import rx.android.schedulers.AndroidSchedulers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TextLebTowAdapter extends BaseQuickAdapter<AddOne4> {


  //CheckBox
  private List<CheckBox> checkBoxes = new ArrayList<>();
  //LinearLayout
  private List<LinearLayout> layouts = new ArrayList<>();

  //选中的数据
  private AddOne4 selectedItem = new AddOne4();

  /*获取当前选中的数据*/
  public AddOne4 getSelectedItem() {
    // Until a row is clicked, this returns the initial empty AddOne4.
    return selectedItem;
  }

  /**
   * constructor
   *
   * @param layoutId 布局
   * @param data     数据源
   */
  public TextLebTowAdapter(int layoutId, List<AddOne4> data) {
    super(layoutId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, AddOne4 item) {
    //设置数据
    holder.setText(R.id.ait_serial_number, item.getName());
    // Every row shows the selected item's count, not its own. A count of 0 or less is shown as
    // "1".
    holder.setText(R.id.checkNum, selectedItem.getNum() <= 0 ? "1" : String.valueOf(selectedItem.getNum()));

    LinearLayout linearLayout = holder.getView(R.id.checkSelectLayout);
    //选中框
    CheckBox checkBox = holder.getView(R.id.ait_select);
    EditText checkNum = holder.getView(R.id.checkNum);


    /*选中或者取消选中单击事件防抖处理,1s内只执行第一次*/
    com.jakewharton.rxbinding.view.RxView.clicks(holder.a())
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              // The toggle is overridden by setChecked(true) below, so the clicked box always ends
              // up checked. The old box is unchecked first, so clicking the already selected row
              // leaves it checked and visible.
              checkBox.toggle();
              for (CheckBox box : checkBoxes) {
                box.setChecked(false);
              }
              for (LinearLayout layout : layouts) {
                layout.setVisibility(View.GONE);
              }
              linearLayout.setVisibility(View.VISIBLE);
              checkBox.setChecked(true);
              checkBoxes.clear();
              layouts.clear();

              checkBoxes.add(checkBox);
              layouts.add(linearLayout);
              // Selecting a row writes 1 into that list item's num, replacing whatever count it
              // held.
              selectedItem = item;
              selectedItem.setNum(1);
            });

    // The same steps as the row click, with their own one-second throttle, so a tap on the
    // checkbox also selects the row.
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.ait_select))
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              checkBox.toggle();
              for (CheckBox box : checkBoxes) {
                box.setChecked(false);
              }
              for (LinearLayout layout : layouts) {
                layout.setVisibility(View.GONE);
              }
              linearLayout.setVisibility(View.VISIBLE);
              checkBox.setChecked(true);
              checkBoxes.clear();
              layouts.clear();
              checkBoxes.add(checkBox);
              layouts.add(linearLayout);

              selectedItem = item;
              selectedItem.setNum(1);
            });

      // Any row's field updates selectedItem. Text such as "" or "-1" is ignored.
      checkNum.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
              // Digit-only text updates selectedItem, not this row's item. More digits than an int
              // holds leave it unchanged.
              if (s.length() > 0 && TextUtils.isDigitsOnly(s.toString())) {
                  //当前数据
                  try {
                      selectedItem.setNum(Integer.valueOf(String.valueOf(s)));
                  } catch (NumberFormatException e) {
                  }
              }

          }
      });
    //减号
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.checkMinus))
            .throttleFirst(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              // Type 0 decrements and the plus button passes 1 to increment, both through
              // adjustNum.
              adjustNum(holder, 0);
            });
    // 加
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.checkPlus))
            .throttleFirst(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              adjustNum(holder, 1);
            });

    //底部条目分割线处理
    if (holder.getAdapterPosition() == getData().size() - 1) {
      holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
    } else {
      holder.getView(R.id.bottom_view).setVisibility(View.GONE);
    }

  }

    //数量变化处理 type 为0时减少,其他值时增加
    public void adjustNum(BaseViewHolder holder, int type) {
        // Trace: "1" minus gives 0, "0" minus stays 0, and "3" plus gives 4. setText fires this
        // field's watcher, which stores the same value in selectedItem before the final setNum.
        EditText checkNum = holder.getView(R.id.checkNum);
        String value = checkNum.getText().toString().trim();
        // Empty or non-digit text counts as 0, and so do more digits than an int holds.
        int i;
        try {
            i = Integer.valueOf(TextUtils.isEmpty(value)||!TextUtils.isDigitsOnly(value) ? "0" : value);
        } catch (NumberFormatException e) {
            i = 0;
        }
        if (type != 0) {
            i += 1;
            checkNum.setText(String.valueOf(i));
        } else if (i <= 0) {
            checkNum.setText("0");
            i = 0;
        } else {
            i -= 1;
            checkNum.setText(String.valueOf(i));
        }
        //当前数据
        selectedItem.setNum(i);
    }

  /**
   * Each position gets its own view type, so RecyclerView only reuses a holder for the same
   * position. Listeners that convert adds then stay with that one row.
   */
  @Override
  public int getItemViewType(int position) {
    //返回的不同的type值可以用作多类型Item的时候创建ViewHodler时用来判断
    return position;
  }


}
