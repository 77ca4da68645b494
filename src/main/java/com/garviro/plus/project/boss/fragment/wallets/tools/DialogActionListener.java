package com.garviro.plus.project.boss.fragment.wallets.tools;

import java.util.HashMap;

/**
 * Callbacks of the wallet dialogs: the confirm and cancel buttons, and a picked value handed on
 * as a map.
 */
public interface DialogActionListener {

    void onConfirm();

    void onCancel();

    void onSelect(HashMap map);
}
