/*
 * Opens the PictureSelector gallery from a fragment, with the same base settings in both methods:
 * multiple selection up to maxCount with none required, three columns, a camera entry, compression
 * and no cropping. Both methods use request code 188, so the fragment's result handler cannot tell
 * the two pickers apart by code.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.picture;

import com.garviro.plus.project_base_config.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureHelper {

    /**
     * 图片选择
     */
    public static   void openImagePicker(BaseFragment context, int maxCount) {
        // Shows images only. GIFs are allowed and video preview is off.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(2)// 多选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true) // 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(true)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .recordVideoSecond(10)//设置录像时长
                .forResult(188);
    }


    /**
     * 图片视屏选择
     */
    public static   void openMediaPicker(BaseFragment context, int maxCount, int mode) {
        PictureSelector.create(context)
                .openGallery(mode)
                .maxSelectNum(maxCount)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(2)// 多选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true) // 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(true)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .videoMaxSecond(30)  //最大拍摄上传 30S
                .recordVideoSecond(30)//设置录像时长 30S
                .forResult(188);
    }
}
