/*
 * Connects the fields of a RecipeBodyViewHolder to the views in its item layout, and disconnects
 * them again. The constructor looks up each view by id under the given root view and assigns it to
 * the holder. unbind clears the same eight fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.dormeria.bbfs.ui.recipelist.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class RecipeItemViewBinder$RecipeBodyViewHolder_ViewBinding implements Unbinder {
  private RecipeItemViewBinder.RecipeBodyViewHolder target;

  @UiThread
  public RecipeItemViewBinder$RecipeBodyViewHolder_ViewBinding(
      RecipeItemViewBinder.RecipeBodyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another class, so the layout must contain all eight ids with these view types.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", SimpleDraweeView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.bigTitle, "field 'bigTitle'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.collectNumber, "field 'collectNumber'", TextView.class);
    target.iv_isNotVideo = Utils.findRequiredViewAsType(source, R.id.iv_isNotVideo, "field 'iv_isNotVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeItemViewBinder.RecipeBodyViewHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the item views.
    target.iv_cover = null;
    target.card = null;
    target.bigTitle = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.collectNumber = null;
    target.iv_isNotVideo = null;
  }
}
