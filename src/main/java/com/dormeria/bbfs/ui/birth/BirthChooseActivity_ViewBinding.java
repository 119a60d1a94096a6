/*
 * ButterKnife binding for BirthChooseActivity. It finds the three LoopViews and the two TextViews
 * under source and assigns them to the activity's fields. It also wires debounced clicks from
 * tv_account to loginClick and from go_tv to goToMain. unbind clears the fields and removes both
 * listeners, and can run only once.
 */
package com.dormeria.bbfs.ui.birth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.pickview.LoopView;

public class BirthChooseActivity_ViewBinding implements Unbinder {
  private BirthChooseActivity target;

  /**
   * Keeps the tv_account view so unbind can remove its click listener after the field is cleared.
   */
  private View view2131296723;

  private View view2131296430;

  @UiThread
  public BirthChooseActivity_ViewBinding(BirthChooseActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthChooseActivity_ViewBinding(final BirthChooseActivity target, View source) {
    this.target = target;

    View view;
    target.picker_year = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'picker_year'", LoopView.class);
    target.picker_month = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'picker_month'", LoopView.class);
    target.picker_day = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'picker_day'", LoopView.class);
    // A single lookup supplies both the field and the click target; castView then checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'loginClick'");
    target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
    view2131296723 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, on top of the activity's own
    // two-second disable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_tv, "field 'go_tv' and method 'goToMain'");
    target.go_tv = Utils.castView(view, R.id.go_tv, "field 'go_tv'", TextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthChooseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker_year = null;
    target.picker_month = null;
    target.picker_day = null;
    target.tv_account = null;
    target.go_tv = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
