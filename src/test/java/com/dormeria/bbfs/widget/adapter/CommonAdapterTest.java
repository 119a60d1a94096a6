/*
 * Robolectric tests of CommonAdapter's load-more footer, using a plain String binder. The list
 * sits in a 1080x4000 RecyclerView, tall enough for every row and the footer to be laid out. setUp
 * attaches listeners that only count their calls, then sets three items and lays out, and binding
 * the footer there makes the first load-more call. The tests then walk the footer through its
 * states: asking once per page, no more, a failed page that retries on tap, a whole-list failure,
 * and load-more turned off.
 */
package com.dormeria.bbfs.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.widget.adapter.DefaultAdapterWrapper;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The load-more rules every paged list rests on, with the adapter set up as the screens set it up.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    private RecyclerView rv;
    private CommonAdapter adapter;
    /**
     * JUnit creates a new instance for each test, so both counters start at zero in every test.
     */
    private int loadMoreCalls;
    private int retryCalls;

    static class TextBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }

    private static Items page(int n) {
        Items items = new Items();
        for (int i = 0; i < n; i++) {
            items.add("行" + i);
        }
        return items;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        adapter = new CommonAdapter(0, 4);
        adapter.register(String.class, new TextBinder());
        adapter.setOnLoadMoreListener(new DefaultAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        adapter.setOnClickRetryListener(new DefaultAdapterWrapper.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                retryCalls++;
            }
        });
        rv.setAdapter(adapter);
        // Items are set after the adapter is attached, so the layout in setUp binds the footer and
        // makes the first load-more call.
        adapter.setItems(page(3));
        layout();
    }

    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Idling the main looper runs work posted during layout, so callbacks have fired before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String footer() {
        // The footer is the last child because the 4000-pixel height lays out every row.
        return ((TextView) rv.getChildAt(rv.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void footerAsksOnceForEachPageUntilNoMore() {
        // Three items plus the footer give four rows.
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, loadMoreCalls);
        // Rebinding the footer without completing the page must not ask again.
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, loadMoreCalls);

        adapter.addItems(page(2));
        // Adding two items and calling loadMoreComplete allows the next request: two calls and
        // five items.
        adapter.loadMoreComplete();
        layout();
        assertEquals(2, loadMoreCalls);
        assertEquals(5, adapter.getItems().size());

        // After showNoMore the footer shows the no-more text and stops asking.
        adapter.showNoMore();
        layout();
        assertEquals("没有更多了", footer());
        assertEquals(2, loadMoreCalls);
    }

    @Test
    public void failedPageRetriesOnTapAndFailedListShowsOneRow() {
        adapter.showFailToLoadMore();
        layout();
        assertEquals("加载失败，点击重试", footer());
        // Tapping the failed footer calls the retry listener once and switches the footer back to
        // its loading text.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        assertEquals(1, retryCalls);
        layout();
        assertEquals("正在加载...", footer());

        // A whole-list failure collapses the adapter to a single row, and setItems brings back
        // three items plus the footer.
        adapter.showLoadFailed();
        assertEquals(1, adapter.getItemCount());
        adapter.setItems(page(3));
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void disabledLoadMoreHasNoFooter() {
        adapter.setLoadMoreEnabled(false);
        // With load-more off there is no footer, so the count equals the three items.
        assertEquals(3, adapter.getItemCount());
    }
}
