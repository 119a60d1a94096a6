/*
 * Robolectric tests that drive the search screen end to end against the server that AppTestSupport
 * starts. They cover the hot-word and history chips, the three result tabs and their red dots,
 * paging, fallback recommendations, retry after a failed load, and back navigation. Nearly every
 * test uses the same helper chain. type() submits a word and waits for a visible
 * SearchResultFragment. results() finds that fragment, tab() finds one of its child pages by class
 * and lays out its list, and rows() counts that list's items. Results arrive asynchronously, so
 * checks poll through AppTestSupport.waitFor instead of asserting at once.
 */
package com.dormeria.bbfs.ui.search;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.layoutAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dormeria.bbfs.App;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.model.bean.search.EmptySearch;
import com.dormeria.bbfs.model.bean.search.HotWord;
import com.dormeria.bbfs.model.bean.search.SearchKey;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.ui.search.babyknow.BabyKnowResultFragment;
import com.dormeria.bbfs.ui.search.eatornot.EatOrNotFragment;
import com.dormeria.bbfs.ui.search.recipe.RecipeResultFragment;
import com.dormeria.bbfs.util.RealmHelper;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;
import com.dormeria.bbfs.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // setUp runs before every test, so each test starts with the server up and the user set up
        // as returning, with three hot words already in App.
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
        // as the home tab leaves them
        List<HotWord> hot = new ArrayList<>();
        for (String word : new String[]{"南瓜", "鸡蛋", "粥"}) {
            HotWord h = new HotWord();
            h.setKeywords(word);
            hot.add(h);
        }
        // Only three hot words are stored here; the first test waits for the home tab's fetch to
        // replace them with the server's eight.
        App.getInstance().setHotWords(hot);
    }

    private static SearchActivity open(int from) {
        // The "from" extra picks the result tab shown first: open(1) starts on tab 1 (articles)
        // and open(2) on tab 2 (foods), as the tests assert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void type(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.search_et);
        box.setText(word);
        // IME_ACTION_SEARCH submits the box the way the keyboard's search key does. The wait
        // requires a laid-out result fragment, so later child-fragment lookups find views.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> results(search) != null && results(search).getView() != null);
    }

    private static List<String> chips(SearchActivity search, int id) {
        List<String> words = new ArrayList<>();
        ViewGroup chips = search.findViewById(id);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Each chip is a child of the flow layout with its word in tv_word, and children are
            // read in display order.
            words.add(((TextView) chips.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return words;
    }

    private static List<String> history() {
        List<String> words = new ArrayList<>();
        // Reads the stored history straight from Realm, so tests can compare storage with what the
        // chips show.
        for (SearchKey key : RealmHelper.getInstance().getSearchHistoryListAll()) {
            words.add(key.getSearchKey());
        }
        return words;
    }

    private static SearchResultFragment results(SearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // The visibility filter makes null mean "the home view is showing", which is how the
            // tests detect that back left the results.
            if (f instanceof SearchResultFragment && f.isVisible()) {
                return (SearchResultFragment) f;
            }
        }
        return null;
    }

    /** The list of result tab `tab` with every row laid out (the footer then asks for the next page). */
    private static RecyclerView tab(SearchActivity search, int tab, int rvId) {
        // Tab index 0, 1 and 2 map to the recipe, article and food pages in that order.
        Class<?> page = new Class<?>[]{RecipeResultFragment.class, BabyKnowResultFragment.class, EatOrNotFragment.class}[tab];
        RecyclerView rv = null;
        for (Fragment f : results(search).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                rv = f.getView().findViewById(rvId);
            }
        }
        layoutAll(rv);
        return rv;
    }

    private static int rows(SearchActivity search, int tab, int rvId) {
        // Counts adapter items rather than laid-out children; CommonAdapterTest shows that
        // getItems excludes the load-more footer.
        return ((CommonAdapter) tab(search, tab, rvId).getAdapter()).getItems().size();
    }

    private static ViewGroup tabs(SearchActivity search) {
        // The SlidingTabLayout's first child is the strip that holds one view per tab, in tab
        // order.
        return (ViewGroup) ((ViewGroup) results(search).getView().findViewById(R.id.tab_layout)).getChildAt(0);
    }

    /** Which of the three tabs show a red dot. */
    private static String dots(SearchActivity search) {
        ViewGroup tabs = tabs(search);
        String dots = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Child 1 of each tab view is taken as its dot. For example, "0-2" means dots on
            // recipes and foods but none on articles.
            dots += ((ViewGroup) tabs.getChildAt(i)).getChildAt(1).getVisibility() == View.VISIBLE ? i : "-";
        }
        return dots;
    }

    @Test
    public void homeShowsHotWordsAndHistoryNewestFirstAChipSearchesAndClearEmptiesIt() {
        // Times 1000 and 2000 make 米粉 the newer entry, so it is expected first in the chips.
        RealmHelper.getInstance().insertSearchHistory(new SearchKey("苹果", 1000L));
        RealmHelper.getInstance().insertSearchHistory(new SearchKey("米粉", 2000L));
        // from the home tab, which fetches the hot words
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        // Eight hot words means the home tab's fetch has replaced the three from setUp.
        AppTestSupport.waitFor(() -> App.getInstance().getHotWords().size() == 8);
        click(main.findViewById(R.id.search_tv));
        SearchActivity search = AppTestSupport.follow(main, SearchActivity.class);
        assertEquals("[南瓜, 鸡蛋, 米粉, 便秘, 补铁, 苹果, 辅食, 粥]", chips(search, R.id.alf_hotWords).toString());
        assertEquals("[米粉, 苹果]", chips(search, R.id.alf_history).toString());

        ((ViewGroup) search.findViewById(R.id.alf_history)).getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> results(search) != null);
        assertEquals("苹果", ((EditText) search.findViewById(R.id.search_et)).getText().toString());
        click(search.findViewById(R.id.back_iv));
        AppTestSupport.waitFor(() -> results(search) == null);
        // Searching 苹果 stored it again with a newer time, so returning to the home view shows it
        // ahead of 米粉.
        assertEquals("[苹果, 米粉]", chips(search, R.id.alf_history).toString());

        // Clearing hides the whole history block and also empties the stored history.
        click(search.findViewById(R.id.iv_clear));
        assertEquals(View.GONE, search.findViewById(R.id.rl_his).getVisibility());
        assertTrue(history().isEmpty());
    }

    @Test
    public void typedWordIsKeptOnceNewestFirstUpTo29AndTheEmptyBoxSearchesTheHint() {
        // Stores 29 words, 词0 to 词28, at times 1000 to 1028, so the history is already full.
        for (int i = 0; i < 29; i++) {
            RealmHelper.getInstance().insertSearchHistory(new SearchKey("词" + i, 1000L + i));
        }
        SearchActivity search = open(3);
        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the assertion after the search proves that searching
        // hides it.
        imm.showSoftInput(search.findViewById(R.id.search_et), 0);
        type(search, "泥");
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The 30th word pushed out the oldest entry, 词0, so the count stays at 29 and 泥 is first.
        assertEquals(29, history().size());
        assertEquals("泥", history().get(0));
        assertFalse(history().contains("词0"));
        assertEquals("泥", chips(search, R.id.alf_history).get(0));
        AppTestSupport.waitFor(() -> rows(search, 0, R.id.mRecyclerView) == 14);

        // Back closes the results before the empty search is tried from the home view.
        search.onBackPressedSupport();
        ((EditText) search.findViewById(R.id.search_et)).setText("");
        // With the box empty, the search uses the first hot word, 南瓜, puts it in the box and
        // stores it as the newest history entry.
        type(search, "");
        assertEquals("南瓜", ((EditText) search.findViewById(R.id.search_et)).getText().toString());
        assertEquals("[南瓜, 泥]", history().subList(0, 2).toString());
        AppTestSupport.waitFor(() -> rows(search, 0, R.id.mRecyclerView) == 3);
    }

    @Test
    public void resultTabsStartByFromShowDotsAndANoResultWordFallsBackToRecommendations() {
        // "蛋": 7 recipes, no article, 2 foods; opened from the knowledge tab
        SearchActivity search = open(1);
        // "蛋" has recipes and foods but no article, so the dots read "0-2" while the article tab
        // opened from "from" 1 is current.
        type(search, "蛋");
        AppTestSupport.waitFor(() -> "0-2".equals(dots(search)));
        assertEquals(1, ((SlidingTabLayout) results(search).getView()
                .findViewById(R.id.tab_layout)).getCurrentTab());
        // Opening the food tab shows its two rows and clears its dot, leaving "0--".
        tabs(search).getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> rows(search, 2, R.id.rv_pages) == 2);
        assertEquals("0--", dots(search));
        tabs(search).getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> rows(search, 0, R.id.mRecyclerView) == 7);

        // "宝宝": 32 articles, a second page when scrolled
        search.onBackPressedSupport();
        type(search, "宝宝");
        // tab() lays out every row, which reaches the footer and asks for the second page of the
        // 32 articles.
        AppTestSupport.waitFor(() -> rows(search, 1, R.id.rv_pages) >= 20);

        // no recipe: the no-result row for the word, then recommended recipes
        search.onBackPressedSupport();
        type(search, "巧克力");
        // "巧克力" finds nothing on any tab, so no dot shows.
        AppTestSupport.waitFor(() -> "---".equals(dots(search)));
        tabs(search).getChildAt(0).performClick();
        final RecyclerView recommend = tab(search, 0, R.id.recommend_rv);
        AppTestSupport.waitFor(() -> recommend.getVisibility() == View.VISIBLE
                && ((CommonAdapter) recommend.getAdapter()).getItems().size() > 2);
        List<Object> items = ((CommonAdapter) recommend.getAdapter()).getItems();
        // Item 0 is the no-result row for the word, item 1 the title, and item 2 the first
        // recommended recipe.
        assertEquals("巧克力", ((EmptySearch) items.get(0)).getSearchword());
        assertTrue(items.get(2) instanceof RecipeBean);
        recommend.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card).performClick();
        RecipeNativeActivity detail = AppTestSupport.follow(search, RecipeNativeActivity.class);
        // The detail screen must receive the clicked recipe's id as the "id" extra.
        assertEquals(((RecipeBean) items.get(2)).getId(), detail.getIntent().getIntExtra("id", 0));
    }

    /** Recommendations that reached their end, then a new word without recipes: its recommendations page again. */
    @Test
    public void freshRecommendationsLoadMoreAgain() {
        SearchActivity search = open(3);
        type(search, "巧克力");
        // The footer's no-more text shows that the first word's recommendations were paged to
        // their end.
        AppTestSupport.waitFor(() -> "没有更多了".equals(layoutAll(tab(search, 0, R.id.recommend_rv))));
        type(search, "咖啡");
        // header, title and the first 10, then the next 10
        AppTestSupport.waitFor(() -> ((CommonAdapter) tab(search, 0, R.id.recommend_rv).getAdapter()).getItems().size() == 22);
    }

    /** The server down: the food and article tabs offer a retry, not "no result"; back up, the retry loads. */
    @Test
    public void aFailedSearchOffersARetry() {
        // With the server down, both result tabs fail, and the loop checks the food tab (index 2)
        // and the article tab (index 1) in turn.
        AppTestSupport.serverDown();
        SearchActivity search = open(2);
        type(search, "蛋");
        for (Class<?> tab : new Class<?>[]{EatOrNotFragment.class, BabyKnowResultFragment.class}) {
            tabs(search).getChildAt(tab == EatOrNotFragment.class ? 2 : 1).performClick();
            AppTestSupport.waitFor(() -> retry(search, tab) != null && retry(search, tab).isShown());
        }
        // The server is restarted before the tap, so the retry can load the two food rows.
        AppTestSupport.startServer();
        retry(search, EatOrNotFragment.class).performClick();
        AppTestSupport.waitFor(() -> rows(search, 2, R.id.rv_pages) == 2);
    }

    private static View retry(SearchActivity search, Class<?> tab) {
        for (Fragment f : results(search).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Finds the retry text inside the page's view; null while that page has not been
                // created, which the wait condition allows.
                return AppTestSupport.viewWithText(f.getView(), "加载失败，点击重试");
            }
        }
        return null;
    }

    @Test
    public void searchingAgainFromResultsReloadsEveryTabAndBackGoesHomeThenCloses() {
        // from the eat-or-not list: the foods tab first, the recipes tab opened after the new word
        SearchActivity search = open(2);
        type(search, "蛋");
        AppTestSupport.waitFor(() -> rows(search, 2, R.id.rv_pages) == 2);
        // Kept to check that a second search reuses the same result fragment instead of adding
        // another.
        SearchResultFragment first = results(search);

        type(search, "南瓜");
        assertTrue(first == results(search));
        // The food tab reloads for the new word, so its row count changes from 2 to 1.
        AppTestSupport.waitFor(() -> rows(search, 2, R.id.rv_pages) == 1);
        AppTestSupport.waitFor(() -> "0--".equals(dots(search)));
        tabs(search).getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> rows(search, 0, R.id.mRecyclerView) == 3);

        // The first back only leaves the results for the home view; the second back finishes the
        // activity.
        click(search.findViewById(R.id.back_iv));
        AppTestSupport.waitFor(() -> results(search) == null);
        assertFalse(search.isFinishing());
        click(search.findViewById(R.id.back_iv));
        assertTrue(search.isFinishing());
    }
}
