// Stand-in for Umeng socialize's UMShareAPI (com.umeng.socialize): sign-in answers with the account StubAccounts sets for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Answers on the main thread: onStart, then onComplete with uid, openid, name, gender, iconurl. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        int id = activity.getResources().getIdentifier("api_base_url", "string", activity.getPackageName());
        final Map<String, String> account = StubAccounts.of(platform, id == 0 ? "" : activity.getString(id));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account == null) {
                    listener.onError(platform, 0, new IllegalArgumentException("No account for " + platform));
                } else {
                    listener.onComplete(platform, 0, account);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
