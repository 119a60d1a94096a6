/*
 * Central string constants for the app: placeholder ad identifiers, tags for the main screen
 * fragments, and key strings for login state, the signed-in user and baby details, each value
 * spelled like or close to its field name.
 */
package com.dormeria.bbfs.util.config;

public class Constants {

    //TODO  APPID
    public static final String APPID = "YOUR_APP_ID";
    //TODO 广点通Native广告：
    public static final String NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID";

    /**
     * UID is the only non-final field here, so any code can reassign it at runtime; it starts as
     * "1".
     */
    public static String UID = "1";

    //fragment
    public static final String MINE_TAG = "mine";
    public static final String COLLECT_TAG = "collect";
    public static final String CATE_TAG = "category";
    public static final String HOME_TAG = "home";
    public static final String BABYTIP_TAG = "babytip";

    //登录状态标识
    public static final String isLogin = "isLogin";
    public static final String UserUid = "UserUid";
    public static final String HasBaby = "hasBaby";

    public static final String uid = "uid";
    public static final String name = "name";
    public static final String iconurl = "iconurl";

    //宝宝参数
    public static final String babyId = "babyId";
    public static final String babyName = "babyName";
    public static final String babySex = "babySex";
    public static final String babyHead = "babyHead";
    public static final String babyRelation  = "babyRelation";  //宝宝关系
    public static final String birthDate  = "birthDate";  //宝宝生日
    public static final String birthStamp = "birthStamp";

}
