/*
 * Holds one label's text; being Serializable, it can travel inside Serializable replies such as
 * the label list in OrderBean's detail.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * One label given to a customer.
 */
public class LebelBean implements Serializable {

    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
