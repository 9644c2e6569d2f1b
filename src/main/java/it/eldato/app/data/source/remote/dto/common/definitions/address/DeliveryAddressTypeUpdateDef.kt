/*
 * Defines three uppercase delivery-address codes and converts a HeraAddress.Delivery into one of
 * them, so callers get a lint-checked constant instead of building the string themselves.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.address

import androidx.annotation.StringDef
import it.eldato.app.entity.address.HeraAddress
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    value = [
        DeliveryAddressTypeUpdateDef.NEW,
        DeliveryAddressTypeUpdateDef.RESIDENCE,
        DeliveryAddressTypeUpdateDef.SUPPLY
    ]
)
annotation class DeliveryAddressTypeUpdateDef {
    companion object {
        const val NEW = "NEW"
        const val RESIDENCE = "RESIDENCE"
        const val SUPPLY = "SUPPLY"

        /**
         * The when is an expression with no else branch, so it compiles only while it covers every
         * HeraAddress.Delivery subtype; adding a new subtype breaks the build here until it gets a
         * code.
         */
        @DeliveryAddressTypeUpdateDef
        fun from(deliveryAddress: HeraAddress.Delivery) = when (deliveryAddress) {
            is HeraAddress.Delivery.UserDefined -> NEW
            is HeraAddress.Profile.Residence -> RESIDENCE
            is HeraAddress.Profile.Supply -> SUPPLY
        }
    }
}
