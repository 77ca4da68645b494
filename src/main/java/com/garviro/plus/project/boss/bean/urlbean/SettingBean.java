/*
 * Declares an empty class with no fields, constructors or methods beyond the defaults.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class SettingBean {
}
