/*
 * User notification settings: a push flag plus per-channel settings.
 */
package it.eldato.app.entity.notification

data class NotificationConfiguration(val pushEnabled: Boolean, val channels: List<NotificationChannel>)
