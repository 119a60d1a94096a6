/*
 * Binds TipPageFragment's two view fields to R.id.fl_content and R.id.rv_pages, found under the
 * given root view, and clears them on unbind. Utils.findRequiredViewAsType throws when a view is
 * missing or of the wrong type, and names the field in its message.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class TipPageFragment_ViewBinding implements Unbinder {
  private TipPageFragment target;

  @UiThread
  public TipPageFragment_ViewBinding(TipPageFragment target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipPageFragment target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer in use.
    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
