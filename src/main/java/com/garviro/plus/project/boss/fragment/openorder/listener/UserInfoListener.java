/*
 * Callback that delivers the selected user as a UserInfo object.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;

public interface UserInfoListener {
    void onUserSelected(UserInfo userInfo);
}
