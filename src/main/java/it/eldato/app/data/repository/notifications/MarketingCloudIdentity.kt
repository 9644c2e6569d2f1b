package it.eldato.app.data.repository.notifications

/**
 * Marketing Cloud identification keys, all derived from the account id.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class MarketingCloudIdentity(private val accountId: String) {
    /**
     * All three keys copy accountId, so one account maps to one contact.
     */
    val userId: String = accountId
    val profileId: String = accountId
    val contactKey: String = accountId
}
