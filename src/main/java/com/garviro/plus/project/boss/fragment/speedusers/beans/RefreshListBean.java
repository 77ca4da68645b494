/*
 * Carries a refresh flag as an int and a type string, both set through the only constructor, which
 * has no no-argument form.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

public class RefreshListBean {

    private int is_refresh;
    private String type;

    public RefreshListBean(int is_refresh, String type) {
        this.is_refresh = is_refresh;
        this.type = type;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
