/*
 * Immutable pair of a key code and its label, so each shuffled digit key keeps a matching code and
 * label.
 */
package com.garviro.plus.project_base_config.widget.keyboard;

public class KeyCodeLabel {
    private Integer code;
    private String label;

    public KeyCodeLabel(Integer code, String label) {
        this.code = code;
        this.label = label;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
