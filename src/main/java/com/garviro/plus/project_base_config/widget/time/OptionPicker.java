package com.garviro.plus.project_base_config.widget.time;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A list of text options in a dialog; tapping one closes it and reports the index.
 */
public class OptionPicker {

    public static void show(Context context, List<String> options, ItemSelectListener listener) {
        show(context, options, null, listener);
    }

    /**
     * anchor is handed back to the listener as the view the choice was made for.
     */
    public static void show(Context context, List<String> options, View anchor, ItemSelectListener listener) {
        if (options == null || options.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(options.toArray(new String[0]), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(anchor, which);
                    }
                })
                .show();
    }

    public static void showOptions(Context context, List<String> options, ItemSelectListener listener) {
        show(context, options, null, listener);
    }

    public interface ItemSelectListener {
        void onItemSelected(View view, int index);
    }
}
