package com.garviro.plus.project_base_config.utill;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks Chinese licence plates: a province abbreviation, a letter, then five characters
 * (ordinary plates) or six (new-energy plates), the last one possibly 挂/学/警/港/澳.
 */
public class PlateNumberValidator {

    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z]"
                    + "(([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳])|([A-HJ-NP-Z0-9]{6}))$");

    public static boolean isPlateNumber(String plate) {
        return !TextUtils.isEmpty(plate) && PLATE.matcher(plate.trim().toUpperCase()).matches();
    }
}
