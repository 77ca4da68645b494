// Stand-in for xcoder's string utility: a(text) tells whether a string is null or empty.
package com.xcoder.lib.utils;

public class d {
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
