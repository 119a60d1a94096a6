/*
 * Drives the main screen to its second tab with a returning user and the local server, and checks
 * that the tab's list mixes section titles with category entries. It then taps one category and
 * checks the recipe list that opens, whose first row describes that category. The adapters fill
 * asynchronously, so each read of their items first waits on AppTestSupport.waitFor.
 */
package com.dormeria.bbfs.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.category.CategoryBean;
import com.dormeria.bbfs.model.bean.main.TitleBean;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.recipelist.RecipeListActivity;
import com.dormeria.bbfs.util.bottomnavigation.BottomNavigationBar;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Before
    public void setUp() {
        // This runs before each test, so the activity built in the test finds the server up and a
        // stored returning user with this birth date.
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    @Test
    public void categoryTabShowsSectionsAndOpensTheRecipeListInCategoryMode() {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Reads the fragment at index 1 of the fragment manager's list, the same index as the tab
        // just selected.
        final RecyclerView rv = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        final CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() > 0);

        List<Object> items = adapter.getItems();
        // Title at 0 and title at 6 mean the first section holds five categories, at positions 1
        // to 5, and position 7 starts the second section.
        assertEquals("按月龄", ((TitleBean) items.get(0)).getTitle());
        assertEquals("按功效", ((TitleBean) items.get(6)).getTitle());
        assertTrue(items.get(7) instanceof CategoryBean);

        // "7-8个月", the second category of the first section
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Position 2 is the second category after the title at 0. The forced 1080x1920 layout
        // above creates its view holder; before a layout pass findViewHolderForAdapterPosition
        // finds none.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecipeListActivity list = AppTestSupport.follow(main, RecipeListActivity.class);
        final CommonAdapter listAdapter = (CommonAdapter) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();
        // More than one item means the description header and at least one recipe have arrived, so
        // index 0 holds the header.
        AppTestSupport.waitFor(() -> listAdapter.getItems().size() > 1);
        CateDesBean header = (CateDesBean) listAdapter.getItems().get(0);
        assertEquals("7-8个月", header.getTitle());
        assertTrue(header.getSummary().startsWith("可以尝试两三种食材搭配"));
    }
}
