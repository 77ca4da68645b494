package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.io.Serializable;

/**
 * Result of the bank SDK ("pay_result_data_back"): its status, a remark to show, and the sign of
 * a passed verification.
 */
public class PABResult implements Serializable {

    private String status;
    private String remark;
    private String sign;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isSuccess() {
        return "success".equals(status);
    }
}
