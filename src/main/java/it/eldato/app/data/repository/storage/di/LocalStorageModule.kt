/*
 * Registers one app-wide LocalPreferences instance per named qualifier in Hilt's singleton
 * component, each bound to its own store name. Consumers request LocalPreferences with @Named and
 * a constant from LocalPreferencesInstance or LocalPreferencesEncryptedInstance. That string alone
 * selects the provider, and the provider selects the implementation: the three encrypted
 * qualifiers get LocalPreferencesEncryptedImpl and the seven plain ones get LocalPreferencesImpl.
 * Because of @Singleton, each provider runs at most once per application component, so every
 * injection site using the same qualifier shares one object.
 */
package it.eldato.app.data.repository.storage.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.repository.storage.LocalPreferencesEncryptedImpl
import it.eldato.app.data.repository.storage.LocalPreferencesImpl
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocalStorageModule {
    /**
     * Store names passed to the implementations. Keep each one distinct and unchanged, since the
     * name is the only argument that differs between providers of the same implementation.
     */
    private const val GLOBAL_PREFS_NAME = "heraGlobalSharedPreferences"
    private const val GLOBAL_ENCRYPTED_PREFS_NAME = "heraGlobalEncryptedSharedPreferences"
    private const val GLOBAL_DEVICE_PREFS_NAME = "heraDeviceSharedPreferences"
    private const val GLOBAL_TOUCH_ID_PREFS_NAME = "heraTouchIdSharedPreferences"

    private const val GLOBAL_SESSION_PREFS_NAME = "heraSessionSharedPreferences"
    private const val GLOBAL_ADDRESS_PREFS_NAME = "heraAddressSharedPreferences"
    private const val GLOBAL_ADVICE_PREFS_NAME = "heraAdviceSharedPreferences"
    private const val GLOBAL_ADVICE_OVERLAY_PREFS_NAME = "heraAdviceOverlaySharedPreferences"
    private const val GLOBAL_GUEST_PREFS_NAME = "heraGuestSharedPreferences"
    private const val GLOBAL_ONBOARDING_PREFS_NAME = "heraOnboardingSharedPreferences"

    @Provides
    @Named(LocalPreferencesInstance.GLOBAL)
    @Singleton
    fun provideGlobalPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        // The application context is used instead of an activity context because this object is a
        // singleton that outlives any single screen.
        return LocalPreferencesImpl(appContext, GLOBAL_PREFS_NAME)
    }

    /**
     * Moving a qualifier constant between the two holder classes does not change which
     * implementation it gets; only the return statement decides that.
     */
    @Provides
    @Named(LocalPreferencesEncryptedInstance.GLOBAL_ENCRYPTED)
    @Singleton
    fun provideEncryptedGlobalPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesEncryptedImpl(appContext, GLOBAL_ENCRYPTED_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesEncryptedInstance.DEVICE)
    @Singleton
    fun provideDevicePreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesEncryptedImpl(appContext, GLOBAL_DEVICE_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesEncryptedInstance.TOUCH_ID)
    @Singleton
    fun provideTouchIdPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesEncryptedImpl(appContext, GLOBAL_TOUCH_ID_PREFS_NAME)
    }

    /**
     * From here on, every provider builds LocalPreferencesImpl, and only the qualifier and the
     * store name vary.
     */
    @Provides
    @Named(LocalPreferencesInstance.SESSION)
    @Singleton
    fun provideSessionPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_SESSION_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesInstance.ADDRESS)
    @Singleton
    fun provideAddressPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_ADDRESS_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesInstance.ADVICE)
    @Singleton
    fun provideAdvicePreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_ADVICE_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesInstance.ADVICE_OVERLAY)
    @Singleton
    fun provideAdviceOverlayPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_ADVICE_OVERLAY_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesInstance.GUEST)
    @Singleton
    fun provideGuestPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_GUEST_PREFS_NAME)
    }

    @Provides
    @Named(LocalPreferencesInstance.ONBOARDING)
    @Singleton
    fun provideOnboardingPreferences(
        @ApplicationContext appContext: Context
    ): LocalPreferences {
        return LocalPreferencesImpl(appContext, GLOBAL_ONBOARDING_PREFS_NAME)
    }
}
