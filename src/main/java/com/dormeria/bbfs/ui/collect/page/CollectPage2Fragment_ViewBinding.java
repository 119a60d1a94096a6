/*
 * Binds the two @BindView fields of CollectPage2Fragment to views in its inflated layout, and
 * clears them again on unbind.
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

public class CollectPage2Fragment_ViewBinding implements Unbinder {
  private CollectPage2Fragment target;

  @UiThread
  public CollectPage2Fragment_ViewBinding(CollectPage2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if fl_content or rv_pages is missing from the layout or has
    // another type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPage2Fragment target = this.target;
    // unbind may run only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
