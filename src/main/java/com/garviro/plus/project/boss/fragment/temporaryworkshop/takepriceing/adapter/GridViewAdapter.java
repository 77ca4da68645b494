/*
 * Binds a photo grid where a LocalMedia whose compress path is the string "1" acts as the add tile
 * and every other item shows its decoded compressed image. Taps are throttled to one per second
 * and routed to the PhotoListener given to the constructor.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.listener.PhotoListener;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class GridViewAdapter extends BaseQuickAdapter<LocalMedia> {

    private PhotoListener callback;

    public GridViewAdapter(int layoutResId, List<LocalMedia> data , PhotoListener callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocalMedia item) {
        ImageView imgView = (ImageView) helper.getView(R.id.pic_iv);
        // getCompressPath must not be null; the marker tile shows the add icon instead of a file.
        if (item.getCompressPath().equals("1")){
            helper.a(R.id.pic_iv_del,false);
            imgView.setImageResource(R.drawable.add);
        }else {
            // decodeFile reads the whole file at full size during binding; a path that cannot be
            // decoded yields null, which leaves the view empty.
            imgView.setImageBitmap(BitmapFactory.decodeFile(item.getCompressPath()));
            helper.a(R.id.pic_iv_del,true);
        }
        RxView.clicks(helper.a())
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The marker tile reports position 0 through onPositionChanged; a photo tile
                    // reports itself through onMediaRemoved.
                    if (item.getCompressPath().equals("1")){
                        callback.onPositionChanged(0);
                    }else {
                        callback.onMediaRemoved(item);
                    }
                });
        // The delete view hands its item to onMediaSelected.
        RxView.clicks(helper.getView(R.id.pic_iv_del))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    callback.onMediaSelected(item);
                });
    }
}
