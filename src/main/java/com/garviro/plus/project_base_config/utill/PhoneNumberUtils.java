package com.garviro.plus.project_base_config.utill;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for mainland China mobile numbers: 11 digits starting with 1 and a second digit 3-9.
 */
public class PhoneNumberUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }
}
