/*
 * Reads a value from the private "share_data" preferences file, choosing the getter from the
 * runtime type of the default, which is also returned when the key is absent.
 */
package com.garviro.plus.project_base_config.utill.VideoUtil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保持数据工具
 */
public class SharedPrefUtil {

	public static Object getPreference(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}

		// A default of any other type, or null, returns null without reading.
		return null;
	}

}
