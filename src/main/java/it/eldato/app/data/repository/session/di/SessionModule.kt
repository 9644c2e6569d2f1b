/*
 * Dagger bindings that map each session interface to its implementation; the nested Bindings
 * interface holds abstract @Binds methods, which Dagger implements itself.
 */
package it.eldato.app.data.repository.session.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.session.InternalSessionRepositoryImpl
import it.eldato.app.data.repository.session.SessionRepositoryImpl
import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository
import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepositoryImpl
import it.eldato.app.data.repository.session.storage.SessionStorage
import it.eldato.app.data.repository.session.storage.SessionStorageImpl
import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository
import javax.inject.Singleton

@Module
internal object SessionModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun sessionRepository(impl: SessionRepositoryImpl): SessionRepository

        @Binds
        @Singleton
        fun sessionStorage(impl: SessionStorageImpl): SessionStorage

        /**
         * SessionRepositoryImpl's constructor needs InternalSessionRepository, and this binding
         * supplies it as one shared instance.
         */
        @Binds
        @Singleton
        fun internalSessionRepository(impl: InternalSessionRepositoryImpl): InternalSessionRepository

        @Binds
        @Singleton
        fun accessTokenRefreshRepository(
            impl: AccessTokenRefreshRepositoryImpl
        ): AccessTokenRefreshRepository
    }
}
