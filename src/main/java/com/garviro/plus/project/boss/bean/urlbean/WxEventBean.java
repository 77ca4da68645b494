/*
 * Carries an int flag and a text code together as one event object, built through the two-argument
 * constructor.
 */
package com.garviro.plus.project.boss.bean.urlbean;

/*
  传递信息给eventbus
 */
public class WxEventBean {
    private int is_login;//属于那个url请求
    private String wxCode;
    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getWxCode() {
        return wxCode;
    }

    /**
     * Both values must be given here, since the class has no no-arg constructor.
     */
    public WxEventBean(int is_login, String wxCode) {
        this.is_login = is_login;
        this.wxCode = wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
