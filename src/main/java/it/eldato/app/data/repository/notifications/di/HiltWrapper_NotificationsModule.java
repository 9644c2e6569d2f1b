/*
 * Empty Dagger module whose only role is to include NotificationsModule's bindings.
 */
package it.eldato.app.data.repository.notifications.di;

import dagger.Module;

@Module(
    includes = NotificationsModule.class
)
public final class HiltWrapper_NotificationsModule {
}
