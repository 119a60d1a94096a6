/*
 * Binds SearchHomeFragment's views: it looks up both word rows and the history header by id,
 * failing if any is missing or of another type. It wires the clear icon to clearHistory through a
 * click listener that drops rapid repeat taps. unbind undoes all of this and can run only once.
 */
package com.dormeria.bbfs.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.AutoLinefeedLayout;

public class SearchHomeFragment_ViewBinding implements Unbinder {
    private SearchHomeFragment target;

    /**
     * Kept so unbind can detach the listener from the clear icon.
     */
    private View ivClear;

    @UiThread
    public SearchHomeFragment_ViewBinding(final SearchHomeFragment target, View source) {
        this.target = target;

        target.alf_hotWords = Utils.findRequiredViewAsType(source, R.id.alf_hotWords, "field 'alf_hotWords'", AutoLinefeedLayout.class);
        target.alf_history = Utils.findRequiredViewAsType(source, R.id.alf_history, "field 'alf_history'", AutoLinefeedLayout.class);
        target.rl_his = Utils.findRequiredViewAsType(source, R.id.rl_his, "field 'rl_his'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clearHistory'");
        ivClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistory(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchHomeFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alf_hotWords = null;
        target.alf_history = null;
        target.rl_his = null;

        // Detaching the listener lets the icon stop holding the fragment through the anonymous
        // class.
        ivClear.setOnClickListener(null);
        ivClear = null;
    }
}
