package it.eldato.app.data.repository.authentication.registrationLight

import it.eldato.app.entity.account.Account

/**
 * [GuestAccountRepository] is responsible for storing and retrieving guest account type
 */
interface GuestAccountRepository {
    /**
     * Set account type of the Guest user
     * @param guestType [Account.Guest]
     */
    fun setAccount(guestType: Account.Guest)

    /**
     * Get account type of the guest user
     * @return [Account.Guest]
     */
    fun getAccount(): Account.Guest?
}
