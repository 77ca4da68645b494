/*
 * Shows a message dialog with an image, an optional subtitle and zero, one or two buttons chosen
 * by type, and reports taps to an ActionCallback. The fields are set through the constructor
 * before createContentView reads them. setImageResId draws into the inflated binding, so it only
 * works once the content view exists. Both buttons dismiss the dialog before calling the listener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.CustomImageInfoDialogBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.listener.ActionCallback;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

/**
 * 提示框（带有图片的）
 */
public class ImageInfoDialog extends AnimatedDialog {
  ActionCallback listener;
  CustomImageInfoDialogBinding binding;
  /**
   * -1 means no resource was chosen; showImage then falls back to the default logo.
   */
  private int imageResId = -1;
  String title;
  int type;
  String content;
  private String subtitle;
  private String imageUrl;
  /**
   * Chooses between imageResId and imageUrl in showImage; set it before setImageResId for it to
   * apply.
   */
  private boolean useLocalImage = true;
  String secondContent;

  public ImageInfoDialog(Context context, int themeResId) {
    super(context, themeResId);
  }


  public ImageInfoDialog(Context context, String title, String subtitle, String content,
      String secondContent, int type) {
    this(context, R.style.color_dialog);
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
    this.secondContent = secondContent;
    this.type = type;
  }

  public void setUseLocalImage(boolean useLocalImage) {
    this.useLocalImage = useLocalImage;
  }

  public void setImageResId(int imageResId) {
    this.imageResId = imageResId;
    showImage();
  }

  @Override protected View createContentView() {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_image_info_dialog, null, false);
    bindClicks();
    // Type 1 keeps only the left button, with content as its text. Type 2 shows content on the
    // left and secondContent on the right. Any other value hides both buttons.
    if (type == 1) {//单个按钮
      binding.llRight.setVisibility(View.GONE);
      binding.tvLeft.setText(content);
    } else if (type == 2) {//两个按钮
      binding.tvLeft.setText(content);
      binding.tvRight.setText(secondContent);
    } else {//没有按钮
      binding.llLeft.setVisibility(View.GONE);
      binding.llRight.setVisibility(View.GONE);
    }
    // The subtitle view is made visible only for non-empty text; otherwise it keeps its layout
    // visibility.
    if (!TextUtils.isEmpty(subtitle)) {
      binding.tvInfo.setText(subtitle);
      binding.tvInfo.setVisibility(View.VISIBLE);
    }
    binding.tvMessage.setText(title);
    return binding.getRoot();
  }


  private void bindClicks() {
    // The left button maps to onConfirm and the right to onCancel, whatever text they show.
    binding.tvLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (listener != null) {
          listener.onConfirm();
        }
      }
    });
    binding.tvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (listener != null) {
          listener.onCancel();
        }
      }
    });
  }


  private void showImage() {
    if (useLocalImage) {
      if (imageResId != -1) {
        binding.image.setImageResource(imageResId);
      } else {
        binding.image.setImageResource(R.drawable.ic_boss_logo);
      }
    } else {
      // An empty or null URL falls back to the default logo, the same as the local branch.
      if (!TextUtils.isEmpty(imageUrl)) {
        ImageLoader.getInstance().loadImage(imageUrl, binding.image, true);
      } else {
        binding.image.setImageResource(R.drawable.ic_boss_logo);
      }
    }
  }

  public void setListener(ActionCallback listener) {
    this.listener = listener;
  }
}
