/*
 * Fills the fragment's three bound view fields by ID from the inflated layout, and each lookup
 * must find a view of the stated type. unbind clears those fields again, so the fragment drops its
 * view references.
 */
package com.dormeria.bbfs.ui.collect.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectPageFragment_ViewBinding implements Unbinder {
  private CollectPageFragment target;

  @UiThread
  public CollectPageFragment_ViewBinding(CollectPageFragment target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", SwipeMenuRecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
    target.rv_recommend = null;
  }
}
