package it.eldato.app.entity.support.chat

import it.eldato.app.entity.profile.ProfileSegment

/**
 * @param name - name of the logged-in customer.
 * @param surname - surname of the logged-in customer.
 * @param profileType - type of the logged-in customer.
 * @param contactReason - reason the customer is contacting support.
 * @param profileCode - customer code.
 * @param profileBusinessName - name of the business.
 * @param profileZCode - zcode of the profile.
 * @param profileSegment - segment of the logged-in customer.
 * @param customerType - type of the customer.
 */
data class ChatOpeningData(
    val name: String,
    val surname: String,
    val profileType: String,
    val contactReason: String,
    val profileUsername: String,
    val profileCode: String,
    val profileFirstName: String,
    val profileLastName: String,
    val profileBusinessName: String,
    val profileZCode: String,
    val profileSegment: ProfileSegment,
    val customerType: String,
) {
    /**
     * These are declared in the body, not the constructor, so equals(), hashCode() and copy()
     * ignore them.
     */
    val profileBrand: String = BRAND
    val contactType: String = CONTACT_TYPE

    /**
     * A top-score segment may start a chat even with no agent available; any other segment needs
     * an agent.
     */
    fun canStartChat(hasAgentAvailable: Boolean): Boolean {
        return hasAgentAvailable || profileSegment.isTopScore
    }

    companion object {
        const val BRAND = "HERA"
        const val CONTACT_TYPE = "ASSISTENZA"
    }
}
