/*
 * Holds the base server URL as a single string constant.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

public class ApiConstant {
	/**
	 * 服务器地址
	 */
	public static final String BASE_SERVER_URL = "http://is.snssdk.com/";

}
