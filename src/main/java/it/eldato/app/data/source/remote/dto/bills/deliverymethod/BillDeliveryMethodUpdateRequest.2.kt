package it.eldato.app.data.source.remote.dto.bills.deliverymethod

import it.eldato.app.data.source.remote.dto.bills.grouping.BillGroupingListResponse
import it.eldato.app.data.source.remote.dto.common.definitions.address.DeliveryAddressTypeUpdateDef
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload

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
        deliveryMethod = when (this) {
            is BillDeliveryMethodUpdatePayload.Digital.Mail -> "EMAIL"
            is BillDeliveryMethodUpdatePayload.Digital.Pec -> "PEC"
        },
        deliveryEmail = deliveryEmail,
        deliveryEmailCheck = deliveryEmailConfirm,
        contactName = billGroupingDto.contractAccountHolder.contactName,
        deliveryEmailCopy = billGroupingDto.deliveryEmail,
        address = null,
        routing = null,
        redirectionReason = null,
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
        deliveryMethod = "PAPER",
        deliveryEmail = "",
        deliveryEmailCheck = null,
        contactName = deliveryAddress.recipientFullName,
        deliveryEmailCopy = null,
        address = when (deliveryAddress) {
            is HeraAddress.Delivery.UserDefined -> deliveryAddress.address.completeAddress
            else -> deliveryAddress.fullAddress
        },
        routing = (deliveryAddress as? HeraAddress.Delivery.UserDefined)?.toDto(),
        redirectionReason = DeliveryAddressTypeUpdateDef.from(deliveryAddress),
    )

/**
 * Maps a [HeraAddress.Delivery.UserDefined] to a [BillDeliveryMethodUpdateRequest.Address] DTO.
 */
internal fun HeraAddress.Delivery.UserDefined.toDto() = BillDeliveryMethodUpdateRequest.Address(
    cityName = address.city,
    provinceCode = address.provinceCode,
    streetName = address.street,
    streetNumber = address.houseNumber ?: "",
    streetNumberExt = address.houseNumberSuffix ?: "",
    zipCode = address.postalCode,
    completeAddress = address.completeAddress,
)
