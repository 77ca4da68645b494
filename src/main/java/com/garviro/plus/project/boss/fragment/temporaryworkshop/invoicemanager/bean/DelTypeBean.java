package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean;

/** Reply of the calls that only report success: {"code":"200","msg":"success"}, read with Gson. */
public class DelTypeBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
