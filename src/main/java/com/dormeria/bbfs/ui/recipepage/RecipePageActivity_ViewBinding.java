/*
 * Binds RecipePageActivity's views by resource id and wires five of them to the activity's click
 * handlers, keeping a reference to each clicked view so unbind can detach its listener. The
 * constructor must run after the activity's layout is set, because each required lookup fails if
 * its view is absent, and the quoted description in each call names the field or method in that
 * failure message. unbind clears every bound field and listener, so the bindings can be released
 * only once.
 */
package com.dormeria.bbfs.ui.recipepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.DrawableCenterTextView;

public class RecipePageActivity_ViewBinding implements Unbinder {
  private RecipePageActivity target;

  private View view2131296303;

  private View view2131296578;

  private View view2131296740;

  private View view2131296793;

  private View view2131296482;

  @UiThread
  public RecipePageActivity_ViewBinding(RecipePageActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipePageActivity_ViewBinding(final RecipePageActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131296303 = view;
    // The debouncing listener drops further clicks that arrive before the current click has been
    // handled, so a double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tv_recipeTitle = Utils.findRequiredViewAsType(source, R.id.tv_recipeTitle, "field 'tv_recipeTitle'", TextView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.webprogress, "field 'progressBarView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'reload_tv' and method 'onClickReload'");
    target.reload_tv = Utils.castView(view, R.id.reload_tv, "field 'reload_tv'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    target.ll_webFail = Utils.findRequiredViewAsType(source, R.id.ll_webFail, "field 'll_webFail'", LinearLayout.class);
    target.bottom_share = Utils.findRequiredViewAsType(source, R.id.bottom_share, "field 'bottom_share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", DrawableCenterTextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // shareClick and eatShareClick receive the clicked view, while the other handlers take no
        // arguments.
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'loveClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", DrawableCenterTextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'eatShareClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eatShareClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipePageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.back_iv = null;
    target.tv_recipeTitle = null;
    target.progressBarView = null;
    target.reload_tv = null;
    target.ll_webFail = null;
    target.bottom_share = null;
    target.tv_share = null;
    target.tv_collect = null;
    target.iv_share = null;

    // Detaching each listener drops its reference to the activity, which the inner classes
    // capture.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
