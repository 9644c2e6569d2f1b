package it.eldato.app.data.source.remote.dto.bills.deliverymethod

import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.bills.grouping.BillGroupingListResponse
import it.eldato.app.data.source.remote.dto.common.definitions.address.DeliveryAddressTypeUpdateDef
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload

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

/**
 * Maps a [BillDeliveryMethodUpdatePayload.Digital] entity to a [BillDeliveryMethodUpdateRequest] DTO.
 *
 * Combines the user-entered delivery email data with fields taken from [billGroupingDto]
 * (`deliveryEmail` copy and `contractAccountHolder.contactName`). Address fields are set to null.
 *
 * @param billGroupingDto current bill grouping providing the additional values for the request
 */
internal fun BillDeliveryMethodUpdatePayload.Digital.toRequestDto(
    billGroupingDto: BillGroupingListResponse.BillGrouping,
) =
    BillDeliveryMethodUpdateRequest(
        deliveryType = when (this) {
            is BillDeliveryMethodUpdatePayload.Digital.Mail -> "EMAIL"
            is BillDeliveryMethodUpdatePayload.Digital.Pec -> "PEC"
        },
        deliveryEmail = deliveryEmail,
        deliveryEmailConfirm = deliveryEmailConfirm,
        deliveryContactName = billGroupingDto.contractAccountHolder.contactName,
        deliveryPreviousEmail = billGroupingDto.deliveryEmail,
        deliveryAddress = null,
        fullAddress = null,
        deliveryAddressType = null,
    )

/**
 * Maps a [BillDeliveryMethodUpdatePayload.Paper] entity to a [BillDeliveryMethodUpdateRequest] DTO.
 *
 * Sends an empty delivery email and null email check and email copy; the contact name is the
 * recipient of the delivery address.
 * Determines routing type and builds address DTO based on [HeraAddress.Delivery] variant.
 */
internal fun BillDeliveryMethodUpdatePayload.Paper.toRequestDto() =
    BillDeliveryMethodUpdateRequest(
        deliveryType = "PAPER",
        deliveryEmail = "",
        deliveryEmailConfirm = null,
        deliveryContactName = deliveryAddress.recipientFullName,
        deliveryPreviousEmail = null,
        deliveryAddress = when (deliveryAddress) {
            is HeraAddress.Delivery.UserDefined -> deliveryAddress.address.completeAddress
            else -> deliveryAddress.fullAddress
        },
        fullAddress = (deliveryAddress as? HeraAddress.Delivery.UserDefined)?.toDto(),
        deliveryAddressType = DeliveryAddressTypeUpdateDef.from(deliveryAddress),
    )

/**
 * Maps a [HeraAddress.Delivery.UserDefined] to a [BillDeliveryMethodUpdateRequest.Address] DTO.
 */
internal fun HeraAddress.Delivery.UserDefined.toDto() = BillDeliveryMethodUpdateRequest.Address(
    cityName = address.city,
    provinceCode = address.provinceCode,
    street = address.street,
    houseNumber = address.houseNumber ?: "",
    houseNumberSuffix = address.houseNumberSuffix ?: "",
    postalCode = address.postalCode,
    completeAddress = address.completeAddress,
)
