/*
 * Tells Dagger which concrete classes to supply when the two notifications repository interfaces
 * are requested. The nested Bindings interface holds the @Binds mappings, and the outer module
 * class declares nothing itself.
 */
package it.eldato.app.data.repository.notifications.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.notifications.NotificationsRepositoryImpl
import it.eldato.app.data.repository.notifications.PushNotificationsRepositoryImpl
import it.eldato.app.dataaccess.repository.notifications.NotificationsRepository
import it.eldato.app.dataaccess.repository.notifications.PushNotificationsRepository
import javax.inject.Singleton

@Module
class NotificationsModule {
   @Module
   interface Bindings {
      @Binds
      @Singleton
      fun notificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

      @Binds
      @Singleton
      fun pushNotificationsRepository(impl: PushNotificationsRepositoryImpl): PushNotificationsRepository
   }
}
