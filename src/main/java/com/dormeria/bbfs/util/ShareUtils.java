package com.dormeria.bbfs.util;

import android.app.Activity;
import android.text.TextUtils;

import com.common.util.ToastUtils;
import com.dormeria.bbfs.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through the Umeng share API: a web page, or a page of the WeChat mini program.
 */
public class ShareUtils {

    // the web page old WeChat versions open instead of the mini program
    private static final String MINI_PROGRAM_WEB = "http://fushi.api.babyfood.example/";
    // the mini program's original id
    private static final String MINI_PROGRAM_ID = "gh_bbfs_miniapp";

    private static final UMShareListener SHARE_LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享已取消");
        }
    };

    /**
     * Shares a link; its thumbnail is the image at imgUrl, or the resource thumbRes when there is
     * no URL.
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String imgUrl,
                                int thumbRes, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(TextUtils.isEmpty(imgUrl) ? new UMImage(activity, thumbRes) : new UMImage(activity, imgUrl));
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(SHARE_LISTENER).share();
    }

    /** Shares a page of the mini program (path) to a WeChat friend. */
    public static void shareWeixinApp(Activity activity, String path) {
        UMMin min = new UMMin(MINI_PROGRAM_WEB);
        min.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        min.setTitle(activity.getString(R.string.app_name));
        min.setDescription("宝宝辅食");
        min.setPath(path);
        min.setUserName(MINI_PROGRAM_ID);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(SHARE_LISTENER).share();
    }
}
