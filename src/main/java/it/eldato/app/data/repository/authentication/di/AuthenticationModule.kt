/*
 * Binds four authentication repository interfaces (login, logout, credential recovery and
 * registration) to their implementations through a nested Bindings interface. Each mapping is a
 * @Binds declaration, so Dagger supplies the implementation directly with no factory code, and
 * @Singleton makes every injection site in the scoped component share one instance.
 */
package it.eldato.app.data.repository.authentication.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.authentication.login.LoginRepositoryImpl
import it.eldato.app.data.repository.authentication.logout.LogoutRepositoryImpl
import it.eldato.app.data.repository.authentication.recovercredentials.RecoverCredentialsRepositoryImpl
import it.eldato.app.data.repository.authentication.registration.RegistrationRepositoryImpl
import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.authentication.recovercredentials.RecoverCredentialsRepository
import it.eldato.app.dataaccess.repository.authentication.registration.RegistrationRepository
import javax.inject.Singleton

@Module
class AuthenticationModule {

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun loginRepository(impl: LoginRepositoryImpl): LoginRepository

        @Binds
        @Singleton
        fun logoutRepository(impl: LogoutRepositoryImpl): LogoutRepository

        @Binds
        @Singleton
        fun recoverCredentialsRepository(impl: RecoverCredentialsRepositoryImpl): RecoverCredentialsRepository

        @Binds
        @Singleton
        fun registrationRepository(impl: RegistrationRepositoryImpl): RegistrationRepository
    }
}
