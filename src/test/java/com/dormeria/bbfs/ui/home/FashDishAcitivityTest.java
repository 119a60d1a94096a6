/*
 * Checks the quick-dish list: paging until the end footer shows, a tap opening the recipe, and a
 * failed page load retried by tapping the footer once the server is back. The list fills
 * asynchronously, so checks poll with AppTestSupport.waitFor.
 */
package com.dormeria.bbfs.ui.home;

import static com.dormeria.bbfs.AppTestSupport.lastRowText;
import static com.dormeria.bbfs.AppTestSupport.layout;
import static com.dormeria.bbfs.AppTestSupport.showEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FashDishAcitivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void quickDishesLoadMoreUntilNoMoreAndATapOpensTheRecipe() {
        FashDishAcitivity dishes = Robolectric.buildActivity(FashDishAcitivity.class).setup().get();
        RecyclerView rv = dishes.findViewById(R.id.rv);
        CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // 15 quick dishes: a page of 10, one of 5, then an empty one
        AppTestSupport.waitFor(() -> {
            // showEnd runs on each poll so that every new page is asked for in turn: 10, then 15,
            // then the end footer.
            showEnd(dishes, rv);
            return adapter.getItems().size() == 15 && "没有更多了".equals(lastRowText(rv));
        });

        rv.scrollToPosition(0);
        // After scrolling to the top, a layout rebinds the rows so that child 0 is the first dish.
        layout(dishes);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.bigTitle)).getText().toString();
        // The tap goes to the card view inside the row, not to the row itself.
        rv.getChildAt(0).findViewById(R.id.card).performClick();
        Intent detail = shadowOf(dishes).getNextStartedActivity();
        assertEquals(RecipeNativeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("title"));
    }

    /** The server goes down after the first page: load more fails; once it is back, a tap retries. */
    @Test
    public void aFailedLoadMoreIsRetriedByATap() {
        FashDishAcitivity dishes = Robolectric.buildActivity(FashDishAcitivity.class).setup().get();
        RecyclerView rv = dishes.findViewById(R.id.rv);
        CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        // Stopped only after the first page arrived, so only the later page requests fail.
        AppTestSupport.serverDown();
        AppTestSupport.waitFor(() -> {
            showEnd(dishes, rv);
            return "加载失败，点击重试".equals(lastRowText(rv));
        });
        // The failed request adds no items.
        assertEquals(10, adapter.getItems().size());

        AppTestSupport.startServer();
        // The last child is the failure footer; tapping it asks for the page again and brings the
        // remaining 5.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 15);
    }
}
