/*
 * Robolectric tests of the daily-meal screen. The screen has a row of seven day tabs that starts
 * with today, with one TodayMealFragment page per tab. Each page loads its list when first shown,
 * shows a retry view after a failed load, and opens a recipe from a dish card. Each test starts
 * the server through AppTestSupport and sets a returning user whose birth date decides how many
 * meals a day has. The helpers at the end pull the tab labels, pages, adapter rows and meal titles
 * out of the view tree, so the checks read the screen as it is drawn.
 */
package com.dormeria.bbfs.ui.home;

import static com.dormeria.bbfs.AppTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.TodayMealBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.ui.home.todaymeal.TodayMealAcitivty;
import com.dormeria.bbfs.ui.home.todaymeal.page.TodayMealFragment;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TodayMealAcitivtyTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // The birth date is passed as the ISO text of a LocalDate 13 months back. For a baby of
        // this age, the first test expects three meals a day.
        AppTestSupport.returningUser(LocalDate.now().minusMonths(13).toString());
    }

    @Test
    public void weekTabsStartWithTodayAndEachPageListsItsThreeMeals() {
        TodayMealAcitivty meals = Robolectric.buildActivity(TodayMealAcitivty.class).setup().get();
        String[] week = meals.getResources().getStringArray(R.array.week_arr);
        // The tab layout's first child is the strip that holds one view per day, so its child
        // count is the number of tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) meals.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        assertEquals("今天", tabText(tabs, 0));
        // Tab i is labelled week[(today + i) % 7], which wraps round the week. For example, if
        // DateUtil.getWeek() returns 5, tab 1 shows week[6] and tab 6 shows week[11 % 7], which is
        // week[4].
        assertEquals(week[(DateUtil.getWeek() + 1) % 7], tabText(tabs, 1));
        assertEquals(week[(DateUtil.getWeek() + 6) % 7], tabText(tabs, 6));

        List<TodayMealFragment> pages = pages(meals);
        assertEquals(7, pages.size());
        List<Integer> firstDishes = new ArrayList<>();
        for (int day : new int[]{0, 1}) {
            // a page loads when it is first shown
            tabs.getChildAt(day).performClick();
            CommonAdapter adapter = adapter(pages.get(day));
            // waitFor polls until the adapter holds more than six rows, so the load has finished
            // rather than only the first rows having arrived.
            AppTestSupport.waitFor(() -> adapter.getItems().size() > 6);
            assertEquals(java.util.Arrays.asList("第一餐", "第二餐", "第三餐"), mealTitles(adapter));
            // Row 0 is the first meal's title row, so row 1 is a TodayMealBean dish. Its id stands
            // for that day's plan, and the assertion below compares it between today and tomorrow.
            firstDishes.add(((TodayMealBean) adapter.getItems().get(1)).getId());
        }
        // tomorrow's page asks for the next day's plan
        assertNotEquals(firstDishes.get(0), firstDishes.get(1));

        // The test goes back to today's tab so that its page is the one laid out and tapped below.
        tabs.getChildAt(0).performClick();
        RecyclerView rv = pages.get(0).getView().findViewById(R.id.rv_pages);
        // Laying out the activity makes the RecyclerView bind child views, so getChildAt(1) reads
        // the drawn dish row that matches adapter row 1.
        layout(meals);
        View dish = rv.getChildAt(1);
        String title = ((TextView) dish.findViewById(R.id.tv_bitTitle)).getText().toString();
        assertEquals(((TodayMealBean) adapter(pages.get(0)).getItems().get(1)).getTitle(), title);
        dish.findViewById(R.id.rl_card).performClick();
        // The started intent is read from the shadow activity, so RecipeNativeActivity itself is
        // never run.
        Intent detail = shadowOf(meals).getNextStartedActivity();
        assertEquals(RecipeNativeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("title"));
        // getIntExtra falls back to 0, so a positive id shows that the card put the dish id into
        // the intent.
        assertTrue(detail.getIntExtra("id", 0) > 0);
    }

    /** The server is down when the pages load: retry; once it is back, a tap on retry brings the meals. */
    @Test
    public void aFailedPageShowsRetryAndATapLoadsItAgain() {
        // The server is taken down before the activity is built, so the first page's initial load
        // fails.
        AppTestSupport.serverDown();
        TodayMealAcitivty meals = Robolectric.buildActivity(TodayMealAcitivty.class).setup().get();
        TodayMealFragment today = pages(meals).get(0);
        // retry(today) is null until the state view is added, which is why it is checked for null
        // before isShown is called.
        AppTestSupport.waitFor(() -> retry(today) != null && retry(today).isShown());

        AppTestSupport.startServer();
        // The server is back up, so this tap repeats the load, and this time it succeeds.
        retry(today).performClick();
        CommonAdapter adapter = adapter(today);
        AppTestSupport.waitFor(() -> adapter.getItems().size() > 6);
        assertEquals(3, mealTitles(adapter).size());
    }

    /** A toddler's day has four meals, each titled in order. */
    @Test
    public void aDayOfFourMealsTitlesEachInOrder() {
        // This user overrides the one set in setUp with a birth date three years back, which the
        // test expects to give four meals a day.
        AppTestSupport.returningUser(LocalDate.now().minusYears(3).toString());
        TodayMealAcitivty meals = Robolectric.buildActivity(TodayMealAcitivty.class).setup().get();
        CommonAdapter adapter = adapter(pages(meals).get(0));
        // Only the first rows are awaited; mealTitles then expects all four title rows to be
        // present.
        AppTestSupport.waitFor(() -> adapter.getItems().size() > 0);
        assertEquals(java.util.Arrays.asList("第一餐", "第二餐", "第三餐", "第四餐"), mealTitles(adapter));
    }

    private static String tabText(ViewGroup tabs, int i) {
        // Each tab view is a ViewGroup whose first child is the TextView carrying its label.
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /**
     * The TodayMealFragments are kept in the order the fragment manager returns them. The tests
     * treat index 0 as today and index 1 as tomorrow, so they depend on that order matching the
     * tab order.
     */
    private static List<TodayMealFragment> pages(TodayMealAcitivty meals) {
        List<TodayMealFragment> pages = new ArrayList<>();
        for (Fragment f : meals.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodayMealFragment) {
                pages.add((TodayMealFragment) f);
            }
        }
        return pages;
    }

    private static CommonAdapter adapter(TodayMealFragment page) {
        return (CommonAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_pages)).getAdapter();
    }

    /**
     * The titles of the TitleBean rows are collected in adapter order, and dish rows are skipped.
     * An empty adapter gives an empty list.
     */
    private static List<String> mealTitles(CommonAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Object row : adapter.getItems()) {
            if (row instanceof TitleBean) {
                titles.add(((TitleBean) row).getTitle());
            }
        }
        return titles;
    }

    /** The state view's "retry" text of the page, or null before it shows. */
    private static View retry(TodayMealFragment page) {
        // The view is matched by the exact retry text, so a change to that string in the layout or
        // resources would leave this returning null.
        return AppTestSupport.viewWithText(page.getView(), "加载失败，点击重试");
    }
}
