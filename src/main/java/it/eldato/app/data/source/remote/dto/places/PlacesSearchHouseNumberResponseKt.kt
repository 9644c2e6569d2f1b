/*
 * Turns house-number results into PlaceHouseNumberSearchResult entities, copying value, addressId
 * and completeAddress unchanged and keeping list order; an empty list gives an empty list.
 */
@file:JvmName("PlacesSearchHouseNumberResponseKt")

package it.eldato.app.data.source.remote.dto.places

import it.eldato.app.entity.places.PlaceHouseNumberSearchResult

fun List<HouseNumberDto>.toEntity(): List<PlaceHouseNumberSearchResult> =
    map {
        PlaceHouseNumberSearchResult(
            value = it.value,
            addressId = it.addressId,
            completeAddress = it.completeAddress
        )
    }
