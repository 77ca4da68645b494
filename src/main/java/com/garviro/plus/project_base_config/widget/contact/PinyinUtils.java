package com.garviro.plus.project_base_config.widget.contact;

import java.nio.charset.Charset;

/**
 * Pinyin spelling for sorting and filtering contacts. Each common Chinese character (GB2312
 * level 1) is given the first letter of its pinyin, in lower case; every other character is
 * kept as it is. "张三" gives "zs", "Tom" stays "Tom".
 */
public class PinyinUtils {

    /** GB2312 area/position codes where each initial's characters begin; the last one ends them. */
    private static final int[] SECTION_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initialOf(c));
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= SECTION_START[i] && code < SECTION_START[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
