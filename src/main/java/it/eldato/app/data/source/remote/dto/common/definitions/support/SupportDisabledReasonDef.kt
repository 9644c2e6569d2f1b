/*
 * Turns the remote reason that support is unavailable, together with its opening days, into a
 * SupportDisabledReason entity. The source-only @StringDef just lets lint check annotated strings.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.data.source.remote.dto.support.OptionCheckDayDto
import it.eldato.app.data.source.remote.dto.support.toEntityList
import it.eldato.app.entity.support.SupportDisabledReason

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportDisabledReasonDef.DAY_OFF,
    SupportDisabledReasonDef.OUT_OF_TIME,
)
internal annotation class SupportDisabledReasonDef {
    companion object {
        internal const val DAY_OFF = "DAY_OFF"
        internal const val OUT_OF_TIME = "OUT_OF_TIME"

        /**
         * Unlike the converters here that throw, this one accepts null and never throws on an
         * unknown code. A null or any unlisted string falls through to Disabled, while "DAY_OFF"
         * gives DayOff.
         */
        internal fun toEntity(
            @SupportDisabledReasonDef def: String?, openingDays: List<OptionCheckDayDto>
        ): SupportDisabledReason {
            return when (def) {
                DAY_OFF -> SupportDisabledReason.DayOff
                // Only OUT_OF_TIME reads openingDays, converting it through toEntityList. DayOff
                // and Disabled ignore the list, so an empty list matters only here.
                OUT_OF_TIME -> SupportDisabledReason.OutOfTime(openingDays.toEntityList())
                else -> SupportDisabledReason.Disabled
            }
        }
    }
}
