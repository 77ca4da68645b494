/*
 * Shows a full-screen translucent dialog with one text field for a fault or requirement
 * description, prefilled with the text given to the constructor. The faultMode flag picks which of
 * two hints the field shows, both when the dialog opens and whenever the field is cleared.
 * Pressing the next view hands the field's current text to the TextConfirmListener and closes the
 * dialog. Tapping the outer container closes it without calling the listener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;

public class DescriptionInputDialog {
    private boolean faultMode;
    private String text;

    public interface TextConfirmListener {

        void onConfirm(String text);
    }

    public DescriptionInputDialog(boolean faultMode,String text) {
        this.faultMode = faultMode;
        this.text = text;
    }

    /**
     * Each call builds a new Dialog, so the returned instance is the caller's handle for closing
     * it. text must be non-null because its length is read below.
     */
    public Dialog show(Activity activityContext ,final TextConfirmListener listener) {
        final Dialog dialog = new Dialog(activityContext, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_edit_fault_desc);

        final TextView nextView = (TextView) dialog.findViewById(R.id.tvNext);
        final EditText editText  = (EditText) dialog.findViewById(R.id.edtFaultDesc);
        if(faultMode) {
            editText.setHint("请输入故障描述");
        } else {
            editText.setHint("请输入需求描述");
        }

        View inputCommentDialogContainer = dialog.findViewById(R.id.input_comment_dialog_container);

        inputCommentDialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Re-applies the mode's hint after any edit that leaves nothing or only whitespace, for
        // example typing a few characters and then deleting them all.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString().trim())) {
                    if(faultMode) {
                        editText.setHint("请输入故障描述");
                    } else {
                        editText.setHint("请输入需求描述");
                    }
                }
            }
        });

        // Moves the cursor to the end so typing continues after the prefilled text; a 5-character
        // prefill puts the cursor at 5, and an empty prefill skips the call.
        editText.setText(text);
        if(text.length() > 0) {
            editText.setSelection(text.length());
        }

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The text is passed untrimmed and may be empty, and the listener runs before
                    // dismiss.
                    listener.onConfirm(editText.getText().toString());
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
