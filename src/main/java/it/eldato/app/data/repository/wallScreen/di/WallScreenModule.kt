/*
 * Binds WallScreenRepositoryImpl as the single WallScreenRepository in its component; the abstract
 * @Binds method sits in the nested Bindings interface.
 */
package it.eldato.app.data.repository.wallScreen.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.wallScreen.WallScreenRepositoryImpl
import it.eldato.app.dataaccess.repository.wallScreen.WallScreenRepository
import javax.inject.Singleton

@Module
internal object WallScreenModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun wallScreenRepository(impl: WallScreenRepositoryImpl): WallScreenRepository
    }
}
