/*
 * Connects WebPageActivity's reload_tv view to onClickReload through a debouncing listener, and
 * removes that listener in unbind, which throws if it runs a second time.
 */
package com.dormeria.bbfs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  private View reloadTvView;

  @UiThread
  public WebPageActivity_ViewBinding(WebPageActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPageActivity_ViewBinding(final WebPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reload_tv, "method 'onClickReload'");
    reloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener held.
    reloadTvView.setOnClickListener(null);
    reloadTvView = null;
  }
}
