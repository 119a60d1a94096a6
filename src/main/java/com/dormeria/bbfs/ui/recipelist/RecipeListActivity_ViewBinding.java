/*
 * Binds the recipe list screen's views to fields of a RecipeListActivity, wires its back button,
 * and undoes both on unbind. The one-argument constructor looks the views up under the activity's
 * window decor view, and the two-argument one does the work against any root view. Each lookup is
 * required, so a layout that lacks one of these ids fails at bind time with a message naming the
 * field.
 */
package com.dormeria.bbfs.ui.recipelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class RecipeListActivity_ViewBinding implements Unbinder {
  private RecipeListActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's back_iv field has
   * been nulled.
   */
  private View backIvView;

  @UiThread
  public RecipeListActivity_ViewBinding(RecipeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeListActivity_ViewBinding(final RecipeListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClickBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable has run on the main
    // thread, so a fast double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeListActivity target = this.target;
    // target is cleared before the fields, so unbind may run only once; a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.back_iv = null;
    target.appbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
