/*
 * Dagger module that maps each notifications interactor interface to its implementation, so
 * classes asking for NotificationsInteractor or PushNotificationsInteractor receive the Impl
 * classes.
 */
package it.eldato.app.business.notifications.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.notifications.NotificationsInteractor
import it.eldato.app.business.notifications.NotificationsInteractorImpl
import it.eldato.app.business.notifications.PushNotificationsInteractor
import it.eldato.app.business.notifications.PushNotificationsInteractorImpl

@Module
object NotificationsModule {

    @Module
    interface Bindings {
        @Binds
        fun notificationsInteractor(impl: NotificationsInteractorImpl): NotificationsInteractor

        @Binds
        fun pushNotificationsInteractor(impl: PushNotificationsInteractorImpl): PushNotificationsInteractor
    }
}
