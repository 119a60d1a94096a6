package com.common.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Dims (or restores, with 1f) the activity's window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
