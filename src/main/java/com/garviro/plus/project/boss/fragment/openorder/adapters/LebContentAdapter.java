/*
 * Binds a list of AddTow30.ListBean rows, each showing a name and a check icon, and gives them a
 * single-selection look. Rows whose bean reports isSelect show the icon when bound. A click hides
 * every tracked icon, shows the clicked row's icon and passes the bean, with the string last given
 * to setExtra, to the listener.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddTow30;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LebContentAdapter extends BaseQuickAdapter<AddTow30.ListBean> {

    /**
     * Icons currently shown as selected. Binding appends to this list, and a click replaces its
     * contents with the clicked row's icon alone.
     */
    private List<ImageView> selectedViews = new ArrayList<>();


    private LebContentAdapter.OnItemSelectListener listener;

    private String extra;


    public LebContentAdapter(int layoutRedId, List<AddTow30.ListBean> data
            , LebContentAdapter.OnItemSelectListener listener) {
        super(layoutRedId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddTow30.ListBean bean) {

        holder.setText(R.id.lebText, bean.getName());
        final ImageView view = (ImageView) holder.getView(R.id.lebIcon);
        if (bean.isSelect()) {
            selectedViews.add(view);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }

        com.jakewharton.rxbinding.view.RxView.clicks(holder.a()).throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // All tracked icons are hidden before this row's icon is shown, so among
                        // the tracked icons only the clicked one stays visible.
                        for (ImageView selectedView : selectedViews) {
                            selectedView.setVisibility(View.INVISIBLE);
                        }
                        view.setVisibility(View.VISIBLE);
                        selectedViews.clear();
                        selectedViews.add(view);

                        // The listener is called without a null check, so the constructor must
                        // receive a non-null listener; extra is still null if setExtra was never
                        // called.
                        listener.onSelect(bean, extra);

                    }
                });


    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public interface OnItemSelectListener {
        void onSelect(AddTow30.ListBean bean, String extra);
    }
}
