/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.dormeria.bbfs.di.module;

@dagger.Module
public class FragmentModule {

}
