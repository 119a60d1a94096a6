/*
 * Creates the Retrofit implementation of CommonApis. It takes the base URL from resources, uses
 * Gson for JSON bodies, and uses the RxJava2 adapter so API methods can return Rx types.
 */
package com.dormeria.bbfs.di.module;

import android.content.Context;

import com.dormeria.bbfs.R;
import com.dormeria.bbfs.di.scope.GlobalApis;
import com.dormeria.bbfs.model.api.CommonApis;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server API, on the base URL setting R.string.api_base_url.
 */
@Module
public class ApiModule {

    @GlobalApis
    @Provides
    CommonApis provideCommonApis(Context context) {
        // Each call builds a new Retrofit instance; the single shared instance comes from
        // DoubleCheck in DaggerApiComponent. Retrofit rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CommonApis.class);
    }
}
