/*
 * Global switch read by VideoLog; false turns its logging off.
 */
package com.garviro.plus.project_base_config.utill.VideoUtil;

/**
 * 日志输出开关
 */

public class DebugConfig {
    public static boolean enabled = true;
}
