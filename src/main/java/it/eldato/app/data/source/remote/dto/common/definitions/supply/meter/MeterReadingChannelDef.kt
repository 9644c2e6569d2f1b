/*
 * Maps the source channel string of a meter reading DTO to the MeterReadingChannel entity, with
 * the allowed strings exposed as constants that lint checks through StringDef. Each constant maps
 * to the entity value of the same name, and the mapping never throws.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.meterreadings.MeterReadingChannel

@StringDef(
        MeterReadingChannelDef.APP,
        MeterReadingChannelDef.SMS,
        MeterReadingChannelDef.WEB,
        MeterReadingChannelDef.MAIL,
        MeterReadingChannelDef.OTHER,
        MeterReadingChannelDef.DEALER,
        MeterReadingChannelDef.UNKNOWN
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
/**
 * Defines the possible source channels of a meter reading.
 */
annotation class MeterReadingChannelDef {

    companion object {
        const val APP = "APP"
        const val SMS = "SMS"
        const val WEB = "WEB"
        const val MAIL = "MAIL"
        const val OTHER = "OTHER"
        const val DEALER = "DEALER"
        const val UNKNOWN = "UNKNOWN"

        fun toEntity(def: String?): MeterReadingChannel {

            // A null channel skips the when and reaches the final return. An unmatched or
            // differently cased value such as "app" hits the else branch. Both give UNKNOWN, just
            // as the literal UNKNOWN string does.
            if (def != null) {
                return when (def) {
                    APP -> MeterReadingChannel.APP
                    SMS -> MeterReadingChannel.SMS
                    WEB -> MeterReadingChannel.WEB
                    MAIL -> MeterReadingChannel.MAIL
                    OTHER -> MeterReadingChannel.OTHER
                    UNKNOWN -> MeterReadingChannel.UNKNOWN
                    DEALER -> MeterReadingChannel.DEALER
                    else -> MeterReadingChannel.UNKNOWN
                }
            }
            return MeterReadingChannel.UNKNOWN

        }
    }
}
