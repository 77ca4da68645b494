/*
 * Binds editable part rows for a price request: name, quantity, and a thumbnail from the first of
 * the comma separated image entries with a 1/n counter. Each row also has delete, edit and preview
 * controls. The editable flag decides whether delete and edit are shown. Every control reports
 * through the single EditActionListener set by setListener, and the adapter changes no data
 * itself.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class EditTakePriceAdapter extends BaseQuickAdapter<TakePriceDetailsBean.DataBean.PartsBean> {

    EditTakePriceAdapter.EditActionListener listener;

    /**
     * Read in convert, so a change through setEditable shows only on rows bound afterwards, e.g.
     * after the list is notified.
     */
    private boolean editable = true;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public EditTakePriceAdapter(int layoutResId, List<TakePriceDetailsBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TakePriceDetailsBean.DataBean.PartsBean item) {
        // A null or empty name is shown as an empty string.
        holder.setText(R.id.text_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        holder.setText(R.id.text_num, "数量：" + item.getNum());

        ImageView imgView = (ImageView) holder.getView(R.id.image);
        if (!TextUtils.isEmpty(item.getImage())) {
            try {
                // Only the first entry is drawn, and the counter uses the entry count, e.g.
                // "a.jpg,b.jpg,c.jpg" shows a.jpg with "1/3".
                String[] imgs = item.getImage().split(",");
                String firstImg = imgs[0];
                // Entries starting with http go through ImageLoader. Anything else is opened as a
                // local file path, and try-with-resources closes the stream.
                if (firstImg.startsWith("http")) {
                    ImageLoader.getInstance().loadImage(firstImg, imgView, true);
                } else {
                    try (FileInputStream in = new FileInputStream(firstImg)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        imgView.setImageBitmap(bitmap);
                    }
                }
                holder.a(R.id.llImageNum, true);
                holder.setText(R.id.tvImageNum, "1/" + imgs.length);
            } catch (IOException e) {
                e.printStackTrace();
                holder.a(R.id.llImageNum, false);
                imgView.setImageResource(R.drawable.error);
            }
        } else {
            holder.a(R.id.llImageNum, false);
            // The cast requires the error drawable to be a BitmapDrawable; another drawable type
            // would throw ClassCastException.
            Drawable errorDrawable = mContext.getResources().getDrawable(R.drawable.error);
            BitmapDrawable bd = (BitmapDrawable) errorDrawable;
            Bitmap bm = bd.getBitmap();
            imgView.setImageBitmap(bm);
        }

        holder.getView(R.id.image_del).setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.getView(R.id.edit).setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.getView(R.id.image_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(item);
                }
            }
        });

        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is taken when tapped, so it reflects the row's current place in
                    // the list.
                    listener.onEdit(item, holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.imageRl).setOnClickListener(v -> {
            // A local picture list wins: when mPicList has items the preview is flagged local,
            // otherwise the image string is used. With neither present the tap does nothing.
            if ((item.getmPicList() != null && item.getmPicList().size() > 0) || !TextUtils.isEmpty(item.getImage())) {
                if (listener != null) {
                    if (item.getmPicList() != null && item.getmPicList().size() > 0) {
                        listener.onPreview(item, true);
                    } else {
                        listener.onPreview(item, false);
                    }
                }
            }
        });
    }

    public void setListener(EditTakePriceAdapter.EditActionListener listener) {
        this.listener = listener;
    }

    public interface EditActionListener {
        void onDelete(TakePriceDetailsBean.DataBean.PartsBean part);
        void onEdit(TakePriceDetailsBean.DataBean.PartsBean part, int position);
        void onPreview(TakePriceDetailsBean.DataBean.PartsBean part, boolean local);
    }

}
