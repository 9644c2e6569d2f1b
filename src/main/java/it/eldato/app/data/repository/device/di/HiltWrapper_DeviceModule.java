/*
 * Empty Dagger module that exists only to include DeviceModule's bindings.
 */
package it.eldato.app.data.repository.device.di;

import dagger.Module;

@Module(
    includes = DeviceModule.class
)
public final class HiltWrapper_DeviceModule {
}
