/*
 * Finds the activity's list, back button and title views under a root view and stores them in the
 * activity's fields. It also wires clicks on the back and search views to onClickBack and
 * onClickSearch. The one-argument constructor uses the window's decor view as that root. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.dormeria.bbfs.ui.home.eatornot.eatornotlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class EatOrNotListActivity_ViewBinding implements Unbinder {
  private EatOrNotListActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on it.
   */
  private View backIvView;

  private View searchView;

  @UiThread
  public EatOrNotListActivity_ViewBinding(EatOrNotListActivity target) {
    // Every required view is looked up under the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatOrNotListActivity_ViewBinding(final EatOrNotListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClickBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tv_smallTitle = Utils.findRequiredViewAsType(source, R.id.tv_smallTitle, "field 'tv_smallTitle'", TextView.class);
    // The search icon gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EatOrNotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.mRecyclerView = null;
    target.back_iv = null;
    target.tv_smallTitle = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
