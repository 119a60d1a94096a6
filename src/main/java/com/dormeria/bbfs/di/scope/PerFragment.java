/*
 * Runtime-retained javax.inject scope annotation, declared the same way as GlobalApis and
 * PerActivity.
 */
package com.dormeria.bbfs.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
