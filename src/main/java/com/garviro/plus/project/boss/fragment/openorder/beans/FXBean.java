/*
 * Wraps one code string that only the constructor sets and that is then read through getCode.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

public class FXBean  implements Serializable{

    private String code;


    public String getCode() {
        return code;
    }

    public FXBean(String code) {
        this.code = code;
    }
}
