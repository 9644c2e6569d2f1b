/*
 * Declares a Dagger module whose nested Bindings interface maps ApplicationRepository to
 * ApplicationRepositoryImpl, with @Singleton giving one shared instance per scoped component.
 */
package it.eldato.app.data.repository.application.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.application.ApplicationRepositoryImpl
import it.eldato.app.dataaccess.repository.application.ApplicationRepository
import javax.inject.Singleton

@Module
internal object ApplicationModule {

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun applicationRepository(impl: ApplicationRepositoryImpl): ApplicationRepository
    }
}
