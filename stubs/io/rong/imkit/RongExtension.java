// Stand-in for the Rong Cloud IM kit (io.rong.imkit.RongExtension): the input bar under a
// conversation: a text box with a send button, and a row with one button per plugin of the
// registered extension modules (the plugin's icon over its title; a click calls the plugin's onClick).
package io.rong.imkit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Builds an input row, a text box and a send button, over a scrolling row of plugin buttons.
 * setConversation must run first: it stores the type and target that sending needs, and adds one
 * button, with a 28 dp icon, per plugin of the registered modules, or of DefaultExtensionModule
 * when none is registered. Send ignores blank text or a null type, sends a TextMessage through
 * RongIMClient without callbacks, then clears the box.
 */
public class RongExtension extends LinearLayout {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private EditText inputEditText;
    private LinearLayout pluginRow;
    private final List<IPluginModule> pluginModules = new ArrayList<>();

    public RongExtension(Context context) {
        super(context);
        init(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputEditText = new EditText(context);
        inputEditText.setHint("输入消息");
        inputRow.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEditText.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || conversationType == null) {
                    return;
                }
                RongIMClient.getInstance().sendMessage(
                        Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
                inputEditText.setText("");
            }
        });
        inputRow.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        pluginRow = new LinearLayout(context);
        pluginRow.setOrientation(HORIZONTAL);
        scroll.addView(pluginRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Binds the bar to a conversation and lists the plugins of the registered modules. */
    public void setConversation(final Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        pluginModules.clear();
        pluginRow.removeAllViews();
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        if (modules.isEmpty()) {
            modules.add(new DefaultExtensionModule());
        }
        for (IExtensionModule module : modules) {
            List<IPluginModule> plugins = module.getPluginModules(type);
            if (plugins != null) {
                pluginModules.addAll(plugins);
            }
        }
        for (final IPluginModule plugin : pluginModules) {
            Button button = new Button(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            android.graphics.drawable.Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                int size = Math.round(28 * getResources().getDisplayMetrics().density);
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            pluginRow.addView(button);
        }
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }
}
