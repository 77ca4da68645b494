/*
 * Wraps a serial-number reply in three Serializable layers: the code and msg envelope, a DataBean
 * holding a list, and ListBean entries that each hold one serial_number string.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The AIT serial numbers bound to a car, handed to AITSerialNumFragment under "aitList".
 */
public class AITSerialBean implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested types implement Serializable as well, because serializing the outer bean fails
     * with NotSerializableException if any object it reaches is not serializable.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        /**
         * Returns the list as stored, or null when it was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String serial_number;

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }
        }
    }
}
