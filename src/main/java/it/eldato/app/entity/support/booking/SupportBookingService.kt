package it.eldato.app.entity.support.booking

/**
 * @param serviceId - identifier of the service
 * @param name - name of the service
 * @param description - a small description of the service
 */
data class SupportBookingService(
    val serviceId: String,
    val name: String,
    val description: String?,
)
