package com.dormeria.bbfs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A TextView that draws its left or right drawable and its text together in the middle of the
 * view, instead of the drawable at the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets a drawable of the given size (px) on one side: 0 left, 1 top, 2 right, 3 bottom.
     */
    public void setDrawable(int which, Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        Drawable[] drawables = new Drawable[4];
        drawables[which] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        if (which == 0 || which == 2) {
            // the text starts at the drawable; onDraw moves both to the middle
            setGravity(Gravity.CENTER_VERTICAL | (which == 0 ? Gravity.LEFT : Gravity.RIGHT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null) {
            float bodyWidth = getPaint().measureText(getText().toString()) + side.getBounds().width()
                    + getCompoundDrawablePadding();
            float shift = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            canvas.translate(drawables[0] != null ? shift : -shift, 0);
        }
        super.onDraw(canvas);
    }
}
