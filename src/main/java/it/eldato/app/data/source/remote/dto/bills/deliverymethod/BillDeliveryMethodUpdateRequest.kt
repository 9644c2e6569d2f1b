package it.eldato.app.data.source.remote.dto.bills.deliverymethod

import com.squareup.moshi.Json

/**
 * Several property names differ from their JSON keys, such as deliveryEmailConfirm as
 * deliveryMailConfirm and fullAddress as newDeliveryPlace. Rename JSON keys only in the
 * annotations.
 */
data class BillDeliveryMethodUpdateRequest(
    @Json(name = "deliveryType") val deliveryType: String,
    @Json(name = "deliveryEmail") val deliveryEmail: String,
    @Json(name = "deliveryMailConfirm") val deliveryEmailConfirm: String?,
    @Json(name = "deliveryContactName") val deliveryContactName: String,
    @Json(name = "deliveryPreviousEmail") val deliveryPreviousEmail: String?,
    @Json(name = "deliveryAddress") val deliveryAddress: String?,
    @Json(name = "newDeliveryPlace") val fullAddress: Address?,
    @Json(name = "addressType") val deliveryAddressType: String?
) {
    /**
     * street maps to the JSON key address and houseNumber to streetNumber. Every field is
     * non-null, so each needs a value.
     */
    data class Address(
        @Json(name = "cityName") val cityName: String,
        @Json(name = "provinceCode") val provinceCode: String,
        @Json(name = "address") val street: String,
        @Json(name = "streetNumber") val houseNumber: String,
        @Json(name = "streetNumberSuffix") val houseNumberSuffix: String,
        @Json(name = "postalCode") val postalCode: String,
        @Json(name = "completeAddress") val completeAddress: String
    )
}
