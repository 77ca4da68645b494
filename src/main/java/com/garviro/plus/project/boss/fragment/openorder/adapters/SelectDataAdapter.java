/*
 * Binds AddOne4 items into slidable rows that show a name and an editable quantity with minus and
 * plus buttons. Clicks on a row's hide_view or checkImg report the item through SelectCallback,
 * and the minus and plus clicks go through adjustNum. Each bind keeps the quantity EditText's
 * TextWatcher in the view's tag under R.id.checkNum, so the next bind of that recycled view can
 * remove it first. Because of that, typing and the buttons both write only into the item currently
 * shown in the row.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import rx.android.schedulers.AndroidSchedulers;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectDataAdapter extends BaseQuickAdapter<AddOne4> {

  //item 各种控件的监听
  private SelectCallback itemClickListener;

  /**
   * constructor
   *
   * @param layoutId 布局
   * @param data     数据源
   * @param listener item点击监听
   */
  public SelectDataAdapter(int layoutId, List<AddOne4> data, SelectCallback listener) {
    super(layoutId, data);
    itemClickListener = listener;
  }

  @Override
  protected void convert(BaseViewHolder holder, AddOne4 item) {
    //设置图片
    holder.a(R.id.checkImg, mContext.getResources().getDrawable(R.drawable.ic_checked_right));
    //设置数据
    holder.setText(R.id.checkName, item.getName());
    //数量标签
    holder.setText(R.id.checkNumName, "数量：");
    //显示数量选择布局
    holder.a(R.id.checkSelectLayout, true);
    //右侧图片
    holder.a(R.id.checkImg, true);
    // The old watcher must go before the text is set. Otherwise setText would fire the previous
    // item's watcher and copy this item's num into the previous item.
    detachNumWatcher(holder.getView(R.id.checkNum));
    holder.setText(R.id.checkNum, String.valueOf(item.getNum()));
    //添加监听
    bindSlideActions(holder, item);

  }

  //item 中行点击事件
  public void bindSlideActions(BaseViewHolder holder, AddOne4 item) {
    // setSlide(true) and closeHiddenView run on every bind, so a recycled row does not keep the
    // slide state of the item it showed before.
    SlideViews slideView = holder.getView(R.id.dragListItemLayout);
    slideView.setSlide(true);
    slideView.closeHiddenView();

    /*选中或者取消选中单击事件防抖处理,1s内只执行第一次*/
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.hide_view))
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              // hide_view and checkImg each have their own one-second throttle, and both report
              // the same item.
              itemClickListener.onSelected(item);
            });

    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.checkImg))
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              itemClickListener.onSelected(item);
            });

    //减号
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.checkMinus))
            .throttleFirst(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              // Type 0 asks adjustNum to decrement, and the plus button below passes 1 to
              // increment.
              adjustNum(holder, item, 0);
            });
    // 加
    com.jakewharton.rxbinding.view.RxView.clicks(holder.getView(R.id.checkPlus))
            .throttleFirst(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              adjustNum(holder, item, 1);
            });
    TextView checkNum = holder.getView(R.id.checkNum);
    // The watcher captures this bind's item. Since detachNumWatcher removes it on the next bind,
    // it never updates an item the row no longer shows.
    TextWatcher numWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
          if(!TextUtils.isEmpty(editable)&&TextUtils.isDigitsOnly(editable.toString())){
              // Only non-empty, all-digit text is stored. Text such as "-1" or "1.5", or more
              // digits than an int holds, leaves num unchanged.
              try {
                  item.setNum(Integer.valueOf(editable.toString()));
              } catch (NumberFormatException e) {
              }
          }
      }
    };
    // The watcher is stored under the same id that detachNumWatcher reads, which is how it finds
    // the watcher to remove.
    checkNum.setTag(R.id.checkNum, numWatcher);
    checkNum.addTextChangedListener(numWatcher);




  }

  //数据的数量变化处理 type 为0时减少,其他值时增加
  public void adjustNum(BaseViewHolder holder, AddOne4 item, int type) {
    // Trace: "5" with type 0 gives 4, and "0" with type 0 stays 0. setText fires the attached
    // watcher, which already stores the new value, and the setNum at the end stores the same value
    // again. Since the text is digits only, i is never negative, so the i <= 0 branch only meets
    // 0.
    EditText checkNum = holder.getView(R.id.checkNum);
    String value = checkNum.getText().toString().trim();
    // Empty or non-digit text counts as 0, e.g. "" then plus gives 1; so do more digits than an
    // int holds.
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
    } else {
      i -= 1;
      checkNum.setText(String.valueOf(i));
    }
    item.setNum(i);
  }

  //移除上一次绑定的数量监听
  private void detachNumWatcher(TextView checkNum) {
    // Clearing the tag after removal means a second call on the same view does nothing.
    Object previous = checkNum.getTag(R.id.checkNum);
    if (previous instanceof TextWatcher) {
      checkNum.removeTextChangedListener((TextWatcher) previous);
      checkNum.setTag(R.id.checkNum, null);
    }
  }

  //数据添加和取消添加处理接口的回调
  public interface SelectCallback {
    void onSelected(AddOne4 data);
  }

}
