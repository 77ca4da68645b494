/*
 * Asks whether to merge into an existing user found by phone number, showing that user's alias,
 * car count, order count and last order day from a MobileBean. createContentView looks up the
 * views, makes the dialog non-cancelable, wires the clicks and fills the text. Both buttons
 * dismiss the dialog and then call onMerge. Confirm passes the existing user's store id; close
 * passes an empty string.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.MobileBean;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 合并用户数据
 */
public class MergeUserInfoDialog extends AnimatedDialog {
  private ImageView closeButton;
  private Button confirmButton;
  private TextView mergeInfoText;
  private TextView userNameText;
  private TextView userCarText;
  private TextView userOrderNumText;
  private TextView userOrderTimeText;
  private MergeConfirmListener listener;
  private MobileBean mobileInfo;
  private String phone = "";
  private Context context;

  public MergeUserInfoDialog(Context context, MobileBean data, String phone) {
    super(context, R.style.color_dialog);
    this.context = context;
    this.mobileInfo = data;
    this.phone = phone;
  }

  @Override
  protected View createContentView() {
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_jsc_merge_user_info, null, false);
    closeButton = (ImageView) view.findViewById(R.id.imgClose);
    confirmButton = (Button) view.findViewById(R.id.btnConfirm);
    mergeInfoText = (TextView) view.findViewById(R.id.tvMergeInfo);
    userNameText = (TextView) view.findViewById(R.id.tvUserName);
    userCarText = (TextView) view.findViewById(R.id.tvUserCar);
    userOrderNumText = (TextView) view.findViewById(R.id.tvUserOrderNum);
    userOrderTimeText = (TextView) view.findViewById(R.id.tvUserOrderTime);
    // Back presses and outside taps no longer close the dialog, leaving the two buttons as its own
    // ways out.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    bindClicks();
    showUserInfo();
    return view;
  }

  private void showUserInfo() {
    // %s takes phone, so the number leads the question text.
    mergeInfoText.setText(String.format("%s该手机号已存在，是否合并信息?", phone));
    userNameText.setText(mobileInfo.getData().getStore_alias());
    userCarText.setText(String.format("%s台", mobileInfo.getData().getCar_count()));
    userOrderNumText.setText(String.format("%s单", mobileInfo.getData().getOrder_count()));
    // Only the first ten characters of last_time are shown, which needs the value to be at least
    // that long. An empty or null value shows blank.
    if (!TextUtils.isEmpty(mobileInfo.getData().getLast_time())) {
      userOrderTimeText.setText(mobileInfo.getData().getLast_time().substring(0, 10));
    } else {
      userOrderTimeText.setText("");
    }
  }

  private void bindClicks() {
    // Close counts as declining, so the listener gets an empty id. throttleFirst ignores further
    // taps within one second.
    RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        dismiss();
        if (listener != null) {
          listener.onMerge("");
        }
      }
    });
    RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
      @Override public void call(Void aVoid) {
        onConfirm();
      }
    });
  }

  private void onConfirm() {
    dismiss();//消失
    if (listener != null) {
      // mobileInfo and its data must be non-null here, as they must be in showUserInfo.
      listener.onMerge(mobileInfo.getData().getUser_store_id());
    }
  }


  public void setListener(MergeConfirmListener listener) {
    this.listener = listener;
  }

  public interface MergeConfirmListener {
    void onMerge(String userId);
  }
}
