/*
 * Maps each stored session state to its entity counterpart. The tokens are dropped, so the entity
 * keeps only which state it is.
 */
@file:JvmName("SessionDtoKt")

package it.eldato.app.data.source.local.dto

import it.eldato.app.entity.session.Session

fun SessionDto.toSessionEntity(): Session {
    return when (this) {
        is SessionDto.Authenticated -> Session.Authenticated
        is SessionDto.Guest -> Session.Guest
        is SessionDto.Unauthenticated -> Session.Unauthenticated
    }
}
