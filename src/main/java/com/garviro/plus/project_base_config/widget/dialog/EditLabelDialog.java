/*
 * Lets the user edit a short label, starting from the given content, and hands the trimmed text to
 * a listener on confirm. setUpViews wires the confirm button, fills the field and title, and
 * attaches textWatcher. The watcher keeps a length counter out of 6 and cuts input that goes past
 * six characters. Empty or whitespace-only input is refused with a toast and keeps the dialog
 * open.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garviro.plus.DialogEditLabelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

/**
 * 编辑标签名
 */
public class EditLabelDialog extends AnimatedDialog {
  LabelSubmitListener listener;
  DialogEditLabelBinding binding;
  private String title;
  private String content;

  public EditLabelDialog(Context context, String title, String content) {
    this(context, R.style.color_dialog);
    this.title = title;
    this.content = content;
  }

  public EditLabelDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override protected View createContentView() {
    binding =
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit_label, null, false);
    setUpViews();
    return binding.getRoot();
  }

  private void setUpViews() {
    binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String text = binding.edtLabel.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
          ToastUtil2.showToast(getContext(), "标签不能为空");
        } else {
          if (listener != null) {
            listener.onTextSubmitted(text);
          }
          dismiss();
        }
      }
    });
    // The text is set before the watcher is attached, so initial content longer than six
    // characters is not cut. The counter is set directly below instead.
    binding.edtLabel.setText(content);
    binding.edtLabel.addTextChangedListener(textWatcher);
    binding.tvTitleName.setText(title);
    // Puts the cursor at the trimmed length; for example, content "ab " gives position 2.
    binding.edtLabel.setSelection(binding.edtLabel.getText().toString().trim().length());
    binding.tvLabelNumber.setText(binding.edtLabel.getText().toString().trim().length() + "/6");
  }

  TextWatcher textWatcher = new TextWatcher() {
    private int selectionStart;
    private int selectionEnd;
    private CharSequence previousText;

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Keeps a reference to the sequence being edited; afterTextChanged reads its length for the
      // counter.
      previousText = s;
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {

      selectionStart = binding.edtLabel.getSelectionStart();
      selectionEnd = binding.edtLabel.getSelectionEnd();
      binding.tvLabelNumber.setText(previousText.length() + "/6");
      // When the length passes 6, the range from selectionStart - 1 to selectionEnd is removed
      // (the character before the cursor). The text is then written back, the cursor is restored
      // to its old start, and the counter is pinned at 6/6.
      if (previousText.length() > 6) {
        s.delete(selectionStart - 1, selectionEnd);
        int tempSelection = selectionStart;
        binding.edtLabel.setText(s);
        binding.edtLabel.setSelection(tempSelection);
        binding.tvLabelNumber.setText("6/6");
      }
    }
  };

  public void setListener(LabelSubmitListener listener) {
    this.listener = listener;
  }

  public interface LabelSubmitListener {
    void onTextSubmitted(String text);
  }
}
