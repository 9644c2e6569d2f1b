package it.eldato.app.data.source.remote.dto.advice

import androidx.annotation.StringDef
import it.eldato.app.entity.advice.AdvicePosition
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation definition of advice position definitions
 */
@StringDef(
    "HOMEPAGE",
    "SERVIZI",
    "FORNITURE",
    "ASSISTENZA",
    "DETTAGLIO_FORNITURE_SLIDER",
    "FORNITURE_SLIDER",
    "HOME_SLIDER",
    "HOME_OVERLAY",
    "INFORMATIVO_HOME_0",
    "INFORMATIVO_HOME_1",
    "INFORMATIVO_HOME_2",
    "INFORMATIVO_HOME_3",
    "INFORMATIVO_HOME_4",
    "INFORMATIVO_HOME_OVERLAY",
    "MGM",
    "EVIDENZA_HOME_0",
    "EVIDENZA_HOME_1",
    "EVIDENZA_HOME_2",
    "EVIDENZA_HOME_3",
    "EVIDENZA_HOME_4",
    "SELF_READING_THANKYOU_PAGE",
    "SEND_REPORT_THANKYOU_PAGE",
    "SEND_REQUEST_THANKYOU_PAGE",
    "BILL_PAYMENT_THANKYOU_PAGE",
    "BOOKING_THANKYOU_PAGE",
    "GENERIC_SERVICE"
)
/**
 * With SOURCE retention the StringDef is checked by lint on literal arguments only and leaves no
 * runtime trace. The mappers below still receive arbitrary server strings and must handle unknown
 * values.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
/**
 * Positions arrive as plain strings. Each toEntitiesFor mapper accepts only its own subset and
 * converts it to AdvicePosition entries.
 */
annotation class AdvicePositionDef {

    /**
     * The helpers below match by case-insensitive substring, not equality.
     * INFORMATIVO_HOME_OVERLAY therefore counts as both overlay and informative, and any string
     * containing "mgm" passes isMGM. A null list gives false in each. isOverlayOnly returns true
     * for an empty list, since all() holds when there is nothing to test.
     */
    companion object {

        /**
         * Check if list contains at least one overlay advice position
         */
        fun List<String>?.containsOverlayPosition() =
            this.orEmpty().any { it.contains("OVERLAY", true) }

        /**
         * Check if every position of the list is an overlay position; false if the list is null
         */
        fun List<String>?.isOverlayOnly() =
            this?.all { it.contains("OVERLAY", true) } ?: false

        /**
         * Check if list contains at least one highlighted avice position
         *
         * @return true if list contains at least one [EVIDENZA_HOME_0],
         * [EVIDENZA_HOME_1], [EVIDENZA_HOME_2], [EVIDENZA_HOME_3] or [EVIDENZA_HOME_4]
         */
        fun List<String>?.isHighlight() = this.orEmpty().any { it.contains("EVIDENZA", true) }

        /**
         * Check if list contains at least one informative avice position
         *
         * @return true if list contains at least one [INFORMATIVO_HOME_0],
         * [INFORMATIVO_HOME_1], [INFORMATIVO_HOME_2], [INFORMATIVO_HOME_3] or
         * [INFORMATIVO_HOME_4]
         */
        fun List<String>?.isInformative() = this.orEmpty().any { it.contains("INFORMATIVO", true) }

        /**
         * Check if list contains at least one MGM avice position
         *
         * @return true if list contains [MGM]
         */
        fun List<String>?.isMGM() = this.orEmpty().any { it.contains("MGM", true) }

        /**
         * Check if list contains at least one generic service avice position
         *
         * @return true if list contains [GENERIC_SERVICE]
         */
        fun List<String>?.isGenericService() =
            this.orEmpty().any { it.contains("GENERIC_SERVICE", true) }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws [NoSuchElementException] if none of the positions is supported
         */
        fun toEntitiesForOffersInformative(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                // A null or empty input returns an empty list without throwing. Only a non-empty
                // list with no mappable entry throws.
                emptyList()
            } else {
                // Entries that are unknown or not handled by this mapper are dropped, not
                // rejected, and order and duplicates are kept. For example, ["HOMEPAGE",
                // "informativo_home_2"] gives [HOME_POSITION_2], while ["HOMEPAGE"] alone throws.
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        // uppercase() does not depend on the device locale, so
                        // "informativo_home_0" matches the same way everywhere.
                        INFORMATIVO_HOME_0 -> AdvicePosition.HOME_POSITION_0
                        INFORMATIVO_HOME_1 -> AdvicePosition.HOME_POSITION_1
                        INFORMATIVO_HOME_2 -> AdvicePosition.HOME_POSITION_2
                        INFORMATIVO_HOME_3 -> AdvicePosition.HOME_POSITION_3
                        INFORMATIVO_HOME_4 -> AdvicePosition.HOME_POSITION_4

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws [NoSuchElementException] if none of the positions is supported
         */
        fun toEntitiesForOffersHighlight(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                emptyList()
            } else {
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        // This mapper shares HOME_POSITION_0..4 with the informative mappers, so
                        // the resulting position does not show whether the source was EVIDENZA or
                        // INFORMATIVO.
                        EVIDENZA_HOME_0 -> AdvicePosition.HOME_POSITION_0
                        EVIDENZA_HOME_1 -> AdvicePosition.HOME_POSITION_1
                        EVIDENZA_HOME_2 -> AdvicePosition.HOME_POSITION_2
                        EVIDENZA_HOME_3 -> AdvicePosition.HOME_POSITION_3
                        EVIDENZA_HOME_4 -> AdvicePosition.HOME_POSITION_4

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws NoSuchElementException if none of the positions is supported
         */
        fun toEntitiesForAlertsGeneric(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                emptyList()
            } else {
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        SERVICES -> AdvicePosition.SERVICES_TOP
                        // HOMEPAGE maps to HOME_ZONE_0 here but to HOME_POSITION_5 in
                        // toEntitiesForFeedback.
                        HOMEPAGE -> AdvicePosition.HOME_ZONE_0
                        // FORNITURE gives SUPPLY_TOP here but SUPPLY_ALERT_SPECIFIC in
                        // toEntitiesForAlertsSpecific, so the caller's choice of mapper decides
                        // the slot.
                        SUPPLY -> AdvicePosition.SUPPLY_TOP

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws NoSuchElementException if none of the positions is supported
         */
        fun toEntitiesForAlertsSpecific(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                emptyList()
            } else {
                // A list holding only HOMEPAGE throws here, because this mapper has no HOMEPAGE
                // entry.
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        SERVICES -> AdvicePosition.SERVICES_TOP
                        SUPPLY -> AdvicePosition.SUPPLY_ALERT_SPECIFIC
                        // ASSISTENZA is accepted only by this mapper; toEntitiesForAlertsGeneric
                        // drops it.
                        SUPPORT -> AdvicePosition.SUPPORT_TOP

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws NoSuchElementException if none of the positions is supported
         */
        fun toEntitiesForGenericInformative(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                emptyList()
            } else {
                // This is the same mapping as toEntitiesForOffersInformative, including the throw
                // when nothing matches.
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        INFORMATIVO_HOME_0 -> AdvicePosition.HOME_POSITION_0
                        INFORMATIVO_HOME_1 -> AdvicePosition.HOME_POSITION_1
                        INFORMATIVO_HOME_2 -> AdvicePosition.HOME_POSITION_2
                        INFORMATIVO_HOME_3 -> AdvicePosition.HOME_POSITION_3
                        INFORMATIVO_HOME_4 -> AdvicePosition.HOME_POSITION_4

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to entity type [AdvicePosition]
         *
         * @param positions position list
         *
         * @throws NoSuchElementException if none of the positions is supported
         */
        fun toEntitiesForFeedback(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            if (positions.isNullOrEmpty()) {
                emptyList()
            } else {
                // The six accepted values map one to one. Slider, overlay, MGM and numbered home
                // positions are dropped.
                positions.mapNotNull { def ->
                    when (def.uppercase()) {
                        SELF_READING_THANKYOU_PAGE -> AdvicePosition.SELF_READING_THANKYOU_PAGE
                        SEND_REQUEST_THANKYOU_PAGE -> AdvicePosition.SEND_REQUEST_THANKYOU_PAGE
                        // HOMEPAGE gives HOME_POSITION_5 here, a slot that none of the other
                        // mappers produce.
                        HOMEPAGE -> AdvicePosition.HOME_POSITION_5
                        BILL_PAYMENT_THANKYOU_PAGE -> AdvicePosition.BILL_PAYMENT_THANKYOU_PAGE
                        BOOKING_THANKYOU_PAGE -> AdvicePosition.BOOKING_THANKYOU_PAGE
                        SEND_REPORT_THANKYOU_PAGE -> AdvicePosition.SEND_REPORT_THANKYOU_PAGE

                        else -> null
                    }
                }.ifEmpty { throw NoSuchElementException() }
            }

        /**
         * Maps a list of advice positions to the MGM entity position [AdvicePosition.MGM]
         *
         * @param positions position list
         *
         * @throws NoSuchElementException if the list is not null and doesn't contain [MGM]
         */
        fun toEntitiesForGenericMgm(@AdvicePositionDef positions: List<String>?): List<AdvicePosition> =
            positions?.let {
                // Matching here is exact and case-sensitive, unlike the uppercase() mappers, so
                // "mgm" throws. A null list skips the check and still yields [MGM], while an empty
                // list throws. Other entries never affect the result: ["MGM", "HOMEPAGE"] gives
                // [MGM].
                if (!it.contains(MGM)) throw NoSuchElementException()
            }.let { listOf(AdvicePosition.MGM) }

        /**
         * Homepage alerts position
         */
        @AdvicePositionDef
        const val HOMEPAGE = "HOMEPAGE"

        /**
         * Servizi alerts position
         */
        @AdvicePositionDef
        const val SERVICES = "SERVIZI"

        /**
         * Fornitura alerts position
         */
        @AdvicePositionDef
        const val SUPPLY = "FORNITURE"

        /**
         * Assistenza alerts position
         */
        @AdvicePositionDef
        const val SUPPORT = "ASSISTENZA"

        /**
         * Fornitura detail slider alerts position
         */
        @AdvicePositionDef
        const val FORNITURE_DETTAGLIO_SLIDER = "DETTAGLIO_FORNITURE_SLIDER"

        /**
         * Fornitura slider alerts position
         */
        @AdvicePositionDef
        const val FORNITURE_SLIDER = "FORNITURE_SLIDER"

        /**
         * Overlay in Homepage alerts position
         */
        @AdvicePositionDef
        const val HOME_OVERLAY = "HOME_OVERLAY"

        /**
         * Homepage slider alerts position
         */
        @AdvicePositionDef
        const val HOME_SLIDER = "HOME_SLIDER"

        /**
         * Informative homepage alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_0 = "INFORMATIVO_HOME_0"

        /**
         * Informative homepage alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_1 = "INFORMATIVO_HOME_1"

        /**
         * Informative homepage alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_2 = "INFORMATIVO_HOME_2"

        /**
         * Informative homepage alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_3 = "INFORMATIVO_HOME_3"

        /**
         * Informative homepage alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_4 = "INFORMATIVO_HOME_4"

        /**
         * Informative homepage overlay alerts position
         */
        @AdvicePositionDef
        const val INFORMATIVO_HOME_OVERLAY = "INFORMATIVO_HOME_OVERLAY"

        /**
         * MGM alerts position
         */
        @AdvicePositionDef
        const val MGM = "MGM"

        /**
         * Highlight homepage alerts position
         */
        @AdvicePositionDef
        const val EVIDENZA_HOME_0 = "EVIDENZA_HOME_0"

        /**
         * Highlight homepage alerts position
         */
        @AdvicePositionDef
        const val EVIDENZA_HOME_1 = "EVIDENZA_HOME_1"

        /**
         * Highlight homepage alerts position
         */
        @AdvicePositionDef
        const val EVIDENZA_HOME_2 = "EVIDENZA_HOME_2"

        /**
         * Highlight homepage alerts position
         */
        @AdvicePositionDef
        const val EVIDENZA_HOME_3 = "EVIDENZA_HOME_3"

        /**
         * Highlight homepage alerts position
         */
        @AdvicePositionDef
        const val EVIDENZA_HOME_4 = "EVIDENZA_HOME_4"

        /**
         * Thank you page self reading alerts position
         */
        @AdvicePositionDef
        const val SELF_READING_THANKYOU_PAGE = "SELF_READING_THANKYOU_PAGE"

        /**
         * Thank you page send report alerts position
         */
        @AdvicePositionDef
        const val SEND_REPORT_THANKYOU_PAGE = "SEND_REPORT_THANKYOU_PAGE"

        /**
         * Thank you page send request alerts position
         */
        @AdvicePositionDef
        const val SEND_REQUEST_THANKYOU_PAGE = "SEND_REQUEST_THANKYOU_PAGE"

        /**
         * Thank you page bill payment alerts position
         */
        @AdvicePositionDef
        const val BILL_PAYMENT_THANKYOU_PAGE = "BILL_PAYMENT_THANKYOU_PAGE"

        /**
         * Thank you page booking request alerts position
         */
        @AdvicePositionDef
        const val BOOKING_THANKYOU_PAGE = "BOOKING_THANKYOU_PAGE"

        /**
         * Generic service alert position
         */
        @AdvicePositionDef
        const val GENERIC_SERVICE = "GENERIC_SERVICE"
    }
}
