package it.eldato.app.data.repository.documents.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.documents.DocumentsRepositoryImpl
import it.eldato.app.data.repository.documents.DocumentsUploadRepositoryImpl
import it.eldato.app.dataaccess.repository.documents.DocumentsRepository
import it.eldato.app.dataaccess.repository.documents.DocumentsUploadRepository
import javax.inject.Singleton

/**
 * Provides classes for the Documents domain.
 *
 */
@Module
internal class DocumentsModule {

    @Module
    interface Bindings {
        /**
         * Provides the implementation of [DocumentsRepository].
         *
         * @param impl The injected [DocumentsRepositoryImpl].
         * @return An instance of [DocumentsRepository].
         */
        @Singleton
        @Binds
        fun documentsRepository(
            impl: DocumentsRepositoryImpl,
        ): DocumentsRepository

        /**
         * Provides the implementation of [DocumentsUploadRepository].
         *
         * @param impl The injected [DocumentsUploadRepositoryImpl].
         * @return An instance of [DocumentsUploadRepository].
         */
        @Singleton
        @Binds
        fun documentsUploadRepository(
            impl: DocumentsUploadRepositoryImpl,
        ): DocumentsUploadRepository
    }
}
