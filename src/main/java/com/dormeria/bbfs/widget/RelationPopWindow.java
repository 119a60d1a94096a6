/*
 * Full-width popup from relation_pop offering mother and father options plus cancel; both options
 * share the caller's listener, which can tell them apart by the clicked View's id. Building it
 * dims the host activity to 0.6 alpha at once through its own backgroundAlpha, and the dismiss
 * listener sets alpha back to 1 however it closes.
 */
package com.dormeria.bbfs.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormeria.bbfs.R;

public class RelationPopWindow extends PopupWindow {

    private RelativeLayout rl_root;
    private View mView;

    public RelationPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);
    }

    private void initView(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.relation_pop, null);
        TextView tv_mother = mView.findViewById(R.id.tv_mother);
        TextView tv_father = mView.findViewById(R.id.tv_father);
        TextView cancelTv = mView.findViewById(R.id.tv_cancel);
        rl_root = mView.findViewById(R.id.rl_root);

        //点击事件
        rl_root.setOnClickListener(new View.OnClickListener() {
            // Child views with their own click listeners consume their taps, so this fires only
            // for taps on other parts of rl_root, closing without choosing.
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(context, 1f);
            }
        });
        tv_mother.setOnClickListener(itemsOnClick);
        // Choices do not dismiss here; the caller's listener decides whether the popup closes.
        tv_father.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        setBackgroundDrawable(dw);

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
    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        // Alters the whole activity window's alpha, not the popup's own; the dim-behind flag is
        // added on every call, so only alpha distinguishes dimming from restoring.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

}
