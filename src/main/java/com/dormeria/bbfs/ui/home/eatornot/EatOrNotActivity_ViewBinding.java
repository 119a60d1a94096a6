/*
 * Binds EatOrNotActivity's views and its two click handlers. The one-argument constructor uses the
 * window's decor view as the root to search. The two-argument one finds each view by id, stores it
 * in the activity's field, and wires iv_search to searchClick and back_iv to backClick through
 * debouncing listeners. Views that carry a listener are also kept here, so unbind can remove the
 * listeners after clearing the fields. Unbind works once; a second call throws.
 */
package com.dormeria.bbfs.ui.home.eatornot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class EatOrNotActivity_ViewBinding implements Unbinder {
  private EatOrNotActivity target;

  /**
   * Kept only so unbind can detach the search click listener.
   */
  private View ivSearchView;

  /**
   * back_iv has no field in the activity, so this reference is the only way to reach it and detach
   * its listener.
   */
  private View backIvView;

  @UiThread
  public EatOrNotActivity_ViewBinding(EatOrNotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatOrNotActivity_ViewBinding(final EatOrNotActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_smallTitle = Utils.findRequiredViewAsType(source, R.id.tv_smallTitle, "field 'tv_smallTitle'", TextView.class);
    target.tv_bitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bitTitle, "field 'tv_bitTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'searchClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls searchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    // These three are plain View lookups with no cast, so a view of any type with these ids is
    // accepted.
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EatOrNotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_smallTitle = null;
    target.tv_bitTitle = null;
    target.iv_search = null;
    target.search_tv = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.v_title_big_mask = null;
    target.appbar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
