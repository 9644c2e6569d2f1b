/*
 * Returns the first list element whose runtime type is T, or null.
 */
package it.eldato.app.entity.supply.vasproduct

internal inline fun <reified T : VasProductData> List<VasProductData>.findBy(): T? =
    this.firstOrNull { it is T } as? T
