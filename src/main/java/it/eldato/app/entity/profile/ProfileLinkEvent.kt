/*
 * Events that link a profile, or unlink one identified by id.
 */
package it.eldato.app.entity.profile

sealed interface ProfileLinkEvent {

    data class Unlink(val profileId: String) : ProfileLinkEvent

    data object Link : ProfileLinkEvent

}
