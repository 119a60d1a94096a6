/*
 * Binds three views of the recipe search result fragment from the given root: a content frame, the
 * result list and the recommendation list. unbind nulls them again. Each lookup is required, so a
 * missing id fails at bind time with the field's name. Because target is cleared first, a second
 * unbind throws IllegalStateException.
 */
package com.dormeria.bbfs.ui.search.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class RecipeResultFragment_ViewBinding implements Unbinder {
  private RecipeResultFragment target;

  @UiThread
  public RecipeResultFragment_ViewBinding(RecipeResultFragment target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'rv_recommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
    target.rv_recommend = null;
  }
}
