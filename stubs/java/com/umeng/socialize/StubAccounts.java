// Settings of the Umeng sign-in stand-in (com.umeng.socialize): the account each platform signs in as.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

final class StubAccounts {

    /** uid, name, gender, avatar path relative to the app's api_base_url. */
    private static final String[][] ACCOUNTS = {
            {"WEIXIN", "wx_o6Jm2kf81d", "林小溪", "女", "img/avatar_weixin.png"},
            {"QQ", "qq_4F2A9C17E0", "陈大宝", "男", "img/avatar_qq.png"},
            {"SINA", "wb_2871635094", "周暖暖", "女", "img/avatar_sina.png"},
    };

    static Map<String, String> of(SHARE_MEDIA platform, String baseUrl) {
        for (String[] a : ACCOUNTS) {
            if (a[0].equals(platform.name())) {
                Map<String, String> map = new HashMap<>();
                map.put("uid", a[1]);
                map.put("openid", a[1]);
                map.put("name", a[2]);
                map.put("gender", a[3]);
                map.put("iconurl", baseUrl + a[4]);
                return map;
            }
        }
        return null;
    }

    private StubAccounts() {
    }
}
