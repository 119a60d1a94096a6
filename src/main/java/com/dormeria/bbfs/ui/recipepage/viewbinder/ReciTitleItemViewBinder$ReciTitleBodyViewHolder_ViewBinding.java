/*
 * Links the tv_des field of a ReciTitleBodyViewHolder to the row's view with id tv_des, the same
 * id the plain text rows use, and unlinks it on unbind.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class ReciTitleItemViewBinder$ReciTitleBodyViewHolder_ViewBinding implements Unbinder {
    private ReciTitleItemViewBinder.ReciTitleBodyViewHolder target;

    @UiThread
    public ReciTitleItemViewBinder$ReciTitleBodyViewHolder_ViewBinding(ReciTitleItemViewBinder.ReciTitleBodyViewHolder target,
                                                                       View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the row lacks a tv_des
        // TextView.
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        ReciTitleItemViewBinder.ReciTitleBodyViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_des = null;
    }
}
