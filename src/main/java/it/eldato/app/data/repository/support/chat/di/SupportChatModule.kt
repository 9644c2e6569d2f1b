/*
 * Binds SupportChatRepositoryImpl as the SupportChatRepository. The outer class declares no
 * bindings itself.
 */
package it.eldato.app.data.repository.support.chat.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.support.chat.SupportChatRepositoryImpl
import it.eldato.app.dataaccess.repository.support.chat.SupportChatRepository

import javax.inject.Singleton

/**
 * Modulo Dagger che fornisce l'implementazione di [SupportChatRepository].
 */
@Module
class SupportChatModule {

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun supportChatRepository(impl: SupportChatRepositoryImpl): SupportChatRepository
    }
}
