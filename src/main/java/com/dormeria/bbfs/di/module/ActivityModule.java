/*
 * Exposes the Context given to the constructor as the Context binding, scoped PerActivity.
 */
package com.dormeria.bbfs.di.module;

import android.content.Context;

import com.dormeria.bbfs.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    @PerActivity
    @Provides
    Context provideContext() {
        return context;
    }

}
