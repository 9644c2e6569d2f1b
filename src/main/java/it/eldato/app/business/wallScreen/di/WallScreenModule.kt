/*
 * Binds WallScreenInteractorImpl as the WallScreenInteractor in Dagger through the nested Bindings
 * module; the outer object holds nothing else.
 */
package it.eldato.app.business.wallScreen.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.wallScreen.WallScreenInteractor
import it.eldato.app.business.wallScreen.WallScreenInteractorImpl

@Module
object WallScreenModule {

    @Module
    interface Bindings {
        @Binds
        fun wallScreenInteractor(impl: WallScreenInteractorImpl): WallScreenInteractor
    }
}
