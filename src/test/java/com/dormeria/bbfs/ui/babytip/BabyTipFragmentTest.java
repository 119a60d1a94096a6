/*
 * Drives the knowledge tab of the main screen against the stub server, for a user whose stored
 * birth date is 2019-01-20. The first test checks the six age-range pages and the search hint from
 * the server. It also checks that a page asks for its tips only once shown, that a second page
 * loads at the list's end, and the extras of the intents that a tip card and the search box start.
 * The second test checks that a RefreshEvent restarts paging.
 */
package com.dormeria.bbfs.ui.babytip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.babytip.BabyTip;
import com.dormeria.bbfs.model.event.RefreshEvent;
import com.dormeria.bbfs.ui.babytip.lazyload.TipPageFragment;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyTipFragmentTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    @Test
    public void knowledgeTabShowsAgeTabsHotWordAndLazyTipPages() {
        final MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.setNavigationTab(MainFrameActivity.THIRD);
        final View root = AppTestSupport.fragment(main, BabyTipFragment.class).getView();
        final TextView search = root.findViewById(R.id.tv_search);
        ViewPager pager = root.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("2岁以上", pager.getAdapter().getPageTitle(5));
        // The hint arrives through the main looper after the server answers, so the test waits for
        // it instead of asserting at once.
        AppTestSupport.waitFor(() -> search.getText().length() > 0);
        assertEquals("南瓜", search.getText().toString());

        final RecyclerView first = pages(pager, 0);
        final CommonAdapter adapter = (CommonAdapter) first.getAdapter();
        // The first page of tips holds 10.
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // the other age ranges have asked for nothing yet
        assertEquals(0, ((CommonAdapter) pages(pager, 5).getAdapter()).getItems().size());
        // Showing page 5 is what makes it ask for its tips.
        pager.setCurrentItem(5);
        final CommonAdapter last = (CommonAdapter) pages(pager, 5).getAdapter();
        AppTestSupport.waitFor(() -> last.getItems().size() > 0);

        // scrolling to the end of the first page loads its second page
        pager.setCurrentItem(0);
        // At 20000 px tall every row is bound, the footer included, and binding the footer is what
        // asks for more.
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        first.layout(0, 0, 1080, 20000);
        AppTestSupport.waitFor(() -> adapter.getItems().size() > 10);

        first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipePageActivity.class.getName(), detail.getComponent().getClassName());
        // The card tap opens the recipe page with from set to 1 and sid set to the tapped tip's
        // id.
        assertEquals(1, detail.getIntExtra("from", 0));
        assertEquals(((BabyTip) adapter.getItems().get(0)).getId(), detail.getIntExtra("sid", 0));

        search.performClick();
        Intent searchIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals(1, searchIntent.getIntExtra("from", 0));
    }

    /** After a refresh the first load more asks for page 2 again (0-5 months: 15 tips, pages of 10 and 5). */
    @Test
    public void aRefreshedTipPageLoadsMoreFromItsSecondPage() {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.setNavigationTab(MainFrameActivity.THIRD);
        ViewPager pager = AppTestSupport.fragment(main, BabyTipFragment.class).getView().findViewById(R.id.view_pager);
        // Waits until the pages are attached, since pages() reads a fragment's view.
        AppTestSupport.waitFor(() -> pager.getChildCount() > 0);
        RecyclerView first = pages(pager, 0);
        CommonAdapter adapter = (CommonAdapter) first.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        AppTestSupport.layoutAll(first);
        // The 0-5 months range has 15 tips: the first 10 plus a second page of 5.
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 15);

        EventBus.getDefault().post(new RefreshEvent());
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        AppTestSupport.layoutAll(first);
        // If paging had not restarted, load more would ask for page 3, which holds no tips, and
        // the count would stay at 10.
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 15);
    }

    private static RecyclerView pages(ViewPager pager, int i) {
        TipPageFragment page = (TipPageFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return page.getView().findViewById(R.id.rv_pages);
    }
}
