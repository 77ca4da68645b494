/*
 * Carries a MsgDataBean together with a refresh flag and an int type. The single constructor sets
 * all three, and setters allow each to be replaced later.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;

public class EventBusPlugnSendBean {
    private MsgDataBean msgDataBean;

    public MsgDataBean getMsgDataBean() {
        return msgDataBean;
    }

    public void setMsgDataBean(MsgDataBean msgDataBean) {
        this.msgDataBean = msgDataBean;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    private int is_refresh;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    /**
     * The msgDataBean reference is stored as given, so changes made to that object elsewhere show
     * through getMsgDataBean.
     */
    public EventBusPlugnSendBean(int is_refresh, int type, MsgDataBean msgDataBean){
        this.is_refresh = is_refresh;
        this.type = type;
        this.msgDataBean = msgDataBean;
    }

}
