/*
 * Binds the home fragment's views and click handlers from an inflated layout, and undoes that in
 * unbind. The constructor looks up each required id under source, stores typed views into the
 * fragment's fields, and attaches debouncing click listeners that call the fragment's handler
 * methods. Every view that gets a listener is also kept in a field of this object. unbind must run
 * once, after the constructor, and it clears both the fragment's view fields and those listeners,
 * so neither side keeps the other reachable.
 */
package com.dormeria.bbfs.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null and uses that null to detect a
   * second call.
   */
  private HomeFragment target;

  /**
   * Each View field here holds a view that got a click listener, so unbind can remove it. Four of
   * them (ll_baby, tv_babyKnow, tv_eatOrNot, tv_fastDish) have no field on the fragment and are
   * reachable only from here.
   */
  private View recommendRvView;

  private View goTopIvView;

  private View tvGoCategoryView;

  private View actionSvView;

  private View searchTvView;

  private View rlNetworkErrorView;

  private View rlTodaymealView;

  private View llBabyView;

  private View tvBabyKnowView;

  private View tvEatOrNotView;

  private View tvFastDishView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source. It also fails when the view is of another class, so a layout mismatch
    // shows up here rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_guide, "field 'mRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once and then cast into the field
    // with castView, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.recommend_rv, "field 'recommend_rv' and method 'todayMealClick'");
    target.recommend_rv = Utils.castView(view, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
    recommendRvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. The anonymous class
    // captures the final target, which is why unbind later removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayMealClick();
      }
    });
    target.foodList_rv = Utils.findRequiredViewAsType(source, R.id.foodList_rv, "field 'foodList_rv'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.goTop_iv, "field 'goTop_iv' and method 'onGoTopClick'");
    target.goTop_iv = Utils.castView(view, R.id.goTop_iv, "field 'goTop_iv'", ImageView.class);
    goTopIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoTopClick();
      }
    });
    target.tv_birthDate = Utils.findRequiredViewAsType(source, R.id.tv_birthDate, "field 'tv_birthDate'", TextView.class);
    target.tv_recommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tv_recommendTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goCategory, "field 'tv_goCategory' and method 'categoryClick'");
    target.tv_goCategory = Utils.castView(view, R.id.tv_goCategory, "field 'tv_goCategory'", TextView.class);
    tvGoCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick();
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_sv, "field 'action_sv' and method 'actionClick'");
    target.action_sv = Utils.castView(view, R.id.action_sv, "field 'action_sv'", SimpleDraweeView.class);
    actionSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // actionClick, refreshClick and babyClick receive the clicked view; the other handlers
        // take no arguments.
        target.actionClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_todayMeal_Title = Utils.findRequiredViewAsType(source, R.id.tv_todayMeal_Title, "field 'tv_todayMeal_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'searchClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_networkError, "field 'rl_networkError' and method 'refreshClick'");
    target.rl_networkError = Utils.castView(view, R.id.rl_networkError, "field 'rl_networkError'", RelativeLayout.class);
    rlNetworkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshClick(p0);
      }
    });
    // rl_todaymeal and recommend_rv both call todayMealClick, so a tap on either runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_todaymeal, "field 'rl_todaymeal' and method 'todayMealClick'");
    target.rl_todaymeal = Utils.castView(view, R.id.rl_todaymeal, "field 'rl_todaymeal'", RelativeLayout.class);
    rlTodaymealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todayMealClick();
      }
    });
    target.rl_action = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rl_action'", RelativeLayout.class);
    // This view is bound for its click only: the description names just the method, and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_baby, "method 'babyClick'");
    llBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.babyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_babyKnow, "method 'babyKnowClick'");
    tvBabyKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.babyKnowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eatOrNot, "method 'eatOrNotClick'");
    tvEatOrNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eatOrNotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fastDish, "method 'fashDishClick'");
    tvFastDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fashDishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of running on fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the old view tree
    // after unbinding.
    target.mRecyclerView = null;
    target.recommend_rv = null;
    target.foodList_rv = null;
    target.nestedScrollView = null;
    target.goTop_iv = null;
    target.tv_birthDate = null;
    target.tv_recommendTitle = null;
    target.tv_goCategory = null;
    target.avatar = null;
    target.tv_name = null;
    target.action_sv = null;
    target.tv_title = null;
    target.tv_todayMeal_Title = null;
    target.search_tv = null;
    target.rl_networkError = null;
    target.rl_todaymeal = null;
    target.rl_action = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener held. Nulling the field then releases the view from this object.
    recommendRvView.setOnClickListener(null);
    recommendRvView = null;
    goTopIvView.setOnClickListener(null);
    goTopIvView = null;
    tvGoCategoryView.setOnClickListener(null);
    tvGoCategoryView = null;
    actionSvView.setOnClickListener(null);
    actionSvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    rlNetworkErrorView.setOnClickListener(null);
    rlNetworkErrorView = null;
    rlTodaymealView.setOnClickListener(null);
    rlTodaymealView = null;
    llBabyView.setOnClickListener(null);
    llBabyView = null;
    tvBabyKnowView.setOnClickListener(null);
    tvBabyKnowView = null;
    tvEatOrNotView.setOnClickListener(null);
    tvEatOrNotView = null;
    tvFastDishView.setOnClickListener(null);
    tvFastDishView = null;
  }
}
