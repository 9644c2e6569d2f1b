/*
 * Offers the reading-list conversion as an extension on the list, delegating unchanged to
 * MeterReadingListUiState.build.
 */
@file:JvmName("MeterReadingListUiStateKt")

package it.eldato.app.presentation.supplies.meterReading.list.uiState

import android.content.res.Resources

import it.eldato.app.entity.supply.meterreadings.MeterReading

fun List<MeterReading>.toUiState(res: Resources): MeterReadingListUiState {
    return MeterReadingListUiState.build(res, this)
}
