/*
 * Module with no bindings of its own that only includes ProfileModule.
 */
package it.eldato.app.data.repository.profile.di;

import dagger.Module;

@Module(
    includes = ProfileModule.class
)
public final class HiltWrapper_ProfileModule {
}
