/*
 * Settings from the config's sdk object; adName also picks which ad-channel object JNIHelper.init
 * loads.
 */
package com.velsavex.configs;

public class SdkConfig {
    public String adName;
    public String screenOrientation;
}
