/*
 * Links the tab_al field of a TagBodyViewHolder to the row's AutoLinefeedLayout with id tab_al and
 * unlinks it on unbind, so the tag container can be used only between the two calls.
 */
package com.dormeria.bbfs.ui.recipepage.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.AutoLinefeedLayout;

public class TagItemViewBinder$TagBodyViewHolder_ViewBinding implements Unbinder {
    private TagItemViewBinder.TagBodyViewHolder target;

    @UiThread
    public TagItemViewBinder$TagBodyViewHolder_ViewBinding(TagItemViewBinder.TagBodyViewHolder target, View source) {
        this.target = target;

        target.tab_al = Utils.findRequiredViewAsType(source, R.id.tab_al, "field 'tab_al'", AutoLinefeedLayout.class);
    }

    @CallSuper
    public void unbind() {
        TagItemViewBinder.TagBodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes a second unbind throw above.
        this.target = null;

        target.tab_al = null;
    }
}
