/*
 * Dagger wiring for the documents feature: the nested Bindings interface maps each interactor
 * interface to its injectable Impl class.
 */
package it.eldato.app.business.documents.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.business.documents.DocumentsInteractorImpl
import it.eldato.app.business.documents.DocumentsUploadInteractor
import it.eldato.app.business.documents.DocumentsUploadInteractorImpl

@Module
object DocumentsModule {

    /**
     * The outer object declares no providers or includes, so these bindings take effect only where
     * Bindings itself is included.
     */
    @Module
    interface Bindings {
        @Binds
        fun documentsInteractor(impl: DocumentsInteractorImpl): DocumentsInteractor

        @Binds
        fun documentsUploadInteractor(impl: DocumentsUploadInteractorImpl): DocumentsUploadInteractor
    }
}
