/*
 * Parses two fixed server replies with fastjson's JSON.parseObject, one into ToadyIncomeBean and
 * one into LoginBean, whose beans nest two deep. It then checks each value through the getters of
 * the nested beans.
 */
package com.garviro.plus.project.boss.bean;

import com.alibaba.fastjson.JSON;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.ToadyIncomeBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** fastjson fills beans only through setters: the nested values of a reply must come through. */
public class FastjsonBeansTest {
    @Test
    public void parsesNestedBeans() {
        ToadyIncomeBean income = JSON.parseObject(
                "{\"code\":\"200\",\"data\":{\"total\":\"120.5\",\"create_order_count\":\"3\",\"one_car_price\":\"40.17\"}}",
                ToadyIncomeBean.class);
        // The numbers quoted in the JSON are compared as strings, so the getters must hand back
        // the text as sent: 120.5 stays "120.5".
        assertEquals("120.5", income.getData().getTotal());
        assertEquals("3", income.getData().getCreate_order_count());
        assertEquals("40.17", income.getData().getOne_car_price());

        LoginBean login = JSON.parseObject("{\"code\":\"200\",\"data\":{\"examine_status\":1,"
                + "\"token_info\":{\"token\":\"tk\",\"salt\":\"sa\"},"
                + "\"staff_info\":{\"username\":\"boss\",\"is_admin\":\"1\",\"store_id\":\"7\",\"staff_id\":\"9\"}}}",
                LoginBean.class);
        // examine_status is the one unquoted number in the reply, and it is checked as the number
        // 1.
        assertEquals(1, login.getData().getExamine_status());
        assertEquals("tk", login.getData().getToken_info().getToken());
        assertEquals("sa", login.getData().getToken_info().getSalt());
        assertEquals("boss", login.getData().getStaff_info().getUsername());
        assertEquals("1", login.getData().getStaff_info().getIs_admin());
        assertEquals("7", login.getData().getStaff_info().getStore_id());
        assertEquals("9", login.getData().getStaff_info().getStaff_id());
    }
}
