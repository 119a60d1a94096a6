/*
 * Adapts ApiModule.provideCommonApis to a Provider. Each get() fetches the context and calls the
 * module again, so no caching happens here.
 */
package com.dormeria.bbfs.di.module;

import android.content.Context;

import com.dormeria.bbfs.model.api.CommonApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCommonApisFactory implements Factory<CommonApis> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCommonApisFactory(ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonApis get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommonApis(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerApiComponent calls create() and wraps the result in DoubleCheck, which turns these
   * uncached get() calls into a single instance.
   */
  public static Factory<CommonApis> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideCommonApisFactory(module, contextProvider);
  }
}
