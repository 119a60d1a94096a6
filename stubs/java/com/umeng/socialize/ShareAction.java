// Stand-in for Umeng socialize's ShareAction (com.umeng.socialize): sends nothing and reports success to its callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Answers on the main thread: onStart, then onResult (onError without platform or media). */
    public void share() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                if (platform == null || media == null) {
                    callback.onError(platform, new IllegalStateException("Nothing to share"));
                } else {
                    // Reports success without sending anything, whereas Umeng's ShareAction hands
                    // the content to the chosen platform's app.
                    callback.onResult(platform);
                }
            }
        });
    }
}
