/*
 * Connects BabyEditActivity's fields and click handlers to views found under a root view. The
 * constructor looks up each required view and casts it into the activity's field. It keeps each
 * clickable view in one of the six numbered view fields and gives it a debouncing listener that
 * forwards to the matching activity method. unbind reverses this once: it clears the target, nulls
 * the activity's view fields and removes every listener it set, so it must follow construction and
 * cannot be repeated.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class BabyEditActivity_ViewBinding implements Unbinder {
  private BabyEditActivity target;

  private View view2131296457;

  private View view2131296733;

  private View view2131296792;

  private View view2131296787;

  private View view2131296788;

  private View view2131296589;

  @UiThread
  public BabyEditActivity_ViewBinding(BabyEditActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyEditActivity_ViewBinding(final BabyEditActivity target, View source) {
    this.target = target;

    View view;
    // The name field and sd_baby only get fields, with no click listener.
    target.et_babyName = Utils.findRequiredViewAsType(source, R.id.et_babyName, "field 'et_babyName'", EditText.class);
    // A missing view makes the lookup throw, and the text naming the field and method goes into
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'backClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296457 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthDate, "field 'tv_birthDate' and method 'birthdateChoose'");
    target.tv_birthDate = Utils.castView(view, R.id.tv_birthDate, "field 'tv_birthDate'", TextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdateChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'sexChoose'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tv_relation' and method 'relationChoose'");
    target.tv_relation = Utils.castView(view, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relationChoose(p0);
      }
    });
    target.sd_baby = Utils.findRequiredViewAsType(source, R.id.sd_baby, "field 'sd_baby'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'UploadBabyInfo'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UploadBabyInfo(p0);
      }
    });
    // rl_head gets no field; the activity sees it only through headChoose.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'headChoose'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headChoose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyEditActivity target = this.target;
    // A second unbind throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_babyName = null;
    target.iv_back = null;
    target.tv_birthDate = null;
    target.tv_sex = null;
    target.tv_relation = null;
    target.sd_baby = null;
    target.tv_save = null;

    // Listeners are removed so the views no longer reach the old activity through them.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
