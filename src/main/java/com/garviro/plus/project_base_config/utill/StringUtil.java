package com.garviro.plus.project_base_config.utill;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null, "", blank text and the literal "null" the server sometimes sends.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
