/*
 * Restricts address-type strings to two lowercase values through Android's StringDef lint check;
 * source retention means the check exists only at build time and any string passes at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.address

import androidx.annotation.StringDef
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
        AddressTypeDef.RESIDENCE,
        AddressTypeDef.SUPPLY
    ]
)
annotation class AddressTypeDef {
    companion object {
        /**
         * These values are lowercase, unlike the uppercase RESIDENCE and SUPPLY codes in
         * DeliveryAddressTypeUpdateDef, so constants from the two sets are not interchangeable.
         */
        const val RESIDENCE = "residence"
        const val SUPPLY = "supply"
    }
}
