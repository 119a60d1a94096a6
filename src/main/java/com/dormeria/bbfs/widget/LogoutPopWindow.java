/*
 * Full-width logout confirmation popup inflated from logout_pop. The caller's listener handles the
 * confirm view, and cancel just closes the window. Constructing it already dims the host activity
 * to 0.6 alpha, before any show call, and every dismiss path restores full opacity through the
 * dismiss listener.
 */
package com.dormeria.bbfs.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.util.ScreenUtil;
import com.dormeria.bbfs.R;

public class LogoutPopWindow extends PopupWindow {

    private View mView;

    public LogoutPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);
    }

    private void initView(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.logout_pop, null);
        TextView tv_sure = mView.findViewById(R.id.tv_sure);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);

        //点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                ScreenUtil.backgroundAlpha(context, 1f);
            }
        });
        // Nothing here dismisses on confirm, so the caller's listener decides whether the popup
        // closes.
        tv_sure.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // A zero colour has zero alpha, so the popup background is fully transparent and only the
        // layout shows.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);

        /**设置背景颜色变暗*/
        ScreenUtil.backgroundAlpha(context, 0.6f);

        /**设置pop关闭监听，当pop关闭的时候，背景恢复为原来的颜色*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the activity returns to alpha 1 however the popup
                // closes.
                ScreenUtil.backgroundAlpha(context, 1f);
            }
        });

    }

}
