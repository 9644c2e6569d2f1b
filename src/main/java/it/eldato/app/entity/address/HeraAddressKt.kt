/*
 * Extension helpers that set isFavorite on HeraAddress items by different rules: a given address,
 * the first profile matching an account address, each profile's isDefault value, or list position.
 * Each list helper builds a new list through map or mapIndexed.
 */
package it.eldato.app.entity.address

fun HeraAddress.UserDefined.markedAsFavorite() =
    copy(isFavorite = true)

fun List<HeraAddress.Profile>.buildWithFavoriteMarked(favoriteAddress: AccountAddress): List<HeraAddress.Profile> {
    // The map lambda captures this flag. Once it is set, later matches get false, so with two
    // matching profiles the first becomes true and the second false.
    var foundFavorite = false
    // Only the first matching profile gets marked
    return map { profile ->
        val isFavorite = if (foundFavorite.not() && profile.matches(favoriteAddress)) {
            foundFavorite = true
            true
        } else false
        when (profile) {
            is HeraAddress.Profile.Residence -> profile.copy(isFavorite = isFavorite)
            is HeraAddress.Profile.Supply -> profile.copy(isFavorite = isFavorite)
        }
    }
}

/**
 * Each profile's isFavorite is replaced by its isDefault, so several profiles or none may end up
 * favorite.
 */
fun List<HeraAddress.Profile>.buildWithDefaultMarkedAsFavorite(): List<HeraAddress.Profile> =
    map { profile ->
        when (profile) {
            is HeraAddress.Profile.Residence -> profile.copy(isFavorite = profile.isDefault)
            is HeraAddress.Profile.Supply -> profile.copy(isFavorite = profile.isDefault)
        }
    }

/**
 * Only index 0 becomes favorite and all others are cleared; an empty list stays empty.
 */
fun List<HeraAddress.UserDefined>.buildWithFirstMarkedAsFavorite() =
    mapIndexed { index, address -> address.copy(isFavorite = index == 0) }

/**
 * Returns the first matching address, or null when none matches.
 */
fun List<HeraAddress.UserDefined>.findMatchingAddress(accountAddress: AccountAddress) =
    find { address -> address.matches(accountAddress) }
