/*
 * Converts domain profiles and registered accounts into SupportProfile values; both profile
 * conversions funnel into buildSupportProfilePlain, which branches on whether the profile is
 * Profile.Type.Private.
 */
@file:JvmName("SupportProfileKt")

package it.eldato.app.entity.support

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.profile.Profile

@JvmName("toSupportProfiles")
fun List<Profile>.toSupportProfiles(): List<SupportProfile.Plain> =
    map { profile -> profile.toSupportProfile() }

fun Profile.toSupportProfile(): SupportProfile.Plain =
    buildSupportProfilePlain(profile = this)

/**
 * Copies displayName into the dotted name and leaves the fiscal code empty; id, client code and
 * favourite come from Manager's defaults.
 */
fun buildSupportProfileManager(account: Account.Registered): SupportProfile.Manager =
    SupportProfile.Manager(
        firstName = account.firstName,
        lastName = account.lastName,
        displayName = account.displayName,
        displayNameDotted = account.displayName,
        fiscalCode = ""
    )

/**
 * Only private profiles supply a real first name, last name and fiscal code; any other profile
 * repeats displayName in both name fields and gets an empty fiscal code.
 */
private fun buildSupportProfilePlain(profile: Profile): SupportProfile.Plain =
    SupportProfile.Plain(
        id = profile.id,
        firstName = when (profile) {
            is Profile.Type.Private -> profile.firstName
            else -> profile.displayName
        },
        lastName = when (profile) {
            is Profile.Type.Private -> profile.lastName
            else -> profile.displayName
        },
        displayName = profile.displayName,
        displayNameDotted = profile.displayNameDotted,
        clientCode = profile.clientCode,
        fiscalCode = when (profile) {
            is Profile.Type.Private -> profile.fiscalCode
            else -> ""
        },
        isFavourite = profile.isFavourite
    )
