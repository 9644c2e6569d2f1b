/*
 * Binds LabelTranscodingRepositoryImpl as the LabelTranscodingRepository, scoped @Singleton so
 * every injection point shares one instance; the nested interface holds the abstract @Binds
 * method.
 */
package it.eldato.app.data.repository.labelTranscoding.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository
import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepositoryImpl
import javax.inject.Singleton

@Module
internal class LabelTranscodingModule {

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun labelTranscodingRepository(
            impl: LabelTranscodingRepositoryImpl
        ): LabelTranscodingRepository

    }

}
