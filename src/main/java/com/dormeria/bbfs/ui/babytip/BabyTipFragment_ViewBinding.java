/*
 * Binds a BabyTipFragment's tab strip, pager and search text view from a root view, and routes
 * clicks on the search view to the fragment's ClickSearch method through a debouncing listener.
 * The search view is also kept in tvSearchView so that unbind can remove the listener. unbind
 * clears all three fields and may run only once.
 */
package com.dormeria.bbfs.ui.babytip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.NestedViewPager;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

public class BabyTipFragment_ViewBinding implements Unbinder {
  private BabyTipFragment target;

  /**
   * Held only so unbind can reach the view that carries the click listener.
   */
  private View tvSearchView;

  @UiThread
  public BabyTipFragment_ViewBinding(final BabyTipFragment target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing from the root view or has the wrong view
    // type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NestedViewPager.class);
    View view;
    // Looked up untyped first so that one view can be cast into the field and also serve as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'ClickSearch'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved on,
    // which limits rapid repeated taps on the search box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyTipFragment target = this.target;
    // The target reference is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.tv_search = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls
    // ClickSearch after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
