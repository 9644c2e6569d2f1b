/*
 * Two contact channels, SMS and EMAIL, with no extra data attached.
 */
package it.eldato.app.entity.common.contactchannel

enum class ContactChannel {
    SMS,
    EMAIL
}
