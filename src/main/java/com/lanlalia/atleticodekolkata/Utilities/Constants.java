/*
 * Holds shared app constants; IMAGE_BASE_URL is built by appending the upload path to BASE_URL.
 */
package com.lanlalia.atleticodekolkata.Utilities;

public class Constants {
    public static final String BASE_URL = "http://club.example/";
    public static final String IMAGE_BASE_URL = BASE_URL+"public/upload/";
    public static final String OTP_EXTRA_DATA="";
    public static final String RECEIVED_OTP="";
    public static final String FILTER_LIST = "fixture_filter_list";
}
