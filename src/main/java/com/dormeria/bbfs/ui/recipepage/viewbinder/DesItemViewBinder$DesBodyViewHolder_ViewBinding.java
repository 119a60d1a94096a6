/*
 * Links the tv_des field of a DesBodyViewHolder to the row's view with id tv_des and unlinks it on
 * unbind, so the field can be read only between those two calls.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class DesItemViewBinder$DesBodyViewHolder_ViewBinding implements Unbinder {
    private DesItemViewBinder.DesBodyViewHolder target;

    @UiThread
    public DesItemViewBinder$DesBodyViewHolder_ViewBinding(DesItemViewBinder.DesBodyViewHolder target, View source) {
        this.target = target;

        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        DesItemViewBinder.DesBodyViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_des = null;
    }
}
