/*
 * Immutable record of a booking agency's identifiers, address and notification types.
 */
package it.eldato.app.entity.support.booking

data class SupportBookingAgency(
    val id: String,
    val idExt: String,
    val name: String,
    val description: String?,
    val city: String,
    val street: String,
    val streetNumber: String,
    val zipCode: String?,
    val notificationTypeList: List<NotificationType>
){
    /**
     * Pairs a numeric notification type id with its string value.
     */
    data class NotificationType(val notificationTypeId: Int, val notificationTypeValue: String)
}
