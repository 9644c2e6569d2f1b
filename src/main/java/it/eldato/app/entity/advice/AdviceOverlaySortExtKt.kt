package it.eldato.app.entity.advice

/**
 * Returns the overlay with the highest type priority, ties broken by order.
 */
fun <T : AdviceOverlay> Collection<T>.getMostImportantOrNull(): T? {
    // An empty collection gives null. Between two Alerts, the lower order wins.
    return sortedWith(compareBy(::getSortingIndexByType, AdviceOverlay::order)).firstOrNull()
}

private fun <T : AdviceOverlay> getSortingIndexByType(advice: T): Int {
    // There is no else branch, so a new AdviceOverlay subtype won't compile until it gets a rank
    // here.
    return when (advice) {
        is AdviceOverlay.Alert -> 1
        is AdviceOverlay.Offer -> 2
        is AdviceOverlay.OfferVas -> 3
        is AdviceOverlay.Image -> 4
        is AdviceOverlay.Info -> 5
        is AdviceOverlay.Survey -> 6
    }
}
