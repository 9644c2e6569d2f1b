/*
 * Declares no bindings of its own; it only includes NotificationsModule.
 */
package it.eldato.app.business.notifications.di;

import dagger.Module;

@Module(
        includes = NotificationsModule.class
)
public final class HiltWrapper_NotificationsModule {
}
