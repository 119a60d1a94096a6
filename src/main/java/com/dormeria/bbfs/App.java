/*
 * Application entry point. It initialises the static helpers, image loading and the Realm
 * database, then builds the single ApiComponent that every activity and fragment component is
 * built on. It also keeps the search hot words in memory across screens.
 */
package com.dormeria.bbfs;

import android.app.Application;
import android.content.Context;

import com.common.app.AppComponent;
import com.common.util.Utils;
import com.dormeria.bbfs.di.component.ActivityComponent;
import com.dormeria.bbfs.di.component.ApiComponent;
import com.dormeria.bbfs.di.component.DaggerActivityComponent;
import com.dormeria.bbfs.di.component.DaggerApiComponent;
import com.dormeria.bbfs.di.component.DaggerFragmentComponent;
import com.dormeria.bbfs.di.component.FragmentComponent;
import com.dormeria.bbfs.di.module.ApiModule;
import com.dormeria.bbfs.model.bean.search.HotWord;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;

import java.util.List;

public class App extends Application {

    /**
     * Assigned in onCreate; getInstance() returns null before that.
     */
    private static App instance;

    private ApiComponent mApiComponent;

    /**
     * The hot words the home tab fetched, for the search screens.
     */
    private List<HotWord> hotWords;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before anything that could show a toast or read Utils.getContext().
        Utils.init(this);
        Fresco.initialize(this);
        Realm.init(this);
        // The anonymous AppComponent supplies the application itself as the Context. The builder
        // throws IllegalStateException if appComponent is missing, but creates a default ApiModule
        // if that is left out.
        mApiComponent = DaggerApiComponent.builder()
                .appComponent(new AppComponent() {
                    @Override
                    public Context getContext() {
                        return App.this;
                    }
                })
                .apiModule(new ApiModule())
                .build();
    }

    /**
     * A new component for each activity, so that each gets its own fragments.
     */
    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().apiComponent(mApiComponent).build();
    }

    /**
     * Builds a new component on each call over the same ApiComponent, so whatever these components
     * take from it comes from the one instance built in onCreate.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().apiComponent(mApiComponent).build();
    }

    /**
     * Null until setHotWords is called; the list lives only in memory.
     */
    public List<HotWord> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWord> hotWords) {
        this.hotWords = hotWords;
    }
}
