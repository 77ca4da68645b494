/*
 * Bundles two lists of parts typed from CreateRepairBean: one of SubBean entries and one of the
 * nested SubBean.PartsBean entries.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;

import java.util.List;

/*
 * 编辑工单需要交给界面的bean
 */
public class EditWorkOrderBean {

    public EditWorkOrderBean() {
    }

    private List<CreateRepairBean.SubBean> sub_parts;
    private List<CreateRepairBean.SubBean.PartsBean> sell_parts;

    /**
     * Both lists are stored by reference, not copied, so the caller's later changes appear here.
     * The no-arg constructor above leaves both lists null.
     */
    public EditWorkOrderBean(List<CreateRepairBean.SubBean> sub_parts, List<CreateRepairBean.SubBean.PartsBean> sell_parts) {
        this.sub_parts = sub_parts;
        this.sell_parts = sell_parts;
    }

    public List<CreateRepairBean.SubBean> getSub_parts() {
        return sub_parts;
    }

    public void setSub_parts(List<CreateRepairBean.SubBean> sub_parts) {
        this.sub_parts = sub_parts;
    }

    public List<CreateRepairBean.SubBean.PartsBean> getSell_parts() {
        return sell_parts;
    }

    public void setSell_parts(List<CreateRepairBean.SubBean.PartsBean> sell_parts) {
        this.sell_parts = sell_parts;
    }
}
