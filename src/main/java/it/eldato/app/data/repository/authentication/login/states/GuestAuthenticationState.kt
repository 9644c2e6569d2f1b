/*
 * Starts a guest session. Handle stores the guest session marker, then saves the payload's account
 * and user-defined address, and returns nextState. validatePayload also accepts null, but handle
 * answers null with a failed Result holding an IllegalStateException before it touches any
 * repository.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.entity.authentication.login.LoginPayload

class GuestAuthenticationState(
    private val internalSessionRepository: InternalSessionRepository,
    private val guestAccountRepository: GuestAccountRepository,
    private val addressRepository: AddressRepository
) : AuthenticationState.IntermediateState {

    override lateinit var nextState: AuthenticationState

    override fun validatePayload(payload: LoginPayload?): Boolean {
        return payload is LoginPayload.Login.Guest || payload == null
    }

    override suspend fun handle(payload: LoginPayload?): Result<AuthenticationState> {
        if (payload !is LoginPayload.Login.Guest) {
            return Result.failure(IllegalStateException("wrong payload"))
        }

        // These three calls are not wrapped in runCatching. An exception from any of them reaches
        // the caller instead of becoming a failed Result, and the writes made before it stay in
        // place.
        internalSessionRepository.setSession(SessionDto.Guest)
        guestAccountRepository.setAccount(payload.account)
        addressRepository.addAddressUserDefined(payload.address)

        return Result.success(nextState)
    }
}
