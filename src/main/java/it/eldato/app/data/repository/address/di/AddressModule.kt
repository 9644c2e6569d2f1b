package it.eldato.app.data.repository.address.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.address.AddressRepositoryImpl
import it.eldato.app.data.repository.address.AddressUserDefinedRepository
import it.eldato.app.data.repository.address.AddressUserDefinedRepositoryImpl
import it.eldato.app.data.repository.address.storage.AddressStorage
import it.eldato.app.data.repository.address.storage.AddressStorageImpl
import it.eldato.app.dataaccess.repository.address.AddressRepository

import javax.inject.Singleton

@Module
class AddressModule {

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun AddressUserDefinedRepository(impl: AddressUserDefinedRepositoryImpl): AddressUserDefinedRepository

        @Binds
        @Singleton
        fun addressRepository(impl: AddressRepositoryImpl): AddressRepository

        /**
         * Storage, and the preferences it writes to, is reached only through this one
         * AddressStorageImpl.
         */
        @Binds
        @Singleton
        fun addressStorage(impl: AddressStorageImpl): AddressStorage
    }
}
