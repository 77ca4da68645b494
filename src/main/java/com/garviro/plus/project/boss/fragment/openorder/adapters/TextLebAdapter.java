/*
 * Shows AddOne4 items as rows with a name and, when the item has a non-empty label, a drawable
 * chosen by sub_type. Each row click reports the item through ItemClickCallback. sourceTag decides
 * whether the bottom divider can appear at all.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import rx.android.schedulers.AndroidSchedulers;

import android.text.TextUtils;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TextLebAdapter extends BaseQuickAdapter<AddOne4> {

  //item 点击监听
  private ItemClickCallback clickListener;
  //来源
  private String sourceTag;

  /**
   * constructor
   *
   * @param layoutId 布局
   * @param data     数据源
   * @param listener item点击监听
   */
  public TextLebAdapter(int layoutId, List<AddOne4> data, ItemClickCallback listener,String sourceTag) {
    super(layoutId, data);
    clickListener = listener;
    this.sourceTag = sourceTag;
  }

  @Override
  protected void convert(BaseViewHolder holder, AddOne4 item) {
    //设置数据
    holder.setText(R.id.textTitle, item.getName());
    holder.a(R.id.textIcon, true);
    //设置图片
    if (!TextUtils.isEmpty(item.getLabel())) {
      // Only sub_type 1 to 4 select a drawable, and any other value reaches default. When the
      // label is empty, none of this runs.
      switch (item.getSub_type()) {
        //保养
        case 1:
          holder.a(R.id.textIcon, mContext.getResources().getDrawable(R.drawable.baoyang));
          break;
        //钣喷
        case 2:
          holder.a(R.id.textIcon, mContext.getResources().getDrawable(R.drawable.banpen));
          break;
        //轮胎
        case 3:
          holder.a(R.id.textIcon, mContext.getResources().getDrawable(R.drawable.luntai));
          break;
        //其他
        case 4:
          holder.a(R.id.textIcon, mContext.getResources().getDrawable(R.drawable.qita));
          break;
        default:
          holder.a(R.id.textIcon, false);
          break;
      }

    }
    /*单击事件*/
    com.jakewharton.rxbinding.view.RxView.clicks(holder.a())
            .throttleFirst(0, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              // The callback receives the item bound to this row at the time of the bind.
              clickListener.onSelected(item);
            });
    //底部条目分割线处理
    if(!sourceTag.equals("AddSomethingHomeFragment")&&getData().size()>10){
      // The divider applies only outside "AddSomethingHomeFragment" and with more than 10 items,
      // and then only on the row at getData().size() - 1.
      if (holder.getAdapterPosition() == getData().size() - 1) {
        // Only the row at getData().size() - 1 shows the divider. Other rows hide it so a recycled
        // view never keeps it.
        holder.getView(R.id.bottom_view).setVisibility(View.VISIBLE);
      } else {
        holder.getView(R.id.bottom_view).setVisibility(View.GONE);
      }
    }else {
      //底部条目分割线处理
      holder.getView(R.id.bottom_view).setVisibility(View.GONE);
    }

  }

  //item 点击事件回调
  public interface ItemClickCallback {
    void onSelected(AddOne4 data);
  }


}
