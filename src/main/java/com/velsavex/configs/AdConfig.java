/*
 * Ad settings for one channel, filled by JNIHelper.init from the config object named by adName.
 */
package com.velsavex.configs;

public class AdConfig {
    public String app_id;
    public String appSecret;
    public String splash_pos_id;
    public String mainClass;
}
