package com.garviro.plus.project.rongcloud.ui.panel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat room's input bar: a box for the message, a switch for sending it as a barrage (danmu)
 * and a send button. Send hands the text and its mode (1 text message, 2 barrage) to the listener
 * and empties the box; an empty box sends nothing.
 */
public class InputPanel extends LinearLayout {
    public static final int MODE_TEXT = 1;
    public static final int MODE_BARRAGE = 2;

    public interface InputPanelListener {
        void onSendClick(String text, int mode);
    }

    private final EditText textEditor;
    private final CheckBox barrageSwitch;
    private InputPanelListener listener;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        barrageSwitch = new CheckBox(context);
        barrageSwitch.setText("弹幕");
        addView(barrageSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textEditor = new EditText(context);
        addView(textEditor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textEditor.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                if (listener != null) {
                    listener.onSendClick(text, barrageSwitch.isChecked() ? MODE_BARRAGE : MODE_TEXT);
                }
                textEditor.setText("");
            }
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }
}
