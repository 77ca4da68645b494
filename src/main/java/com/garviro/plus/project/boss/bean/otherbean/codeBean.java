/*
 * Immutable holder for a store's name, id and code plus a staff id, all Strings fixed by the
 * constructor.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class codeBean {
    private String store_name;
    private String store_id;
    private String staff_id;
    private String store_code;

    /**
     * Parameters come in the order store_id, store_name, staff_id, store_code, which differs from
     * the field order, so callers must pass the id before the name.
     */
    public codeBean(String store_id, String store_name, String staff_id, String store_code) {
        this.store_id = store_id;
        this.store_name = store_name;
        this.staff_id = staff_id;
        this.store_code = store_code;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getStore_code() {
        return store_code;
    }
}
