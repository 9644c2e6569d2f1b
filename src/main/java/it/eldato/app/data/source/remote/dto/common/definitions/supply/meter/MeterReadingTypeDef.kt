/*
 * Decodes the reading type field of meter reading DTOs into MeterReadingType, and accepts both the
 * one-letter codes and the older full-word codes. StringDef lists only the three one-letter codes,
 * so lint allows only those on annotated fields, while toEntity still reads the legacy values.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.meterreadings.MeterReadingType

@StringDef(
        MeterReadingTypeDef.REAL,
        MeterReadingTypeDef.ESTIMATED,
        MeterReadingTypeDef.SELFREADING,
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
/**
 * Defines the possible types of a meter reading, including the legacy codes.
 */
annotation class MeterReadingTypeDef {

    companion object {
        const val REAL = "E"
        const val ESTIMATED = "S"
        const val SELFREADING = "A"

        //Legacy variants
        const val LEGACY_REAL = "REAL"
        const val LEGACY_ESTIMATED = "ESTIMATED"
        const val LEGACY_SELFREADING = "SELFREADING"
        const val LEGACY_CALCULATED = "CALCULATED"
        const val LEGACY_UNKNOWN = "UNKNOWN"

        /**
         * Each string maps to one entity value; for example, "E" and "REAL" both give REAL.
         * CALCULATED exists only as a legacy code, and null, LEGACY_UNKNOWN or any unmatched value
         * reaches the final UNKNOWN.
         */
        fun toEntity(def: String?): MeterReadingType {
            if (def != null) {
                when (def) {
                    LEGACY_ESTIMATED -> return MeterReadingType.ESTIMATED
                    LEGACY_CALCULATED -> return MeterReadingType.CALCULATED
                    LEGACY_SELFREADING -> return MeterReadingType.SELF_READING
                    SELFREADING -> return MeterReadingType.SELF_READING
                    REAL -> return MeterReadingType.REAL
                    ESTIMATED -> return MeterReadingType.ESTIMATED
                    LEGACY_REAL -> return MeterReadingType.REAL
                }
            }
            return MeterReadingType.UNKNOWN
        }

    }
}
