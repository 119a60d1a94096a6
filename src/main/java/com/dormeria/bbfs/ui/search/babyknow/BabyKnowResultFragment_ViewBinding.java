/*
 * Binds the two views of BabyKnowResultFragment by id: the constructor looks up fl_content and
 * rv_pages in the given root and stores them, cast, in the fragment's fields, failing if either is
 * missing. unbind clears both fields and its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.dormeria.bbfs.ui.search.babyknow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class BabyKnowResultFragment_ViewBinding implements Unbinder {
  private BabyKnowResultFragment target;

  @UiThread
  public BabyKnowResultFragment_ViewBinding(BabyKnowResultFragment target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyKnowResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
