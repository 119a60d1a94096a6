/*
 * Binds MineFragment's views and click handlers to a layout root. The constructor looks up each
 * required view by id, fills the three annotated fields, and wires nine views to debounced
 * listeners that call the matching fragment methods. It keeps each of those views in a field so
 * that unbind can later remove its listener. unbind must run only once: it clears the fragment
 * fields and listeners, so nothing keeps the view tree reachable through the fragment, and a
 * second call throws.
 */
package com.dormeria.bbfs.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of the nine view fields is kept only so unbind can detach its listener.
   */
  private View view7f0801d8;

  private View view7f0801a2;

  private View view7f0801a5;

  private View view7f0801a6;

  private View view7f0801a7;

  private View view7f0801aa;

  private View view7f0801ac;

  private View view7f0801ad;

  private View view7f0801b7;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the lookup throws if the id is missing from the layout or the
    // view has another type, and the quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    // tv_share is both a field and a click target, so it is looked up once and the same view is
    // then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'ShareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view7f0801d8 = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap fires the fragment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShareClick(p0);
      }
    });
    // rl_login has no field in the fragment, so this lookup exists only to attach LoginClick.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'LoginClick'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'aboutClick'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about1, "method 'userProtocle'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about2, "method 'privacyClick'");
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby, "method 'babyeditClick'");
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.babyeditClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addsheep, "method 'addGroup'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addweibo, "method 'addWebo'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWebo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'settingClick'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local before nulling the field lets the fragment's fields still be
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tv_login = null;
    target.tv_share = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
  }
}
