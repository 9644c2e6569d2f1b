/*
 * Lint-only typedef limiting partner service email types to FREE, USER or PROFILE. Each is sent as
 * an uppercase string equal to its constant name.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.partnercontent

import androidx.annotation.StringDef

@StringDef(
    PartnerServiceEmailTypeDef.FREE,
    PartnerServiceEmailTypeDef.USER,
    PartnerServiceEmailTypeDef.PROFILE
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class PartnerServiceEmailTypeDef {
    companion object {
        const val FREE = "FREE"
        const val USER = "USER"
        const val PROFILE = "PROFILE"
    }
}
