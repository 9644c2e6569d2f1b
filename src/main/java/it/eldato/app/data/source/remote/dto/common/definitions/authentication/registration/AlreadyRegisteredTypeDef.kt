/*
 * Lists the four allowed codes of an already-registered type: two fiscal-code variants, a
 * VAT-number code and NONE. Source retention keeps the check inside lint, so at runtime any string
 * still passes, and nothing here converts a code into an entity.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.authentication.registration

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
        AlreadyRegisteredTypeDef.FISCAL_CODE_COMPANY,
        AlreadyRegisteredTypeDef.FISCAL_CODE_PRIVATE,
        AlreadyRegisteredTypeDef.NONE,
        AlreadyRegisteredTypeDef.VAT_NUMBER
    ]
)
annotation class AlreadyRegisteredTypeDef {
    companion object {
        const val FISCAL_CODE_COMPANY = "CFCOMPANY"
        const val FISCAL_CODE_PRIVATE = "CFPRIVATE"
        const val NONE = "NONE"
        const val VAT_NUMBER = "PIVA"
    }
}
