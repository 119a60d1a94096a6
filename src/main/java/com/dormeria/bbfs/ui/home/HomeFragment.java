/*
 * Drives the home tab: a swipeable stack of baby-tip cards, an optional action banner, a
 * horizontal today-meal strip shown only once the stored birth stamp passes the six-month check,
 * and a paged recipe list, all inside one NestedScrollView. initViewAndEvent wires the three
 * RecyclerViews and then fires the first presenter requests. The presenter answers through the
 * HomeContract.View callbacks, which fill the shared lists and adapters. The birth stamp kept in
 * timeStamp goes with every guide, recipe and meal request, and it is re-read when a BabyRefresh
 * event arrives, which clears and reloads the tips and recipes. Clicks open other screens or
 * switch tabs of the host MainFrameActivity.
 */
package com.dormeria.bbfs.ui.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseMvpFragment;
import com.common.util.DateUtil;
import com.common.util.ToastUtils;
import com.common.widget.adapter.DefaultAdapterWrapper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.bean.home.ActionBean;
import com.dormeria.bbfs.model.bean.home.BabyRefresh;
import com.dormeria.bbfs.model.bean.home.OptimizerTodayMeal;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.ui.home.adapter.RecommendAdapter;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.ui.recipelist.viewbinder.RecipeItemViewBinder;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.util.slide.ItemTouchHelperCallback;
import com.dormeria.bbfs.util.slide.OnSlideListener;
import com.dormeria.bbfs.util.slide.SlideLayoutManager;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.recycler_guide)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_tv)
    TextView search_tv;

    @BindView(R.id.action_sv)
    SimpleDraweeView action_sv;


    @BindView(R.id.tv_todayMeal_Title)
    TextView tv_todayMeal_Title;

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_birthDate)
    TextView tv_birthDate;

    @BindView(R.id.tv_recommendTitle)
    TextView tv_recommendTitle;

    @BindView(R.id.foodList_rv)
    RecyclerView foodList_rv;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rl_networkError)
    RelativeLayout rl_networkError;

    @BindView(R.id.rl_action)
    RelativeLayout rl_action;

    @BindView(R.id.rl_todaymeal)
    RelativeLayout rl_todaymeal;

    @BindView(R.id.recommend_rv)
    RecyclerView recommend_rv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.goTop_iv)
    ImageView goTop_iv;

    @BindView(R.id.tv_goCategory)
    TextView tv_goCategory;


    /**
     * Built over mRecyclerView together with mItemTouchHelper, so the card stack's layout and its
     * swipe handling share one helper.
     */
    private SlideLayoutManager mSlideLayoutManager;

    private ItemTouchHelper mItemTouchHelper;

    private ItemTouchHelperCallback mItemTouchHelperCallback;


    private MyAdapter mAdapter;

    /**
     * Backing list of the tip cards; this same instance is read by MyAdapter and handed to
     * mItemTouchHelperCallback, so the clears, appends and removals made here all act on the one
     * stack.
     */
    private List<BabyTip> mList = new ArrayList<>();
    /**
     * Backing list of mRecommendAdapter; updateTodayMeal refills it in place and never replaces
     * it, so the adapter keeps seeing it.
     */
    private List<OptimizerTodayMeal> mealList = new ArrayList<>();

    /**
     * Birth stamp as a string of whole seconds, read from preferences; every guide, recipe and
     * meal request to the presenter carries it.
     */
    private String timeStamp = null;
    /**
     * Link of the current banner, set by updateActionUI and opened by actionClick; while it is
     * null a banner tap opens nothing.
     */
    private String actionUrl = null;

    private CommonAdapter mCommonAdapter;

    /**
     * Twice the display height in pixels, set in initViewAndEvent; the scroll listener shows
     * goTop_iv once scrollY passes it and skips that check while it is still 0.
     */
    private static int ScreenHeight;

    private RecommendAdapter mRecommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and removed in onDestroy, so
        // onEvent(BabyRefresh) is delivered while the fragment exists and EventBus holds no
        // reference to it after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void initViewAndEvent() {

        // The fixed fallback keeps timeStamp from being null when no stamp was saved.
        timeStamp = SpUtils.getString(getActivity(), "birthStamp", "1533657600");
        Log.e("tag555", "timestmap = " + timeStamp);

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        // Only this value is used afterwards; with a 1920-pixel display it is 3840, the scroll
        // distance past which the go-top button appears.
        int height = metric.heightPixels * 2;   // 屏幕高度的两倍（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        ScreenHeight = height;
        mAdapter = new MyAdapter();
        // The adapter must be set before the callback is built, because the callback receives
        // mRecyclerView.getAdapter(); in the other order it would get null.
        mRecyclerView.setAdapter(mAdapter);
        mItemTouchHelperCallback = new ItemTouchHelperCallback<>(mRecyclerView.getAdapter(), mList);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mSlideLayoutManager = new SlideLayoutManager(mRecyclerView, mItemTouchHelper);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(mSlideLayoutManager);
        initListener();


        mRecommendAdapter = new RecommendAdapter(mealList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommend_rv.setAdapter(mRecommendAdapter);
        recommend_rv.setLayoutManager(layoutManager);

        recommend_rv.setHasFixedSize(true);
        // Turns off nested scrolling for the strip, so it does not take part in the outer
        // NestedScrollView's nested scrolling.
        recommend_rv.setNestedScrollingEnabled(false);
        recommend_rv.addItemDecoration(new RecommendMealDecoration());


        // Meals are requested only past the six-month check; below it the strip and its header are
        // hidden. If the check throws ParseException, nothing is requested and visibility stays as
        // the layout set it.
        try {
            if (DateUtil.isOverSixMonth(timeStamp)){
                // Whole days since birth by integer division: if now minus the stamp is 17,366,400
                // seconds, 17,366,400 / 86,400 gives 201.
                int days = (int) ((System.currentTimeMillis() / 1000 - Long.parseLong(timeStamp)) / (60 * 60 * 24));
                mPresenter.getTodayMeal(days);
                recommend_rv.setVisibility(View.VISIBLE);
                rl_todaymeal.setVisibility(View.VISIBLE);
            }else {
                recommend_rv.setVisibility(View.GONE);
                rl_todaymeal.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }




        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),1);
        foodList_rv.setLayoutManager(gridLayoutManager);
        // Lets the outer NestedScrollView scroll the recipe list with the rest of the page, which
        // is what makes that view's bottom check below the trigger for paging.
        foodList_rv.setNestedScrollingEnabled(false);

        mCommonAdapter = new CommonAdapter(0, 4);
        mCommonAdapter.register(RecipeBean.class,new RecipeItemViewBinder(2));

        // Paging is driven by the NestedScrollView listener below, so this callback only logs.
        mCommonAdapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                Log.e("tag333","onLoadMore----");
            }
        });
        mCommonAdapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                // a failed first page is loaded again, a failed further page asked for again
                if (mCommonAdapter.getItems().size() == 0) {
                    mPresenter.getRecipeList(timeStamp, HomePresenter.STATE_INITIAL);
                } else {
                    mPresenter.loadMore(timeStamp);
                }
            }
        });

        // Paging and the go-top button both follow the outer scroll view, since the lists inside
        // it do not scroll on their own.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height:
                // with a 5000-pixel child in an 1800-pixel view, loadMore fires at scrollY 3200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    mPresenter.loadMore(timeStamp);
                }
                if (ScreenHeight != 0){
                    if (scrollY > ScreenHeight){
                        goTop_iv.setVisibility(View.VISIBLE);
                    }else {
                        goTop_iv.setVisibility(View.GONE);
                    }
                }
            }
        });
        mCommonAdapter.setScrollSaveStrategyEnabled(true);
        foodList_rv.setAdapter(mCommonAdapter);

        // The first page and the tip cards are requested last, after every adapter and listener is
        // in place to receive the replies.
        mPresenter.getRecipeList(timeStamp, HomePresenter.STATE_INITIAL);

        // The first guide request and the network-error retry pass "home"; reloads from onClear,
        // BabyRefresh and the change button pass an empty string.
        mPresenter.getBabyGuide(timeStamp,"home");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Profile fields are re-read on every start, so values saved to preferences while another
        // screen was in front show on return; refreshClick also calls this method directly.
        avatar.setImageURI(SpUtils.getString(getActivity(), "babyHead", ""));
        tv_name.setText(SpUtils.getString(getActivity(), "babyName", "宝宝"));
        // The age text is computed from today's date and the stored birth date string, with a
        // fixed fallback when none is saved.
        tv_birthDate.setText(DateUtil.babyAge(DateUtil.getNowDate(), SpUtils.getString(getActivity(), "birthDate", "2018-08-08")));
        tv_todayMeal_Title.setText(SpUtils.getString(getActivity(), "babyName", "宝宝") + "的今日餐单");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics opens here and closes in onPause, so each visible period is
        // counted once.
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    @OnClick(R.id.goTop_iv)
    public void onGoTopClick() {
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }


    private void initListener() {
        // Only onClear does work: it asks the presenter for more tips, and the reply is appended
        // to mList by updateBabyGuide.
        mItemTouchHelperCallback.setOnSlideListener(new OnSlideListener() {
            @Override
            public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

            }

            @Override
            public void onSlided(RecyclerView.ViewHolder viewHolder, Object o, int direction) {
                int pos = viewHolder.getAdapterPosition();
            }

            @Override
            public void onClear() {
                mPresenter.getBabyGuide(timeStamp,"");
            }
        });

    }

    @Override
    public void onDataUpdated(Items items, int type) {
        switch (type) {
            case HomePresenter.STATE_INITIAL:
                // A first page replaces whatever the list showed before, as on a BabyRefresh
                // reload.
                mCommonAdapter.getItems().clear();
                mCommonAdapter.setItems(items);
                mCommonAdapter.notifyDataSetChanged();
                break;
            case HomePresenter.STATE_LOAD_MORE:
                // An empty further page marks the end: the footer switches to its no-more state
                // and nothing is appended.
                if (items.size() == 0){
                    mCommonAdapter.showNoMore();
                }else {
                    mCommonAdapter.addItems(items);
                    // 发送取消事件，结束当前触摸
                    foodList_rv.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    mCommonAdapter.loadMoreComplete();
                }
                break;

        }

    }

    @Override
    public void onTitleUpdate(String s) {
        tv_recommendTitle.setText(s);
    }

    /**
     * A failed further page and a failed first page go to separate footer states; the retry
     * listener set in initViewAndEvent tells them apart by whether the list is still empty.
     */
    @Override
    public void showLoadMoreError() {
        mCommonAdapter.showFailToLoadMore();
    }

    @Override
    public void showLoadFailed() {
        mCommonAdapter.showLoadFailed();
    }


    @Override
    public void updateActionUI(ActionBean actionBean) {
        Log.e("tag333", "actionbean url = " + actionBean.getImgurl());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the banner; otherwise
        // image, link and title are set together.
        if (!TextUtils.isEmpty(actionBean.getImgurl())) {
            rl_action.setVisibility(View.VISIBLE);
            action_sv.setImageURI(actionBean.getImgurl());
            actionUrl = actionBean.getLinkurl();
            tv_title.setText(actionBean.getTitle());
        } else {
            rl_action.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTodayMeal(List<OptimizerTodayMeal> optimizerTodayMeals) {

        Log.e("tag6666", "optimizerTodayMeals = update");

        // A null or empty reply hides the strip and its header, even after the six-month check has
        // shown them.
        if (optimizerTodayMeals == null ||optimizerTodayMeals.size() == 0){
            recommend_rv.setVisibility(View.GONE);
            rl_todaymeal.setVisibility(View.GONE);
        }else {
            // Filling mealList in place keeps it the same object given to mRecommendAdapter, so a
            // notify is enough to redraw.
            mealList.clear();
            mealList.addAll(optimizerTodayMeals);
            mRecommendAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A keyword reply is the point at which the page is shown and the error view hidden;
     * networkError does the reverse.
     */
    @Override
    public void updateHotKeyWord(String keyword) {
        search_tv.setText(keyword);
        nestedScrollView.setVisibility(View.VISIBLE);
        rl_networkError.setVisibility(View.GONE);
    }

    @Override
    public void updateBabyGuide(List<BabyTip> babyTips) {
        // Tips are appended, not replaced, so a reload after the stack runs low extends the
        // remaining cards; onEvent clears the list first when the birth stamp changes.
        mList.addAll(babyTips);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void networkError() {
        nestedScrollView.setVisibility(View.GONE);
        rl_networkError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.action_sv)
    public void actionClick(View v) {

        MobclickAgent.onEvent(getActivity(), "05");

        // The banner link goes to WebPageActivity under the "id" extra; nothing opens until
        // updateActionUI has stored a link.
        if (actionUrl != null) {
            Intent intent = new Intent(getActivity(), WebPageActivity.class);
            intent.putExtra("id", actionUrl);
            startActivity(intent);
        }
    }

    @OnClick(R.id.avatar)
    public void babyClick(View v) {
        startActivity(new Intent(getActivity(), BabyEditActivity.class));
    }

    @OnClick(R.id.rl_networkError)
    public void refreshClick(View v) {
        // Retrying after a network error repeats each first request made by initViewAndEvent,
        // including the six-month meal check, then reapplies the profile fields through onStart.
        mPresenter.loadData();

        try {
            if (DateUtil.isOverSixMonth(timeStamp)){
                int days = (int) ((System.currentTimeMillis() / 1000 - Long.parseLong(timeStamp)) / (60 * 60 * 24));
                mPresenter.getTodayMeal(days);
                recommend_rv.setVisibility(View.VISIBLE);
                rl_todaymeal.setVisibility(View.VISIBLE);
            }else {
                recommend_rv.setVisibility(View.GONE);
                rl_todaymeal.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mPresenter.getRecipeList(timeStamp, HomePresenter.STATE_INITIAL);
        mPresenter.getBabyGuide(timeStamp,"home");

        onStart();
    }

    /**
     * The casts here and in categoryClick require the host activity to be a MainFrameActivity.
     */
    @OnClick(R.id.rl_kitchen)
    public void babyKnowClick() {
        MobclickAgent.onEvent(getActivity(), "06");
        ((MainFrameActivity) getActivity()).setNavigationTab(MainFrameActivity.THIRD);
    }

    @OnClick(R.id.rl_caneat)
    public void eatOrNotClick() {
        MobclickAgent.onEvent(getActivity(), "07");
        startActivity(new Intent(getActivity(), EatOrNotActivity.class));
    }

    @OnClick(R.id.rl_fash)
    public void fashDishClick() {
        MobclickAgent.onEvent(getActivity(), "08");
        startActivity(new Intent(getActivity(), FashDishAcitivity.class));
    }

    @OnClick({R.id.rl_todaymeal,R.id.tv_goTodayMeal})
    public void todayMealClick() {
        MobclickAgent.onEvent(getActivity(), "011");
        startActivity(new Intent(getActivity(), TodayMealAcitivty.class));
    }

    @OnClick(R.id.search_tv)
    public void searchClick() {
        MobclickAgent.onEvent(getActivity(), "03");
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    @OnClick(R.id.tv_goCategory)
    public void categoryClick() {
        MobclickAgent.onEvent(getActivity(), "013");
        ((MainFrameActivity) getActivity()).setNavigationTab(MainFrameActivity.SECOND);
    }

    /**
     * Runs on the main thread because it changes views. It re-reads the birth stamp and redoes
     * everything that depends on it: the meal check, the tips and the first recipe page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BabyRefresh babyRefresh) {

        Log.e("tag666", "babyRefresh000000000000000000000");

        timeStamp = SpUtils.getString(getActivity(), "birthStamp", "1533657600");
        try {
            if (DateUtil.isOverSixMonth(timeStamp)){
                int days = (int) ((System.currentTimeMillis() / 1000 - Long.parseLong(timeStamp)) / (60 * 60 * 24));
                mPresenter.getTodayMeal(days);
                recommend_rv.setVisibility(View.VISIBLE);
                rl_todaymeal.setVisibility(View.VISIBLE);
            }else {
                recommend_rv.setVisibility(View.GONE);
                rl_todaymeal.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Old tips are cleared and the view notified before the new request, so cards for the
        // earlier stamp do not stay in front of the new ones that updateBabyGuide appends.
        if (mList != null){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        mPresenter.getBabyGuide(timeStamp,"");

        Log.e("tag999", "timestamp = " + timeStamp);
        mPresenter.getRecipeList(timeStamp, HomePresenter.STATE_INITIAL);
    }

    /**
     * Binds each BabyTip in mList to a card inflated from item_slide; the card and its description
     * both open the tip in RecipePageActivity, and the change button removes a card.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_slide, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            final BabyTip bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());


            // The cast requires the card layout's background to be a GradientDrawable; every card
            // gets the same fill colour.
            GradientDrawable gd = (GradientDrawable)holder.ll_card.getBackground();

            gd.setColor(getResources().getColor(R.color.slide_tip2));


            holder.read_number.setText(bean.getLoves() + "人已阅读");

            // The card and the description open the same page with identical extras: the tip id as
            // "sid", 0 as "id", the title, and 1 as "from".
            holder.ll_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RecipePageActivity.class);
                    intent.putExtra("sid", bean.getId());
                    intent.putExtra("id", 0);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("from", 1);
                    MobclickAgent.onEvent(getActivity(), "09");
                    getActivity().startActivity(intent);
                }
            });
            holder.tv_des.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), RecipePageActivity.class);
                    intent.putExtra("sid", bean.getId());
                    intent.putExtra("id", 0);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("from", 1);
                    MobclickAgent.onEvent(getActivity(), "09");
                    getActivity().startActivity(intent);

                }
            });

            holder.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(getActivity(), "010");


                    // With a single tip left it is kept and a toast shown instead, so this button
                    // never empties the stack.
                    if (mList != null && mList.size() == 1){
                        ToastUtils.showShortToast("没有更多了，稍后再来吧~");
                    }else {
                        if (mList != null && mList.size() > 0){
                            // Drops the tip at index 0 and redraws the whole stack.
                            mList.remove(0);
                        }
                        if(mRecyclerView.getAdapter() != null){
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                        // Once fewer than three remain, more are requested: with 3 tips, a tap
                        // leaves 2 and calls getBabyGuide, whose reply is appended.
                        if (mList.size() < 3){
                            mPresenter.getBabyGuide(timeStamp,"");
                        }

                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Views are looked up once per holder, so binding only sets text and listeners.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imgBg;

            TextView tvTitle;

            LinearLayout ll_card;

            TextView read_number;

            TextView tv_change;

            TextView tv_des;

            public ViewHolder(View itemView) {
                super(itemView);

                imgBg = itemView.findViewById(R.id.img_bg);
                tvTitle = itemView.findViewById(R.id.tv_title);
                ll_card = itemView.findViewById(R.id.ll_card);
                read_number = itemView.findViewById(R.id.read_number);
                tv_des = itemView.findViewById(R.id.tv_des);
                tv_change = itemView.findViewById(R.id.tv_change);
            }
        }
    }
}
