package com.garviro.plus.project.boss.fragment.wallets.tools;

import android.content.Context;

import com.alibaba.cloudapi.sdk.d.d;

/**
 * Parses a backend response into a bean; the same parsing as CommonHelper.parseResponse.
 */
public class ResponseParser {

    public static <T> T parse(Context context, d response, Class<T> clazz) {
        return CommonHelper.parseResponse(context, response, clazz);
    }
}
