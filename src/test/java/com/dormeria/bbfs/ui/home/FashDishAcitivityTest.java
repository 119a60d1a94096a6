package com.dormeria.bbfs.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.app.AppComponent;
import com.dormeria.bbfs.App;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.di.component.DaggerApiComponent;
import com.dormeria.bbfs.di.module.ApiModule;
import com.dormeria.bbfs.ui.home.fashdish.FashDishAcitivity;
import com.dormeria.bbfs.ui.recipepage.RecipeNativeActivity;
import com.dormeria.bbfs.widget.adapter.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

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
            showEnd(dishes, rv);
            return adapter.getItems().size() == 15 && "没有更多了".equals(lastRowText(rv));
        });

        rv.scrollToPosition(0);
        layout(dishes);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.bigTitle)).getText().toString();
        rv.getChildAt(0).findViewById(R.id.card).performClick();
        Intent detail = shadowOf(dishes).getNextStartedActivity();
        assertEquals(RecipeNativeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(title, detail.getStringExtra("title"));
    }

    /** The server goes down after the first page: load more fails; once it is back, a tap retries. */
    @Test
    public void aFailedLoadMoreIsRetriedByATap() throws Exception {
        StubServer server = StubServer.start(0);
        int port = server.port();
        pointAppAt(port);
        FashDishAcitivity dishes = Robolectric.buildActivity(FashDishAcitivity.class).setup().get();
        RecyclerView rv = dishes.findViewById(R.id.rv);
        CommonAdapter adapter = (CommonAdapter) rv.getAdapter();
        AppTestSupport.waitFor(() -> adapter.getItems().size() == 10);
        server.stop();
        AppTestSupport.waitFor(() -> {
            showEnd(dishes, rv);
            return "加载失败，点击重试".equals(lastRowText(rv));
        });
        assertEquals(10, adapter.getItems().size());

        server = StubServer.start(port);
        try {
            rv.getChildAt(rv.getChildCount() - 1).performClick();
            AppTestSupport.waitFor(() -> adapter.getItems().size() == 15);
        } finally {
            server.stop();
        }
    }

    private static String lastRowText(RecyclerView rv) {
        View last = rv.getChildAt(rv.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    private static void showEnd(Activity a, RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(a);
    }

    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    /** The app's API, from now on, on 127.0.0.1:port (the base-URL setting itself stays). */
    private static void pointAppAt(final int port) throws Exception {
        final Application app = App.getInstance();
        final Context at = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                        app.getResources().getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.api_base_url ? "http://127.0.0.1:" + port + "/" : super.getString(id);
                    }
                };
            }
        };
        java.lang.reflect.Field component = App.class.getDeclaredField("mApiComponent");
        component.setAccessible(true);
        component.set(app, DaggerApiComponent.builder()
                .appComponent(new AppComponent() {
                    @Override
                    public Context getContext() {
                        return at;
                    }
                })
                .apiModule(new ApiModule())
                .build());
    }
}
