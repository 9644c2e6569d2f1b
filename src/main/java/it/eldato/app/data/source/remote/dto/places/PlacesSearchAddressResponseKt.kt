/*
 * Turns street-name results into PlaceStreetSearchResult entities, keeping only each name with its
 * words capitalized, in the same order.
 */
@file:JvmName("PlacesSearchAddressResponseKt")

package it.eldato.app.data.source.remote.dto.places

import com.ey.utils.strings.capitalizeWords

import it.eldato.app.entity.places.PlaceStreetSearchResult

fun List<StreetNameDto>.toEntity(): List<PlaceStreetSearchResult> =
    map {
        PlaceStreetSearchResult(it.name.capitalizeWords())
    }
