/*
 * Checks that the settings list always starts with the notification and geolocation sections in
 * that order. The biometric section is added only when the flag allows it.
 */
package it.eldato.app.presentation.settings

import android.app.Application
import it.eldato.app.entity.settings.SettingsSection
import it.eldato.app.presentation.settings.uiState.SettingsItemUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The settings list offers the biometric login only where the device allows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsItemUiStateTest {

    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun `the biometric section is listed only when biometrics are allowed`() {
        // With the flag on, the biometric section comes last, after the two fixed sections.
        assertEquals(
            listOf(SettingsSection.NOTIFICATION, SettingsSection.GEOLOCATION, SettingsSection.BIOMETRIC),
            SettingsItemUiState.buildList(res, isBiometricAllowed = true).map { it.settingsSection },
        )
        // With the flag off, the list is the same without the biometric section.
        assertEquals(
            listOf(SettingsSection.NOTIFICATION, SettingsSection.GEOLOCATION),
            SettingsItemUiState.buildList(res, isBiometricAllowed = false).map { it.settingsSection },
        )
    }
}
