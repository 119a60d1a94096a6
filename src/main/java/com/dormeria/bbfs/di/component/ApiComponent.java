/*
 * Exposes CommonApis, built through ApiModule on top of AppComponent, to dependent components.
 */
package com.dormeria.bbfs.di.component;

import com.common.app.AppComponent;
import com.dormeria.bbfs.di.module.ApiModule;
import com.dormeria.bbfs.di.scope.GlobalApis;
import com.dormeria.bbfs.model.api.CommonApis;

import dagger.Component;

/**
 * Description:公共API
 */
@GlobalApis
@Component(dependencies = AppComponent.class,modules = ApiModule.class)
public interface ApiComponent {
    /**
     * Dependent components call this on every CommonApis request, and a null return is rejected
     * there.
     */
    CommonApis regionApis();
}
