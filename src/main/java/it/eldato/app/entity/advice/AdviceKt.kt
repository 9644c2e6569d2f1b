/*
 * Advice list helpers that narrow slider offers to a supply type, find cards by id, and sort
 * alerts ahead of other advice. A null supply type returns the list as it is.
 */
package it.eldato.app.entity.advice

import it.eldato.app.entity.supply.SupplyType

fun List<Advice>.filterSlidersForSupplyDestination(supplyType: SupplyType?): List<Advice> =
    if (supplyType == null) {
        this
    } else {
        mapNotNull { advice ->
            if (advice is Advice.Slider) {
                // filterForSupplyDestination throws when no offer matches, so getOrNull yields
                // null and mapNotNull drops the whole slider. A slider whose offers all target
                // other supply types disappears.
                runCatching {
                    advice.copy(
                        offers = advice.offers
                            .filterForSupplyDestination(supplyType)
                            .toList()
                    )
                }.getOrNull()
            } else advice
        }
    }

fun List<Advice.Slider.Item>.filterForSupplyDestination(
    supplyType: SupplyType
): List<Advice.Slider.Item> =
    filter { offer -> offer.suppliesDestination.contains(supplyType) }
        .ifEmpty { throw NoSuchElementException() }

fun Advice.Slider.findSliderCard(carouselCardId: String) =
    offers.find { it.id == carouselCardId }

fun Advice.ServiceGeneric.findGenericServiceCard(serviceCardId: String): Advice.ServiceGeneric.Item? =
    items.find { item -> item.id == serviceCardId }

/**
 * Sorts by type index first, then by order, so a generic alert with order 0 comes after a specific
 * alert with order 5.
 */
fun <T : Advice> List<T>.sort() = sortedWith(
    compareBy(::getSortingIndexByType, Advice::order),
)

private fun <T : Advice> getSortingIndexByType(advice: T): Int = when (advice) {
    is Advice.AlertSpecific -> 1
    is Advice.AlertGeneric -> 2
    else -> Int.MAX_VALUE
}
