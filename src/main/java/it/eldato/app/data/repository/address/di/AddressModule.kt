/*
 * Wires the address layer into Dagger. The user-defined repository, the address repository and the
 * storage are bound to their implementations as singletons, while the storage migration is built
 * by hand. The migration gets a legacy storage built over the address-named preferences and the
 * JSON parser, writes through whichever AddressStorage the graph supplies, and also receives the
 * places repository.
 */
package it.eldato.app.data.repository.address.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import it.eldato.app.data.repository.address.AddressRepositoryImpl
import it.eldato.app.data.repository.address.AddressUserDefinedRepository
import it.eldato.app.data.repository.address.AddressUserDefinedRepositoryImpl
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.address.storage.AddressStorage
import it.eldato.app.data.repository.address.storage.AddressStorageImpl
import it.eldato.app.data.repository.address.storage.AddressStorageLegacyImpl
import it.eldato.app.data.repository.address.storage.AddressStorageMigrationImpl
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.repository.storage.di.LocalPreferencesInstance
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.dataaccess.repository.address.AddressStorageMigration
import it.eldato.app.dataaccess.repository.places.PlacesRepository

import javax.inject.Named
import javax.inject.Singleton

/**
 * provideAddressStorageMigration has no scope annotation, so each injection creates a new
 * migration with its own legacy storage, unlike the singleton bindings below.
 */
@Module
class AddressModule {

    /**
     * The legacy addresses are read from the same preferences the new storage writes to.
     */
    @Provides
    fun provideAddressStorageMigration(
        newStorage: AddressStorage,
        placesRepository: PlacesRepository,
        @Named(LocalPreferencesInstance.ADDRESS) preferences: LocalPreferences,
        jsonParser: JsonParser,
    ): AddressStorageMigration = AddressStorageMigrationImpl(
        oldAddressStorage = AddressStorageLegacyImpl(preferences, jsonParser),
        newAddressStorage = newStorage,
        placesRepository = placesRepository,
    )

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun AddressUserDefinedRepository(impl: AddressUserDefinedRepositoryImpl): AddressUserDefinedRepository

        @Binds
        @Singleton
        fun addressRepository(impl: AddressRepositoryImpl): AddressRepository

        @Binds
        @Singleton
        fun addressStorage(impl: AddressStorageImpl): AddressStorage
    }
}
