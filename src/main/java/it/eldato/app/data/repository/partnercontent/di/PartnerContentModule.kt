/*
 * Dagger module binding PartnerContentRepository to PartnerContentRepositoryImpl as a singleton
 * through the nested Bindings interface, so all injections in the component share one instance.
 */
package it.eldato.app.data.repository.partnercontent.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.partnercontent.PartnerContentRepositoryImpl
import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository
import javax.inject.Singleton

@Module
internal class PartnerContentModule {

    @Module
    public interface Bindings {
        @Singleton
        @Binds
        public fun partnerContentRepository(
            impl: PartnerContentRepositoryImpl
        ): PartnerContentRepository
    }
}
