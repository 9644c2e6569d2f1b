/*
 * Maps each SupplyType to the Italian commodity label sent in analytics parameters, visible only
 * within this module.
 */
@file:JvmName("AnalyticsSupplyLandingEventKt")

package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.supply.SupplyType

internal fun SupplyType.toValue(): String =
    when (this) {
        SupplyType.ELECTRICITY -> "luce"
        SupplyType.GAS -> "gas"
        SupplyType.WATER -> "acqua"
        SupplyType.ENVIRONMENT -> "ambiente"
        SupplyType.HEATING -> "teleriscaldamento"
    }
