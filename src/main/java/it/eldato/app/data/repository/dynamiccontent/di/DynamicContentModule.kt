/*
 * Binds ConsentsRepositoryImpl as the one ConsentsRepository for a @Singleton component, in a
 * nested interface because Dagger @Binds methods must be abstract.
 */
package it.eldato.app.data.repository.dynamiccontent.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.dynamiccontent.consents.ConsentsRepositoryImpl
import it.eldato.app.dataaccess.repository.dynamiccontent.consents.ConsentsRepository
import javax.inject.Singleton

@Module
internal class DynamicContentModule {

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun consentsRepository(impl: ConsentsRepositoryImpl): ConsentsRepository
    }
}
