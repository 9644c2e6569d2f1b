/*
 * Empty Dagger module whose only role is to include GuestModule's bindings.
 */
package it.eldato.app.data.repository.authentication.registrationLight;

@dagger.Module(
    includes = GuestModule.class
)
public final class HiltWrapper_GuestModule {
}
