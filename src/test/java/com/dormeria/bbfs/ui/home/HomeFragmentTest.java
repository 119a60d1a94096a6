/*
 * Drives the home tab of the main screen against the local server: the baby header, the search hot
 * word, the activity banner, the stacked tip cards with change and swipe, today's meals, paged
 * recommended recipes and their history, the go-top button, shortcuts and the network error page.
 * Each test stores a returning user whose birth date is some months before today, builds
 * MainFrameActivity, and keeps it and its HomeFragment in fields that the view helpers read.
 * Network results arrive asynchronously, so checks poll with AppTestSupport.waitFor, often laying
 * the activity out again inside the poll.
 */
package com.dormeria.bbfs.ui.home;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.BabyRefresh;
import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.event.LocalRefresh;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.mine.babyedit.BabyEditActivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.util.RealmHelper;
import com.dormeria.bbfs.util.SpUtils;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start in each test; view, text, front and scrollToBottom read these fields, so start
     * or open must run first.
     */
    private MainFrameActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void headerShowsTheBabyFromSpAndTapOpensBabyEdit() {
        // A birth date 13 months back is what the age text asserted below is computed from.
        AppTestSupport.returningUser(monthsAgo(13));
        SpUtils.putString(Utils.getContext(), "babyName", "豆豆");
        start(false);
        assertEquals("豆豆", text(R.id.tv_name));
        assertTrue(text(R.id.tv_birthDate).startsWith("1岁1个月"));
        assertEquals("豆豆的今日餐单", text(R.id.tv_todayMeal_Title));
        click(view(R.id.ll_baby));
        assertStarted(main, BabyEditActivity.class);
    }

    @Test
    public void hotWordFillsTheSearchBoxAndOpensSearchFrom3() {
        open(monthsAgo(13), true);
        // The hot word comes from the server; App keeps the list, and the first entry's keywords
        // fill the search box.
        AppTestSupport.waitFor(() -> "南瓜".equals(text(R.id.search_tv)));
        assertEquals("南瓜", App.getInstance().getHotWords().get(0).getKeywords());
        click(view(R.id.search_tv));
        // Search opened from home carries from=3.
        assertEquals(3, assertStarted(main, SearchActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void activityBannerOpensItsLinkInAWebPage() {
        open(monthsAgo(13), true);
        AppTestSupport.waitFor(() -> view(R.id.rl_action).getVisibility() == View.VISIBLE);
        assertEquals("宝宝辅食打卡月", text(R.id.tv_title));
        click(view(R.id.action_sv));
        // The banner's link travels to the web page activity under the id extra.
        assertTrue(assertStarted(main, WebPageActivity.class).getStringExtra("id").endsWith("/page/activity/1"));
    }

    @Test
    public void changeShowsTheNextTipAndFetchesMoreBelowThree() {
        RecyclerView cards = open(monthsAgo(13), true).findViewById(R.id.recycler_guide);
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
        // Read before the change from position 1, the card behind the front one.
        String second = frontCardTitle(cards, 1);
        clickChange(cards);
        assertEquals(second, frontCardTitle(cards, 0));
        clickChange(cards);
        clickChange(cards);
        // 2 left: a batch of 5 more is asked for
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 7);
    }

    @Test
    public void swipingCardsAwayLeavesOneThenChangeShowsTheToastAndClearingRefills() {
        RecyclerView cards = open(monthsAgo(13), true).findViewById(R.id.recycler_guide);
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
        // Each swipe removes the front card, so the count goes 5, 4, 3, 2, 1.
        for (int left = 4; left >= 1; left--) {
            swipeFrontCard(cards);
            assertEquals(left, cards.getAdapter().getItemCount());
        }
        // With one card left, change has nothing new to show: a toast appears and the count stays
        // 1.
        clickChange(cards);
        assertEquals("没有更多了，稍后再来吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards.getAdapter().getItemCount());
        // the last card swiped away clears the stack, and a fresh batch comes
        swipeFrontCard(cards);
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
    }

    @Test
    public void tipCardTapOpensTheWebDetailFrom1WithTheTipId() {
        RecyclerView cards = open(monthsAgo(13), true).findViewById(R.id.recycler_guide);
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
        String title = frontCardTitle(cards, 0);
        // Taps ll_card, the card's body, not its change button.
        front(cards).findViewById(R.id.ll_card).performClick();
        Intent detail = assertStarted(main, RecipePageActivity.class);
        assertEquals(1, detail.getIntExtra("from", 0));
        assertEquals(title, detail.getStringExtra("title"));
        // The tip's id travels under sid.
        assertTrue(detail.getIntExtra("sid", 0) > 0);
    }

    @Test
    public void babyOverSixMonthsHasTodaysMealsThatOpenTheMealPage() {
        RecyclerView meals = open(monthsAgo(13), true).findViewById(R.id.recommend_rv);
        // A baby over six months gets three meals.
        AppTestSupport.waitFor(() -> meals.getAdapter().getItemCount() == 3);
        layout(main);
        View first = meals.getChildAt(0);
        assertTrue(((TextView) first.findViewById(R.id.tip_1)).getText().toString().startsWith("第1餐·"));
        assertTrue(((TextView) first.findViewById(R.id.title_meal)).getText().length() > 0);
        first.findViewById(R.id.rl_meal).performClick();
        // The meal row starts its activity from the application context, so the application's
        // shadow records it; the today's meal header starts it from the activity.
        assertStarted(main.getApplication(), TodayMealAcitivty.class);
        click(view(R.id.rl_todaymeal));
        assertStarted(main, TodayMealAcitivty.class);
    }

    @Test
    public void babyUnderSixMonthsHasNoMealsAndBabyRefreshReloadsForTheNewBirthDate() {
        RecyclerView cards = open(monthsAgo(3), true).findViewById(R.id.recycler_guide);
        // A baby of three months gets this title, with no meal sections.
        AppTestSupport.waitFor(() -> "3个月宝宝推荐".equals(text(R.id.tv_recommendTitle)));
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
        String tipForThreeMonths = frontCardTitle(cards, 0);
        assertEquals(View.GONE, view(R.id.rl_todaymeal).getVisibility());
        assertEquals(View.GONE, view(R.id.recommend_rv).getVisibility());

        // Stores a new birth date; the BabyRefresh post then makes the tab reload for the new age.
        AppTestSupport.returningUser(monthsAgo(13));
        EventBus.getDefault().post(new BabyRefresh());
        AppTestSupport.waitFor(() -> "1岁1个月宝宝推荐".equals(text(R.id.tv_recommendTitle)));
        RecyclerView meals = (RecyclerView) view(R.id.recommend_rv);
        AppTestSupport.waitFor(() -> meals.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, view(R.id.rl_todaymeal).getVisibility());
        // the cards were cleared and refilled with tips for the new age
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5);
        assertNotEquals(tipForThreeMonths, frontCardTitle(cards, 0));
    }

    @Test
    public void recommendedRecipesLoadMorePageByPageThenNoMore() {
        RecyclerView recipes = open(monthsAgo(13), true).findViewById(R.id.foodList_rv);
        CommonAdapter adapter = (CommonAdapter) recipes.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // 44 recipes for a baby of 13 months: pages of 10, 10, 10, 10, 4, then an empty one
        for (int expected : new int[]{20, 30, 40, 44}) {
            // Each scroll to the bottom asks for one more page.
            scrollToBottom();
            AppTestSupport.waitFor(() -> adapter.getItems().size() == expected);
        }
        scrollToBottom();
        AppTestSupport.waitFor(() -> {
            layout(main);
            // The footer is the last child and a plain TextView, not a recipe row.
            View footer = recipes.getChildAt(recipes.getChildCount() - 1);
            return footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
        });
        assertEquals(44, adapter.getItems().size());
    }

    @Test
    public void recipeTapKeepsItInHistoryPostsLocalRefreshAndOpensTheDetail() {
        RecyclerView recipes = open(monthsAgo(13), true).findViewById(R.id.foodList_rv);
        CommonAdapter adapter = (CommonAdapter) recipes.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        layout(main);
        // Registered only around the click so that the count covers this tap's LocalRefresh posts
        // alone; unregistering in finally keeps a failed click from leaving the counter on the
        // default bus for later tests.
        LocalRefreshCounter counter = new LocalRefreshCounter();
        EventBus.getDefault().register(counter);
        try {
            recipes.getChildAt(0).findViewById(R.id.card).performClick();
        } finally {
            EventBus.getDefault().unregister(counter);
        }
        Intent detail = assertStarted(main, RecipeNativeActivity.class);
        assertEquals(1, counter.count);
        // The tap writes the recipe into the local Realm history, whose title must match the one
        // sent to the detail.
        List<RecipeBeanLocal> history = RealmHelper.getInstance().getRecipesInfoAll();
        assertEquals(1, history.size());
        assertEquals(detail.getStringExtra("title"), history.get(0).getTitle());
    }

    @Test
    public void goTopShowsAfterTwoScreensAndScrollsBackToTheTop() {
        RecyclerView recipes = open(monthsAgo(13), true).findViewById(R.id.foodList_rv);
        CommonAdapter adapter = (CommonAdapter) recipes.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        NestedScrollView scroll = (NestedScrollView) view(R.id.nestedScrollView);
        layout(main);
        // past two screen heights
        scroll.scrollTo(0, 2 * main.getResources().getDisplayMetrics().heightPixels + 10);
        assertEquals(View.VISIBLE, view(R.id.goTop_iv).getVisibility());
        click(view(R.id.goTop_iv));
        AppTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // what each drawn frame does while the scroll animates
            scroll.computeScroll();
            return scroll.getScrollY() == 0;
        });
        // Back at the top, the button is hidden again.
        assertEquals(View.GONE, view(R.id.goTop_iv).getVisibility());
    }

    @Test
    public void shortcutsOpenKnowledgeEatOrNotQuickDishesAndCategory() {
        open(monthsAgo(13), false);
        click(view(R.id.tv_eatOrNot));
        assertStarted(main, EatOrNotActivity.class);
        click(view(R.id.tv_fastDish));
        assertStarted(main, FashDishAcitivity.class);
        click(view(R.id.tv_babyKnow));
        // Knowledge and category switch tabs of the main screen instead of starting activities, so
        // the check looks at which fragment is not hidden.
        assertTrue(shownTab() instanceof com.dormeria.bbfs.ui.babytip.BabyTipFragment);
        click(view(R.id.tv_goCategory));
        assertTrue(shownTab() instanceof com.dormeria.bbfs.ui.category.CategoryFragment);
    }

    /** The server down: the error page; the server back: retry brings the content back. */
    @Test
    public void serverDownShowsTheErrorPageAndRetryBringsTheContentBack() {
        // Down before the activity is built, so the tab's first load fails.
        AppTestSupport.serverDown();
        open(monthsAgo(13), false);
        AppTestSupport.waitFor(() -> view(R.id.rl_networkError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.nestedScrollView).getVisibility());

        AppTestSupport.startServer();
        // Tapping the error page retries the load.
        click(view(R.id.rl_networkError));
        AppTestSupport.waitFor(() -> "南瓜".equals(text(R.id.search_tv)));
        assertEquals(View.VISIBLE, view(R.id.nestedScrollView).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_networkError).getVisibility());
        CommonAdapter adapter = (CommonAdapter) ((RecyclerView) view(R.id.foodList_rv)).getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
    }

    /** A BabyRefresh with the server down: the old cards go, and the recipe list offers a retry. */
    @Test
    public void aFailedBabyRefreshClearsTheCardsAndShowsTheRecipesFailed() {
        RecyclerView cards = open(monthsAgo(13), true).findViewById(R.id.recycler_guide);
        RecyclerView recipes = (RecyclerView) view(R.id.foodList_rv);
        CommonAdapter adapter = (CommonAdapter) recipes.getAdapter();
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 5 && adapter.getItems().size() == 10);
        layout(main);
        // Down only after the first cards and recipes have loaded, so just the refresh fails.
        AppTestSupport.serverDown();
        EventBus.getDefault().post(new BabyRefresh());
        AppTestSupport.waitFor(() -> {
            layout(main);
            return "加载失败，点击重试".equals(AppTestSupport.lastRowText(recipes));
        });
        // No card views remain once the refresh has failed.
        assertEquals(0, cards.getChildCount());
    }

    // ---------------------------------------------------------------- helpers

    public static class LocalRefreshCounter {
        /**
         * Raised on the posting thread and read only after the counter is unregistered.
         */
        int count;

        @Subscribe
        public void onEvent(LocalRefresh event) {
            count++;
        }
    }

    private static String monthsAgo(int months) {
        // Gives ISO yyyy-MM-dd text, like the fixed dates in the other tests; minusMonths clamps
        // to the month's last day, so 31 March minus one month gives 28 or 29 February.
        return LocalDate.now().minusMonths(months).toString();
    }

    /** A returning user with this birth date opens the main screen; the home tab's view. */
    private View open(String birthDate, boolean laidOut) {
        AppTestSupport.returningUser(birthDate);
        return start(laidOut);
    }

    private View start(boolean laidOut) {
        main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        home = AppTestSupport.fragment(main, HomeFragment.class);
        // Rows of the lists and cards exist only after a layout pass; tests that only click skip
        // it.
        if (laidOut) {
            layout(main);
        }
        return home.getView();
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void scrollToBottom() {
        layout(main);
        NestedScrollView scroll = (NestedScrollView) view(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    private static Intent assertStarted(Context from, Class<?> expected) {
        Intent next = shadowOf((ContextWrapper) from).getNextStartedActivity();
        // A missing start compares null with the expected name, so it fails as an assertion and
        // not as a NullPointerException.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private Fragment shownTab() {
        // The first fragment that is not hidden counts as the shown tab; null if every fragment is
        // hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The front card is position 0; it is laid out last, on top. */
    private View front(RecyclerView cards) {
        layout(main);
        // findViewByPosition depends on the fresh layout above and returns null for a position
        // that is not laid out.
        return cards.getLayoutManager().findViewByPosition(0);
    }

    private String frontCardTitle(RecyclerView cards, int position) {
        layout(main);
        return ((TextView) cards.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_title))
                .getText().toString();
    }

    private void clickChange(RecyclerView cards) {
        click(front(cards).findViewById(R.id.tv_change));
    }

    /** A finger drags the front card to the right, past half the width, and lets go. */
    private void swipeFrontCard(RecyclerView cards) {
        View card = front(cards);
        // Starts at the card's centre; ten moves of 80 px every 16 ms reach x + 800, where the
        // finger lifts at 200 ms.
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * 80, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + 800, y, 0));
        // Twenty 100 ms steps give two seconds for any animation after the release, with a layout
        // after each so the stack updates.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout(main);
        }
    }
}
