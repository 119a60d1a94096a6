/*
 * Inflates the share layout, wires its four share buttons to the caller's single listener and its
 * cancel button to dismiss, and sizes the popup full width and as tall as its content. Putting it
 * on screen is left to the caller's show call.
 */
package com.dormeria.bbfs.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dormeria.bbfs.R;

/**
 * Share popup: WeChat friend, Moments, QQ and Weibo go to the caller's listener, which tells
 * them apart by view id (weixinf, wechatc, qq, sina). The activity is dimmed from construction
 * on, and the dismiss listener sets alpha back to 1.
 */
public class SharePopWindow extends PopupWindow {

    private View mView;

    public SharePopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);
    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout size attributes are not applied; the
        // width and height set below decide the popup's size.
        mView = inflater.inflate(R.layout.share_pop, null);
        mView.findViewById(R.id.weixinf).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.wechatc).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.qq).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.sina).setOnClickListener(itemsOnClick);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing here also runs the dismiss listener set below, which restores the
                // window.
                dismiss();
            }
        });

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take Back presses and, with a background set, close on a touch
        // outside it.
        this.setFocusable(true);
        this.setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000000));

        /**设置背景颜色变暗*/
        backgroundAlpha(context, 0.6f);

        /**设置pop关闭监听，当pop关闭的时候，背景恢复为原来的颜色*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**设置添加屏幕的背景透明度*/
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha is the opacity of the whole activity window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changes to the attributes object take effect only once passed back through
        // setAttributes.
        context.getWindow().setAttributes(lp);
    }
}
