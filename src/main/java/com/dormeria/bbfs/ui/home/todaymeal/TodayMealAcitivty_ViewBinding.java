/*
 * Binds TodayMealAcitivty's tab strip, nested view pager, toolbar, collapsing toolbar, app bar and
 * back button from the given root. Clicks on back_iv go to onClickBack with debouncing. The
 * one-argument constructor uses the activity's decor view as the root, so these views must already
 * be in the window or the required lookups throw. Unbind reverses the binding once: it clears the
 * six fields and the back listener, and a repeated call throws IllegalStateException.
 */
package com.dormeria.bbfs.ui.home.todaymeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.NestedViewPager;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

public class TodayMealAcitivty_ViewBinding implements Unbinder {
  private TodayMealAcitivty target;

  private View backIvView;

  @UiThread
  public TodayMealAcitivty_ViewBinding(TodayMealAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayMealAcitivty_ViewBinding(final TodayMealAcitivty target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NestedViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The back view is found with the plain lookup and then cast, so one reference both fills
    // back_iv and gets the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClickBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMealAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.back_iv = null;

    // back_iv was nulled above, so this separate reference is what still lets the listener be
    // removed.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
