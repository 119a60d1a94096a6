/*
 * Robolectric tests for the recipe list screen, driven only through its intents, views and
 * adapter. open() builds the launch intent: an sid other than -1 adds the sid, summary and
 * catetitle extras that put the screen in category mode, and -1 leaves them out for tag mode. Each
 * test then polls with AppTestSupport.waitFor on the adapter's item count or on the footer text
 * that layoutAll returns. Category mode puts a CateDesBean header before pages of 10 recipes, so
 * 12 recipes give 11 items and then 13.
 */
package com.dormeria.bbfs.ui.recipelist;

import static com.dormeria.bbfs.AppTestSupport.layoutAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.model.bean.home.RecipeBeanLocal;
import com.dormeria.bbfs.model.bean.recipelist.CateDesBean;
import com.dormeria.bbfs.model.bean.home.RecipeBean;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.util.RealmHelper;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeListActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.returningUser("2019-01-20");
    }

    private static RecipeListActivity open(int id, String title, int sid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeListActivity.class)
                .putExtra("id", id).putExtra("title", title);
        if (sid != -1) {
            intent.putExtra("sid", sid).putExtra("summary", "两三种食材搭配").putExtra("catetitle", title);
        }
        // setup() runs the activity through create, start, resume and visible, so its first load
        // has already been requested on return.
        return Robolectric.buildActivity(RecipeListActivity.class, intent).setup().get();
    }

    @Test
    public void categoryModePagesRefreshesAndOpensARecipe() throws Exception {
        // category 2 "7-8个月" holds 12 recipes: a page of 10, a page of 2, then none
        RecipeListActivity list = open(2, "7-8个月", 100);
        final RecyclerView rv = list.findViewById(R.id.rv);
        final CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 11);
        assertTrue(adapter.getItems().get(0) instanceof CateDesBean);

        // Nothing else in this test asks for page 2, so binding every row, the footer included, is
        // what triggers it. The count 13 is the header plus 10 plus 2.
        layoutAll(rv);
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 13);
        AppTestSupport.waitFor(() -> "没有更多了".equals(layoutAll(rv)));

        // pull to refresh: the first page again, the rest kept
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.layout_refresh))).onRefresh();
        AppTestSupport.waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.layout_refresh)).isRefreshing());
        // The count is still 13 after the refresh, so the second page's 2 recipes were neither
        // dropped nor added again.
        assertEquals(13, adapter.getItems().size());
        assertTrue(adapter.getItems().get(0) instanceof CateDesBean);

        // Position 0 holds the header, so position 1 holds the first recipe.
        RecipeBean first = (RecipeBean) adapter.getItems().get(1);
        // The refresh rebinds the rows, so they are laid out again before the view holder is
        // looked up.
        layoutAll(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        RecipeNativeActivity detail = AppTestSupport.follow(list, RecipeNativeActivity.class);
        assertEquals(first.getId(), detail.getIntent().getIntExtra("id", 0));
        // Opening a recipe records it in the Realm history. The newest entry is at index 0, and
        // its id is stored as a String.
        List<RecipeBeanLocal> history = RealmHelper.getInstance().getRecipesInfoAll();
        assertEquals(String.valueOf(first.getId()), history.get(0).getId());
    }

    @Test
    public void tagModeHasNoHeaderAndAFailedTagShowsRetry() {
        // label 4 "补锌" is on 3 recipes, label 13 "补碘" on one; there is no label 999
        RecipeListActivity list = open(4, "补锌", -1);
        final CommonAdapter adapter = (CommonAdapter) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();
        // There is no header in tag mode, so label 4's 3 recipes are the whole list and position 0
        // is a RecipeBean.
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 3);
        assertTrue(adapter.getItems().get(0) instanceof RecipeBean);
        final CommonAdapter one = (CommonAdapter) ((RecyclerView) open(13, "补碘", -1).findViewById(R.id.rv)).getAdapter();
        AppTestSupport.waitFor(() -> one.getItems().size() == 1);

        RecipeListActivity unknown = open(999, "无", -1);
        final RecyclerView rv = unknown.findViewById(R.id.rv);
        AppTestSupport.waitFor(() -> "加载失败，点击重试".equals(layoutAll(rv)));
    }

    /** Category 2 (12 recipes): page 2 fails with the server down; the retry asks for page 2 again. */
    @Test
    public void aRetriedLoadMoreAsksForTheSamePage() {
        RecipeListActivity list = open(2, "7-8个月", 100);
        final RecyclerView rv = list.findViewById(R.id.rv);
        final CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 11);
        // The server goes down only after page 1 has loaded, so the failure comes from the
        // load-more request.
        AppTestSupport.serverDown();
        AppTestSupport.waitFor(() -> "加载失败，点击重试".equals(layoutAll(rv)));

        AppTestSupport.startServer();
        // The last child is the retry footer. Reaching 13 items means the retry brought the 2
        // recipes of page 2.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 13);
    }

    /** Category 10 (17 recipes) opened with the server down: the retry loads the first page with its header. */
    @Test
    public void aRetriedFirstPageLoadsTheFirstPageWithItsHeader() {
        // The server is down before the screen opens, so the first page fails and child 0 is the
        // retry footer.
        AppTestSupport.serverDown();
        RecipeListActivity list = open(10, "泥糊", 100);
        final RecyclerView rv = list.findViewById(R.id.rv);
        final CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> "加载失败，点击重试".equals(layoutAll(rv)));

        AppTestSupport.startServer();
        rv.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 11);
        assertTrue(adapter.getItems().get(0) instanceof CateDesBean);
        // and load more goes on from there
        AppTestSupport.waitFor(() -> "没有更多了".equals(layoutAll(rv)));
        // 18 is the header plus all 17 recipes: 10 from the retried first page, then 7 more.
        assertEquals(18, adapter.getItems().size());
    }
}
