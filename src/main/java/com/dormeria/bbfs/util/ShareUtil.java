/*
 * Shares the app's link to one platform per public method. Each passes the app name as title, a
 * fixed description and the launcher icon, with a null image URL so that ShareUtils uses the icon
 * as thumbnail.
 */
package com.dormeria.bbfs.util;

import android.app.Activity;
import android.view.View;

import com.dormeria.bbfs.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the app's own link to one platform, from the "share" row of the profile tab.
 */
public class ShareUtil {

    private static final String APP_URL = "http://fushi.api.babyfood.example/";

    public static void weiXin(View v, Activity activity) {
        share(activity, SHARE_MEDIA.WEIXIN);
    }

    public static void weixinCircle(View v, Activity activity) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void qq(View v, Activity activity) {
        share(activity, SHARE_MEDIA.QQ);
    }

    public static void sina(View v, Activity activity) {
        share(activity, SHARE_MEDIA.SINA);
    }

    private static void share(Activity activity, SHARE_MEDIA media) {
        // The description reads "baby food recipes recommended by month of age, and parenting
        // knowledge".
        ShareUtils.shareWeb(activity, APP_URL, activity.getString(R.string.app_name),
                "按月龄推荐的宝宝辅食食谱和育儿知识", null, R.mipmap.ic_launcher, media);
    }
}
