/*
 * Runtime-retained javax.inject scope annotation marking bindings that share one scoped lifetime.
 */
package com.dormeria.bbfs.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalApis {
}
