/*
 * Binds editable function entries, each with a name, an icon and a toggle icon driven by the
 * bean's is_use flag. Tapping the toggle flips the flag on the shared bean and posts a sticky
 * EventsBusUpdateFindBean that carries the new state and the bean. Because the event is sticky,
 * subscribers that register later still receive the last change.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBusUpdateFindBean;
import com.garviro.plus.project.boss.bean.urlbean.FindUpdateBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FindUpdateTopAdapter extends BaseQuickAdapter<FindUpdateBean.DataBean.ListBean> {


    public FindUpdateTopAdapter(int list_item_find_update, List<FindUpdateBean.DataBean.ListBean> list) {
        super(list_item_find_update, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final FindUpdateBean.DataBean.ListBean bean) {

        // Unlike FindTopAdapter, this code does not check the name for null, so getFunc_name()
        // must return non-null. Names longer than five characters take the first branch.
        if (bean.getFunc_name().length() > 5){
            holder.a(R.id.tvFindNameSmall, true);
            holder.a(R.id.tvFindName, false);
        }else {
            holder.a(R.id.tvFindNameSmall, false);
            holder.a(R.id.tvFindName, true);
        }

        //设置item业务名称
        holder.setText(R.id.tvFindName, bean.getFunc_name());
        holder.setText(R.id.tvFindNameSmall, bean.getFunc_name());

        final ImageView ivFindIcon = (ImageView) holder.getView(R.id.ivFindUpdateHome);
        final ImageView ivDel = (ImageView) holder.getView(R.id.ivDel);
        if (!TextUtils.isEmpty(bean.getFunc_image())) {

            ImageLoader.getInstance().loadImage(bean.getFunc_image(), ivFindIcon, true);
        }else {
            ivFindIcon.setImageDrawable(null);
        }
        // is_use must be non-null. "0" shows the add icon, "1" shows the delete icon, and any
        // other value sets no image here.
        if (bean.getIs_use().equals("0")){
            ivDel.setImageResource(R.drawable.ic_find_home_add);
        }else if (bean.getIs_use().equals("1")){
            ivDel.setImageResource(R.drawable.ic_find_home_del);
        }


        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler does not redraw the icon; the icon shows the flipped flag the next
                // time this row is bound. Values other than "0" or "1" post nothing.
                if (bean.getIs_use().equals("0")){
                    bean.setIs_use("1");
                    EventsBusUpdateFindBean eventsBusBean = new EventsBusUpdateFindBean(1,bean);
                    EventBus.getDefault().postSticky(eventsBusBean);
                }else if (bean.getIs_use().equals("1")){
                    bean.setIs_use("0");
                    EventsBusUpdateFindBean eventsBusBean = new EventsBusUpdateFindBean(0,bean);
                    EventBus.getDefault().postSticky(eventsBusBean);
                }
            }
        });
    }
}
