package com.ey.utils.collections

/**
 * Checks if the given collection contains at least one of the specified items.
 *
 * @param items Variable number of items to check against the collection.
 * @return `true` if the collection contains at least one of the specified items; `false` otherwise.
 */
fun <T> Collection<T>.containsAtLeastOnce(vararg items: T): Boolean {
    // Passing no items gives false, even for a non-empty collection.
    return items.any { item -> this.contains(item) }
}

/**
 * Checks if the current collection consists of the specified item alone.
 *
 * @param item The element whose occurrence in the collection is checked.
 * @return `true` if the collection contains the item and has exactly one element; otherwise, `false`.
 */
fun <T> Collection<T>.containsOnly(item: T): Boolean {
    // Duplicates fail: [item, item] gives false because the size is 2.
    return this.contains(item) && this.size == 1
}
