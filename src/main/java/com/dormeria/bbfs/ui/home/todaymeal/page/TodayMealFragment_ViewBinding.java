/*
 * Looks up the fragment's frame and list views by id in the given root and assigns them to its
 * fields. unbind nulls those fields and refuses to run twice.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class TodayMealFragment_ViewBinding implements Unbinder {
  private TodayMealFragment target;

  @UiThread
  public TodayMealFragment_ViewBinding(TodayMealFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view is of another type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
