/*
 * Builds the CommonApis service from the application context. The Builder collects an ApiModule
 * and an AppComponent. initialize wires a context provider into the module's factory and wraps it
 * in DoubleCheck, so regionApis() returns one instance for the life of this component.
 */
package com.dormeria.bbfs.di.component;

import android.content.Context;

import com.common.app.AppComponent;
import com.dormeria.bbfs.di.module.ApiModule;
import com.dormeria.bbfs.di.module.ApiModule_ProvideCommonApisFactory;
import com.dormeria.bbfs.model.api.CommonApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApiComponent implements ApiComponent {
  /**
   * Reads the context from the AppComponent at each get() instead of storing it.
   */
  private Provider<Context> getContextProvider;

  private Provider<CommonApis> provideCommonApisProvider;

  private DaggerApiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getContextProvider = new com_common_app_AppComponent_getContext(builder.appComponent);
    // DoubleCheck memoizes: the first regionApis() call builds the Retrofit service, and every
    // later call returns that same object.
    this.provideCommonApisProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCommonApisFactory.create(builder.apiModule, getContextProvider));
  }

  @Override
  public CommonApis regionApis() {
    return provideCommonApisProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {}

    public ApiComponent build() {
      // ApiModule has a no-argument constructor, so a missing one is created here; AppComponent
      // has no default, so leaving it out throws IllegalStateException.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // A null argument throws here, at the setter, rather than later at build().
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_common_app_AppComponent_getContext implements Provider<Context> {
    private final AppComponent appComponent;

    com_common_app_AppComponent_getContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null context from the AppComponent throws a NullPointerException with this message
      // instead of reaching ApiModule.
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
