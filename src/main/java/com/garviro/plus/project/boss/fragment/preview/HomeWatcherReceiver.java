package com.garviro.plus.project.boss.fragment.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for the home key (the system-dialogs broadcast). HomeFragment and MessageFragment only
 * hold a field of this type and never register it, so it takes no action.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
