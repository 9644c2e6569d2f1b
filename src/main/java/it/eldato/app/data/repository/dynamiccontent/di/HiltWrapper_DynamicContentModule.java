/*
 * Empty Dagger module used only to include DynamicContentModule's bindings.
 */
package it.eldato.app.data.repository.dynamiccontent.di;

import dagger.Module;

@Module(
    includes = DynamicContentModule.class
)
public final class HiltWrapper_DynamicContentModule {
}
