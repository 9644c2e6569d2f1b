/*
 * Module with no members whose only role is to include ProfileModule, so installing it brings in
 * ProfileModule's bindings.
 */
package it.eldato.app.business.profile.di;

@dagger.Module(
    includes = ProfileModule.class
)
public final class HiltWrapper_ProfileModule {
}
