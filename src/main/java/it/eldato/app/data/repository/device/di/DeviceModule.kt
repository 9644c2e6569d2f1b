/*
 * Dagger module whose Bindings interface maps three device interfaces to their implementations,
 * all as singletons. DeviceInfoRepositoryImpl depends on DeviceStorage, so this module also
 * satisfies that constructor dependency.
 */
package it.eldato.app.data.repository.device.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.device.DeviceInfoRepository
import it.eldato.app.data.repository.device.DeviceInfoRepositoryImpl
import it.eldato.app.data.repository.device.DeviceRegistrationRepositoryImpl
import it.eldato.app.data.repository.device.storage.DeviceStorage
import it.eldato.app.data.repository.device.storage.DeviceStorageImpl
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository

import javax.inject.Singleton

@Module
internal class DeviceModule {

    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun deviceInfoRepository(impl: DeviceInfoRepositoryImpl): DeviceInfoRepository

        @Singleton
        @Binds
        fun deviceRegistrationRepository(impl: DeviceRegistrationRepositoryImpl): DeviceRegistrationRepository

        /**
         * As a singleton, every installation id write and read goes through one shared storage
         * instance.
         */
        @Singleton
        @Binds
        fun deviceStorage(impl: DeviceStorageImpl): DeviceStorage
    }

}
