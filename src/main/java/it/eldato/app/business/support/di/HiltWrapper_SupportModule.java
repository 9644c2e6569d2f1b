/*
 * Pulls SupportModule's bindings into the graph by listing it in includes.
 */
package it.eldato.app.business.support.di;

@dagger.Module(includes = SupportModule.class)
public final class HiltWrapper_SupportModule {
}
