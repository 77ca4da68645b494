/*
 * Callbacks for a repair sub item whose price or name text changed; each passes the item and the
 * new string.
 */
package com.garviro.plus.project.boss.fragment.openorder.listener;

import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;

public interface RepairItemListener {
    void onPriceChanged(RepairRatetBean.DataBean.ListBean.SubBean subBean, String s);

    void onNameChanged(RepairRatetBean.DataBean.ListBean.SubBean subBean, String s);
}
