/*
 * Callbacks that report a position change and each LocalMedia item picked or removed from a photo
 * selection.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.luck.picture.lib.entity.LocalMedia;

public interface PhotoListener {
    void onPositionChanged(int position);
    void onMediaSelected(LocalMedia media);
    void onMediaRemoved(LocalMedia media);
}
