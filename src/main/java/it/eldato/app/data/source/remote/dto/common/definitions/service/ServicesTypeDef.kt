/*
 * Declares the two service type strings as a source-retained StringDef, so lint can flag other
 * literals where the annotation is applied; nothing here converts them.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.service

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    ServicesTypeDef.GREEN_STATION,
    ServicesTypeDef.DESK_INFORMATION
)
annotation class ServicesTypeDef {
    companion object {
        const val GREEN_STATION = "GREEN_STATION"
        const val DESK_INFORMATION = "DESK_INFORMATION"
    }
}
