/*
 * Full-width popup from photopick_pop offering camera and album choices plus cancel. Both choices
 * share the caller's listener, which receives the clicked View and so can tell them apart by id.
 * Building the window dims the host activity to 0.6 alpha straight away, and the dismiss listener
 * restores it.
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

public class PhotoPickPopWindow extends PopupWindow {

    private View mView;

    public PhotoPickPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);
    }

    private void initView(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.photopick_pop, null);
        TextView tv_camera = mView.findViewById(R.id.tv_camera);
        TextView tv_album = mView.findViewById(R.id.tv_album);
        TextView cancelTv = mView.findViewById(R.id.tv_cancel);

        //点击事件
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                ScreenUtil.backgroundAlpha(context, 1f);
            }
        });
        tv_camera.setOnClickListener(itemsOnClick);
        // Neither choice dismisses here; closing after a choice is left to the caller's listener.
        tv_album.setOnClickListener(itemsOnClick);


        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        // A zero colour is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(dw);

        /**设置背景颜色变暗*/
        ScreenUtil.backgroundAlpha(context, 0.6f);

        /**设置pop关闭监听，当pop关闭的时候，背景恢复为原来的颜色*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity for any dismissal, including one started by the caller
                // after a choice.
                ScreenUtil.backgroundAlpha(context, 1f);
            }
        });

    }

}
