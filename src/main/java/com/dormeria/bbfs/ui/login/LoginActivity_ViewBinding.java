/*
 * Connects LoginActivity's checkbox and two hint texts to its fields and wires six clickable views
 * to its handlers. tv_hint1 and tv_hint2 go to the two privacy handlers, iv_back to backClick, and
 * weibo_tv, qq_tv and weixin_ll all to onLoginClick, which receives the tapped view. Each listener
 * ignores quick repeats. The six clickable views are held here so unbind can detach their
 * listeners after nulling the three fields. After one unbind the target is gone, and a second call
 * throws.
 */
package com.dormeria.bbfs.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvHint1View;

  private View tvHint2View;

  private View ivBackView;

  /**
   * weibo_tv, qq_tv and weixin_ll have no activity fields; these references exist only to detach
   * their listeners.
   */
  private View weiboTvView;

  private View qqTvView;

  private View weixinLlView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The hint texts are both fields and click targets, so each is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_hint1, "field 'tv_hint1' and method 'onClickPrivacy'");
    target.tv_hint1 = Utils.castView(view, R.id.tv_hint1, "field 'tv_hint1'", TextView.class);
    tvHint1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint2, "field 'tv_hint2' and method 'onClickPrivacy2'");
    target.tv_hint2 = Utils.castView(view, R.id.tv_hint2, "field 'tv_hint2'", TextView.class);
    tvHint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_tv, "method 'onLoginClick'");
    weiboTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on; it is the only thing that differs among the three calls to
        // onLoginClick.
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "method 'onLoginClick'");
    qqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_ll, "method 'onLoginClick'");
    weixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;

    // Listeners are detached from every held view so none of them keeps the activity reachable.
    tvHint1View.setOnClickListener(null);
    tvHint1View = null;
    tvHint2View.setOnClickListener(null);
    tvHint2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    weiboTvView.setOnClickListener(null);
    weiboTvView = null;
    qqTvView.setOnClickListener(null);
    qqTvView = null;
    weixinLlView.setOnClickListener(null);
    weixinLlView = null;
  }
}
