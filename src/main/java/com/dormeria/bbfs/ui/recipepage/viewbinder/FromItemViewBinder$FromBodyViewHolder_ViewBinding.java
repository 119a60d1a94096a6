/*
 * Links the tv_from field of a FromBodyViewHolder to the row's view with id tv_from when it is
 * built, and unlinks it on unbind, so the holder can use tv_from only between those two calls.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class FromItemViewBinder$FromBodyViewHolder_ViewBinding implements Unbinder {
    private FromItemViewBinder.FromBodyViewHolder target;

    @UiThread
    public FromItemViewBinder$FromBodyViewHolder_ViewBinding(FromItemViewBinder.FromBodyViewHolder target, View source) {
        this.target = target;

        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        FromItemViewBinder.FromBodyViewHolder target = this.target;
        // target is nulled before the field, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_from = null;
    }
}
