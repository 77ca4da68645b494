package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean;

/** EventBus message: the reply code of a finished action and a status word telling which action it was. */
public class CommonBean {
    private String code;
    private String status;

    public CommonBean(String code, String status) {
        this.code = code;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
