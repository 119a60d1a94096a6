/*
 * Stores MainFrameActivity's bottom navigation bar in its field and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must be set first
 * or the required lookup throws.
 */
package com.dormeria.bbfs.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.util.bottomnavigation.BottomNavigationBar;

public class MainFrameActivity_ViewBinding implements Unbinder {
  private MainFrameActivity target;

  @UiThread
  public MainFrameActivity_ViewBinding(MainFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFrameActivity_ViewBinding(MainFrameActivity target, View source) {
    this.target = target;

    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFrameActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationBar = null;
  }
}
