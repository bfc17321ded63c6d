/*
 * Holds the relative endpoint paths used by ViaTVOTTApi's annotations. They must be compile-time
 * constants because Java annotation values have to be constants. None starts with a slash, so
 * Retrofit appends each one to the base URL's path. For example, a base ending in /v1/ plus
 * api/version gives /v1/api/version.
 */
package com.zalmedex.viatv.ott.data;

public final class ViaTVOTTApiList {
    public static final String API_LOGIN = "api/customer/app/login";
    /**
     * This is a separate endpoint from API_LOGIN even though it shares its prefix. It is used by
     * getLoginOTP to send the OTP.
     */
    public static final String API_LOGIN_OTP = "api/customer/app/login/verify-otp";
    public static final String API_REFRESH_LOGIN = "api/customer/app/refresh";
    public static final String API_REGISTER = "api/customer/register";
    public static final String API_LOGOUT = "api/customer/logout";
    public static final String API_PROFILE_DATA_IN_USE = "api/customer/profile/data";
    public static final String API_PROFILE_EDIT = "api/customer/profile/edit";
    public static final String API_PROFILE_ADD = "api/customer/profile/add";
    public static final String API_PROFILE_IMAGES = "api/customer/profile/image";
    public static final String API_PROFILE_SET = "api/customer/profile/set";
    public static final String API_VERSION = "api/version";
    public static final String API_SERIES_LIST = "api/series-carousel";
    public static final String API_SERIES_LIST_PAGINATION = "api/series-pagination";
    public static final String API_MOVIE_LIST = "api/app/movie-lists";
    public static final String API_LIVE_TV_LIST = "api/app/channel-lists";
    public static final String API_LIVE_TV_FAVORITE = "api/app/toggle-channel-favorite";
    public static final String API_ACTIVE_PROFILE = "api/customer/profile/active";
    /**
     * Paths are sent exactly as written, including case, so getUrl must keep its capital U.
     */
    public static final String API_STREAM = "api/getUrl";
    public static final String API_CONTINUE_WATCHING = "api/timestamp/set-timestamp";
}
