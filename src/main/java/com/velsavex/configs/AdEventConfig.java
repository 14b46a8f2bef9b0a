/*
 * Pairs 29 ad event message constants with 29 key constants in the nested class key. Every key
 * field shares its name with one outer constant, and its value is exactly that name. For example,
 * key.video_request is "video_request", while the outer video_request holds the message text.
 * Adding, renaming or removing an event means editing both sides so the names stay matched.
 */
package com.velsavex.configs;

/** Ad event messages; {@link key} holds the key that each event is sent under. */
public class AdEventConfig {
    /**
     * Constants named for the default banner's request, total request, total show, show failure
     * and show success.
     */
    public static final String banner_request = "默认Banner请求";
    public static final String banner_request_all = "Banner总请求";
    public static final String banner_show_all = "Banner总展示";
    public static final String banner_show_error = "默认Banner展示失败";
    public static final String banner_show_success = "默认Banner展示成功";
    /**
     * Single constant named for the game-exit event, with its own key of the same name.
     */
    public static final String game_exit_show = "游戏退出";
    /**
     * Constants named for the interstitial events: total failure, default and total request, total
     * show, show failure, show success, and the interstitial-video request, request failure and
     * show success.
     */
    public static final String intersititial_error_all = "插屏全部失败";
    public static final String intersititial_request = "默认插屏请求";
    public static final String intersititial_request_all = "插屏总请求";
    public static final String intersititial_show_all = "插屏总展示";
    public static final String intersititial_show_error = "插屏展示失败";
    public static final String intersititial_show_success = "默认插屏展示成功";
    public static final String intersititial_video_request = "插屏视频请求";
    public static final String intersititial_video_request_error = "插屏视频请求失败";
    public static final String intersititial_video_show_success = "插屏视频展示成功";
    /**
     * Constants named for the native banner and native interstitial cases with no data, and for
     * their requests.
     */
    public static final String native_banner_no_data = "原生Banner无数据";
    public static final String native_banner_request = "原生Banner请求";
    public static final String native_intersititial_no_data = "原生插屏无数据";
    public static final String native_intersititial_request = "原生插屏请求";
    /**
     * Constants named for the native template interstitial: click, no data, request, request
     * failure, show failure and show success.
     */
    public static final String native_mb_intersititial_click_success = "原生模板插屏点击";
    public static final String native_mb_intersititial_no_data = "原生模板插屏无数据";
    public static final String native_mb_intersititial_request = "原生模板插屏请求";
    public static final String native_mb_intersititial_request_error = "原生模板插屏请求失败";
    public static final String native_mb_intersititial_show_error = "原生模板插屏展示失败";
    public static final String native_mb_intersititial_show_success = "原生模板插屏展示成功";
    /**
     * Constants named for the rewarded video's request, request failure, show failure and show
     * success.
     */
    public static final String video_request = "激励视频请求";
    public static final String video_request_error = "激励视频请求失败";
    public static final String video_show_error = "激励视频展示失败";
    public static final String video_show_success = "激励视频展示成功";

    /**
     * Holds only plain identifiers, each equal to its field name. A caller can pass key.X together
     * with the outer X to get both the identifier and the message for one event. Changing a value
     * here changes the identifier callers receive, while the outer value stays unchanged.
     */
    public static class key {
        public static final String banner_request = "banner_request";
        public static final String banner_request_all = "banner_request_all";
        public static final String banner_show_all = "banner_show_all";
        public static final String banner_show_error = "banner_show_error";
        public static final String banner_show_success = "banner_show_success";
        public static final String game_exit_show = "game_exit_show";
        public static final String intersititial_error_all = "intersititial_error_all";
        public static final String intersititial_request = "intersititial_request";
        public static final String intersititial_request_all = "intersititial_request_all";
        public static final String intersititial_show_all = "intersititial_show_all";
        public static final String intersititial_show_error = "intersititial_show_error";
        public static final String intersititial_show_success = "intersititial_show_success";
        public static final String intersititial_video_request = "intersititial_video_request";
        public static final String intersititial_video_request_error = "intersititial_video_request_error";
        public static final String intersititial_video_show_success = "intersititial_video_show_success";
        public static final String native_banner_no_data = "native_banner_no_data";
        public static final String native_banner_request = "native_banner_request";
        public static final String native_intersititial_no_data = "native_intersititial_no_data";
        public static final String native_intersititial_request = "native_intersititial_request";
        public static final String native_mb_intersititial_click_success = "native_mb_intersititial_click_success";
        public static final String native_mb_intersititial_no_data = "native_mb_intersititial_no_data";
        public static final String native_mb_intersititial_request = "native_mb_intersititial_request";
        public static final String native_mb_intersititial_request_error = "native_mb_intersititial_request_error";
        public static final String native_mb_intersititial_show_error = "native_mb_intersititial_show_error";
        public static final String native_mb_intersititial_show_success = "native_mb_intersititial_show_success";
        public static final String video_request = "video_request";
        public static final String video_request_error = "video_request_error";
        public static final String video_show_error = "video_show_error";
        public static final String video_show_success = "video_show_success";
    }
}
