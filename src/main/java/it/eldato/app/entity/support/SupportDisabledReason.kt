package it.eldato.app.entity.support

/**
 * Why a support option is unavailable; only OutOfTime carries the opening days to show.
 */
sealed interface SupportDisabledReason {

    /**
     * Service is disabled
     */
    data object Disabled : SupportDisabledReason

    /**
     * Now is out of permitted service hours
     */
    data class OutOfTime(val openingDays: List<SupportOptionCheck.Day>) : SupportDisabledReason

    /**
     * Today is a closure day for the service
     */
    data object DayOff : SupportDisabledReason
}
