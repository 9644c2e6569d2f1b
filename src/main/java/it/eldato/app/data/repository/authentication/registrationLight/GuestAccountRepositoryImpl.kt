/*
 * Stores the guest user's kind as one string under a single key in the guest preferences and reads
 * it back. setAccount maps Private or Company to a fixed string through toDto, and getAccount maps
 * that string back through fromDto. getAccount gives null when nothing was stored yet.
 */
package it.eldato.app.data.repository.authentication.registrationLight

import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.entity.account.Account

import javax.inject.Inject
import javax.inject.Named

class GuestAccountRepositoryImpl @Inject constructor(
    @Named(value = "guestPreferences") private val preferences: LocalPreferences
) : GuestAccountRepository {

    override fun setAccount(guestType: Account.Guest) {
        preferences.putString(GUEST_USER_CATEGORY_TYPE, toDto(guestType))
    }

    override fun getAccount(): Account.Guest? {
        return preferences.getStringOrNull(GUEST_USER_CATEGORY_TYPE)
            ?.let { fromDto(it) }
    }

    private fun toDto(guestType: Account.Guest) = when (guestType) {
        is Account.Guest.Private -> PRIVATE_KEY
        is Account.Guest.Company -> COMPANY_KEY
    }

    /**
     * A stored string other than the two known values throws IllegalStateException, so getAccount
     * fails instead of returning null.
     */
    private fun fromDto(dto: String) = when (dto) {
        PRIVATE_KEY -> Account.Guest.Private
        COMPANY_KEY -> Account.Guest.Company
        else -> throw IllegalStateException("Guest type is invalid")
    }

    companion object {
        const val GUEST_USER_CATEGORY_TYPE = "guest_user_category_type"
        const val PRIVATE_KEY = "private"
        const val COMPANY_KEY = "company"
    }
}
