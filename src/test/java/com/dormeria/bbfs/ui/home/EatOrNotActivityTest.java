/*
 * Checks the eat-or-not screens: the grid of nine food categories with its collapsing header, then
 * the food list for one category with its paging, its detail tap and its search button. Activities
 * are built with Robolectric, and the intents they start are read from each activity's shadow, so
 * no next screen is launched. Layout, click and end-of-list helpers come from AppTestSupport.
 */
package com.dormeria.bbfs.ui.home;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.lastRowText;
import static com.dormeria.bbfs.AppTestSupport.layout;
import static com.dormeria.bbfs.AppTestSupport.showEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.home.eatornot.EatOrNotActivity;
import com.dormeria.bbfs.ui.home.eatornot.eatornotlist.EatOrNotListActivity;
import com.dormeria.bbfs.ui.recipepage.RecipePageActivity;
import com.dormeria.bbfs.ui.search.SearchActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EatOrNotActivityTest {

    @Before
    public void setUp() {
        // Unlike the category and favourites tests, no returning user is stored here; these
        // screens are reached without one.
        AppTestSupport.startServer();
    }

    @Test
    public void nineCategoriesInThreeColumnsAndATapOpensTheFoodsOfOne() {
        EatOrNotActivity grid = Robolectric.buildActivity(EatOrNotActivity.class).setup().get();
        RecyclerView rv = grid.findViewById(R.id.rv);
        // The grid must be laid out before getChildAt returns its cells.
        layout(grid);
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // With three spans, child 2 is the right-hand cell of the top row, and its title is the
        // iseat_3 string.
        assertEquals(grid.getString(R.string.iseat_3), title(rv.getChildAt(2)));
        assertNotNull(((ImageView) rv.getChildAt(2).findViewById(R.id.iv_image)).getDrawable());

        rv.getChildAt(2).performClick();
        Intent list = shadowOf(grid).getNextStartedActivity();
        assertEquals(EatOrNotListActivity.class.getName(), list.getComponent().getClassName());
        // The third category opens the list with id 66 and passes its own title along.
        assertEquals(66, list.getIntExtra("id", 0));
        assertEquals(grid.getString(R.string.iseat_3), list.getStringExtra("title"));
    }

    /** On a dense screen the header collapses by more than 255 px: its mask ends opaque. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void collapsingTheHeaderSwapsTheBigTitleForTheSmallOne() {
        EatOrNotActivity grid = Robolectric.buildActivity(EatOrNotActivity.class).setup().get();
        // Laid out expanded first, so the big title is visible before the collapse.
        layout(grid);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.tv_bitTitle).getVisibility());
        ((AppBarLayout) grid.findViewById(R.id.appbar)).setExpanded(false, false);
        // Collapsing without animation moves the header at once; this second layout applies the
        // new offset to the titles and the mask.
        layout(grid);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.tv_smallTitle).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.tv_bitTitle).getVisibility());
        assertTrue(((AppBarLayout) grid.findViewById(R.id.appbar)).getTotalScrollRange() > 255);
        assertEquals(255, Color.alpha(((ColorDrawable) grid.findViewById(R.id.v_title_big_mask).getBackground()).getColor()));
    }

    @Test
    public void foodsLoadMoreUntilNoMoreAndATapOpensTheWebDetailFrom2() {
        // 66 is the id the grid sends for its third cell, and the title is shown as the small
        // title.
        EatOrNotListActivity list = openFoods(66, "水果");
        assertEquals("水果", ((TextView) list.findViewById(R.id.tv_smallTitle)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rv);
        CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        // The first page of ten arrives with no scrolling.
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // 13 fruits: a page of 10, one of 3, then an empty one
        AppTestSupport.waitFor(() -> {
            // Each poll shows the list's end again, because only the end in view asks for the next
            // page; the 10 grows to 13, then the footer reads 没有更多了.
            showEnd(list, rv);
            return adapter.getItems().size() == 13 && "没有更多了".equals(lastRowText(rv));
        });

        // Back to the top, with a fresh layout, so child 0 is the first food.
        rv.scrollToPosition(0);
        layout(list);
        String food = title(rv.getChildAt(0));
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RecipePageActivity.class.getName(), detail.getComponent().getClassName());
        // The food list opens the detail with from=2; the home tip card sends 1 instead.
        assertEquals(2, detail.getIntExtra("from", 0));
        assertEquals(food, detail.getStringExtra("title"));
        assertTrue(detail.getIntExtra("id", 0) > 0);
    }

    @Test
    public void foodsSearchButtonOpensSearchFrom2AndBackCloses() {
        EatOrNotListActivity list = openFoods(69, "肉蛋");
        click(list.findViewById(R.id.iv_search));
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search button passes the same from=2 as the food detail.
        assertEquals(2, search.getIntExtra("from", 0));
        list.findViewById(R.id.back_iv).performClick();
        // The back icon finishes the activity without starting another.
        assertTrue(list.isFinishing());
    }

    private static EatOrNotListActivity openFoods(int id, String title) {
        // The extras match what the grid sends: the category id and its title.
        Intent intent = new Intent().putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(EatOrNotListActivity.class,
                intent.setClassName("com.dormeria.bbfs", EatOrNotListActivity.class.getName())).setup().get();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
