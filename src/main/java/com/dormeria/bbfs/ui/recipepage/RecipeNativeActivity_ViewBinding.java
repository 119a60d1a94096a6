/*
 * Connects RecipeNativeActivity to its layout: it finds each view by id and stores it in the
 * activity's fields. It wires the four clickable views to onClickBack, playClick, loveClick and
 * shareClick. unbind later clears those fields and listeners. A binding is meant to be unbound
 * exactly once.
 */
package com.dormeria.bbfs.ui.recipepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.widget.DrawableCenterTextView;

public class RecipeNativeActivity_ViewBinding implements Unbinder {
  private RecipeNativeActivity target;

  private View backIvView;

  private View ivPlayView;

  private View tvCollectView;

  private View tvShareView;

  @UiThread
  public RecipeNativeActivity_ViewBinding(RecipeNativeActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeNativeActivity_ViewBinding(final RecipeNativeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout and these fields must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClickBack'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, which keeps quick double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", SimpleDraweeView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'playClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'loveClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", DrawableCenterTextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", DrawableCenterTextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because shareClick anchors its popup to it.
        target.shareClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeNativeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.back_iv = null;
    target.iv_cover = null;
    target.player = null;
    target.iv_play = null;
    target.tv_collect = null;
    target.tv_share = null;

    // Removing the listeners stops the retained views from calling back into an unbound activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
