/*
 * Declares no bindings of its own; it only includes DynamicContentModule.
 */
package it.eldato.app.business.dynamiccontent.di;

import dagger.Module;

@Module(
        includes = DynamicContentModule.class
)
public final class HiltWrapper_DynamicContentModule {
}
