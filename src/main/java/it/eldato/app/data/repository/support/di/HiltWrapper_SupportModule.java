/*
 * Empty module that only includes SupportModule, pulling its bindings in.
 */
package it.eldato.app.data.repository.support.di;

@dagger.Module(
    includes = SupportModule.class
)
public final class HiltWrapper_SupportModule {
}
