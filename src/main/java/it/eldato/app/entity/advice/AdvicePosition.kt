/*
 * Advice placement slots, each with a cap on how many items it holds. Slots without an explicit
 * value default to Int.MAX_VALUE, which is effectively no limit, while most slots take a single
 * item.
 */
package it.eldato.app.entity.advice

enum class AdvicePosition(
    val maxItemsCapacity: Int = Int.MAX_VALUE,
) {
    HOME_ZONE_0(maxItemsCapacity = 1),
    /**
     * The six HOME_POSITION slots keep the default capacity, so they are uncapped.
     */
    HOME_POSITION_0,
    HOME_POSITION_1,
    HOME_POSITION_2,
    HOME_POSITION_3,
    HOME_POSITION_4,
    HOME_POSITION_5,
    HOME_ZONE_7(maxItemsCapacity = 1),
    SUPPLY_TOP(maxItemsCapacity = 1),
    SUPPLY_ALERT_SPECIFIC(maxItemsCapacity = 1),
    SUPPLY_SERVICE_GENERIC(maxItemsCapacity = 1),
    SUPPORT_TOP(maxItemsCapacity = 1),
    SERVICES_TOP(maxItemsCapacity = 1),
    SUPPLY_SLIDER(maxItemsCapacity = 1),
    SUPPLY_DETAIL_SLIDER(maxItemsCapacity = 1),
    SEND_REQUEST_THANKYOU_PAGE(maxItemsCapacity = 1),
    SEND_REPORT_THANKYOU_PAGE(maxItemsCapacity = 1),
    BOOKING_THANKYOU_PAGE(maxItemsCapacity = 1),
    SELF_READING_THANKYOU_PAGE(maxItemsCapacity = 1),
    BILL_PAYMENT_THANKYOU_PAGE(maxItemsCapacity = 1),

    MGM(maxItemsCapacity = 1)
}
