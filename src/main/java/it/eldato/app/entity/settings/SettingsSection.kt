/*
 * Three settings sections; the declaration order sets each ordinal.
 */
package it.eldato.app.entity.settings

enum class SettingsSection {
    NOTIFICATION,
    BIOMETRIC,
    GEOLOCATION,
}
