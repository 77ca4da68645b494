/*
 * Binds a grid of picked media. Video items show a generated thumbnail and a preview mark, and
 * images show the compressed file when one exists. A running videoCount is raised while binding,
 * and taps on the image or the delete view go to the VideoActionListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.garviro.plus.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 *
 * 适配器
 */
public class Image2VideoAdapter extends BaseQuickAdapter<LocalMedia> {

    /**
     * Raised by one on every bind of a video row, so rebinding the same row counts it again, e.g.
     * one video row bound twice leaves it at 2. setVideoCount can overwrite it.
     */
    private int videoCount = 0;
    public VideoActionListener listener;

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public Image2VideoAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imgView = (ImageView) helper.getView(R.id.imageView);
        Bitmap bitmap;
        // The mime type is compared as an int against the video type; everything else is decoded
        // as an image.
        if (PictureMimeType.ofVideo() == item.getMimeType()) {
            videoCount++;
            // MICRO_KIND asks for a small thumbnail from the video at getPath; a null result
            // clears the view.
            bitmap = ThumbnailUtils.createVideoThumbnail(item.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
            helper.getView(R.id.imgPreview).setVisibility(View.VISIBLE);
        } else {
            // The compressed path is used only when isCompressed is true; otherwise the original
            // path is used.
            bitmap = BitmapFactory.decodeFile(item.isCompressed() ? item.getCompressPath() : item.getPath());
            helper.getView(R.id.imgPreview).setVisibility(View.GONE);
        }
        imgView.setImageBitmap(bitmap);

        // listener must be set before any tap, as both lambdas call it without a null check; the
        // position is read at tap time.
        helper.getView(R.id.imageDel).setOnClickListener(v -> listener.onDelete(item));
        imgView.setOnClickListener(v -> listener.onItemClick(helper.getLayoutPosition(), item));
    }

    public void setListener(Image2VideoAdapter.VideoActionListener listener) {
        this.listener = listener;
    }

    public interface VideoActionListener {
        void onItemClick(int position, LocalMedia media);
        void onDelete(LocalMedia media);
    }
}
