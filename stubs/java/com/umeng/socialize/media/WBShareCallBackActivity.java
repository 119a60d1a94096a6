// Stand-in for Umeng socialize's WBShareCallBackActivity (com.umeng.socialize.media): the Weibo share callback screen; it has nothing to handle and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
