package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.login.LoginPayload
import timber.log.Timber

/**
 * Drives login as a chain of states: each intermediate state is handled in turn and hands back the
 * next one, until SuccessState ends the flow.
 */
class LoginStateMachineHandler(
    preferences: LocalPreferences,
    loginApi: LoginApi,
    biometricCredentialRepository: BiometricCredentialRepository,
    biometricAuthRepo: BiometricAuthenticationRepository,
    jsonParser: JsonParser,
    internalSessionRepository: InternalSessionRepository,
    addressRepository: AddressRepository,
    guestAccountRepository: GuestAccountRepository,
    accountRepository: AccountRepository,
) {

    /**
     * A null value means no login is in progress. It is cleared on success and whenever a payload
     * fails validation.
     */
    private var currentState: AuthenticationState? = null

    private val loginGuestState = GuestAuthenticationState(
        internalSessionRepository = internalSessionRepository,
        guestAccountRepository = guestAccountRepository,
        addressRepository = addressRepository
    )

    private val loginCredentialsState = LoginCredentialState(
        preferences = preferences,
        loginApi = loginApi,
        sessionRepo = internalSessionRepository,
        accountRepository = accountRepository,
        jsonParser = jsonParser
    )

    private val biometricRegistrationAuthenticationState = BiometricCredentialStoreState(
        biometricAuthRepo = biometricAuthRepo,
        biometricCredentialRepository = biometricCredentialRepository
    )
    private val loginBiometricState = LoginBiometricState(
        biometricCredentialRepository = biometricCredentialRepository,
        biometricAuthenticationRepository = biometricAuthRepo,
        preferences = preferences,
        loginApi = loginApi,
        internalSessionRepository = internalSessionRepository,
        accountRepository = accountRepository,
        jsonParser = jsonParser
    )

    private val biometricDeleteCredentialsState =
        BiometricDeleteCredentialsState(biometricCredentialRepository)

    private val consentsState = ConsentsUpdateState(accountRepository)

    private val renewPasswordState = RenewPasswordState(accountRepository)

    private val finalizeUserAuthenticationState = FinalizeUserAuthenticationState(
        internalSessionRepository = internalSessionRepository,
        accountRepository = accountRepository
    )

    init {
        initializeAuthenticationStateFlow()
    }

    /**
     * Credentials go through delete credentials, then renew password. Biometric login goes
     * straight to renew password. Both then reach consents and finalize. Guest login succeeds
     * right away.
     */
    private fun initializeAuthenticationStateFlow() {
        with(loginGuestState) {
            nextState = AuthenticationState.SuccessState
        }

        with(loginCredentialsState) {
            /*
              *NOTE: when running normal login flow the first action will be a login credentials one, despite
              that the "biometric delete credentials" will always follow and if not performed will default to a success
              continuation, otherwise it will handle explicit request to actually delete credentials
              */
            nextState = biometricDeleteCredentialsState
        }
        with(biometricDeleteCredentialsState) {
            nextState = renewPasswordState
        }
        with(loginBiometricState) {
            /* NOTE: successful login biometric will then continue with subsequent flows
              * */

            nextState = renewPasswordState
        }

        with(renewPasswordState) {
            nextState = biometricRegistrationAuthenticationState
            // On the renew password branch, consents come next and biometric registration is
            // skipped.
            setNextStateOnRenewPassword(consentsState)
        }

        with(biometricRegistrationAuthenticationState) {
            nextState = consentsState
        }

        with(consentsState) {
            nextState = finalizeUserAuthenticationState
        }

        with(finalizeUserAuthenticationState) {
            nextState = AuthenticationState.SuccessState
        }
    }

    /**
     * Starts login process
     * @param payload data needed to handle login
     *
     * @throws IllegalStateException in case logic flow is not correctly handled
     * @return a [Result.success] when login succeeds
     * */
    @Throws(IllegalStateException::class)
    suspend fun startLogin(payload: LoginPayload.Login): Result<Unit> {
        val firstState = when (payload) {
            is LoginPayload.Login.Credentials -> loginCredentialsState
            is LoginPayload.Login.Biometric -> loginBiometricState
            is LoginPayload.Login.Guest -> loginGuestState
        }
        // Set before handling so that, if the first state fails, proceedWithLogin retries that
        // same state.
        currentState = firstState
        return handleState(firstState, payload)
    }

    /**
     * Progress on login using payload given by ui
     * @param payload data needed to progress login
     * @throws IllegalStateException startLogin fails to run before calling this method, or payload is unrelated
     * to the actual state registered on startLogin
     *
     * @return a [Result.success] when login succeeds
     * */
    @Throws(IllegalStateException::class)
    suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit> {
        // A failed checkNotNull throws IllegalStateException, which propagates to the caller
        // instead of coming back as a failure.
        val state = checkNotNull(currentState) {
            //thrown exception should cause a restart of the flow
            "handleState called before set a state to handle"
        }
        return handleState(state, payload)
    }

    private suspend fun handleState(
        state: AuthenticationState,
        payload: LoginPayload?
    ): Result<Unit> = runCatching {
        validatePayload(state, payload) //throws if state is incoherent with payload
        when (state) {
            is AuthenticationState.IntermediateState -> {
                val result = handleIntermediateState(state, payload)
                // Chained states run within this one call. A failure in a later state is rethrown
                // so the outer runCatching reports it as this call's result.
                handleState(result, null).throwOnFailure() //null payload to prevent recursive call of payload check
            }

            is AuthenticationState.SuccessState -> handleSuccessState()
        }
    }.onFailure {
        // Only IllegalStateException escapes to the caller. Every other exception is logged and
        // returned as Result.failure.
        if (it is IllegalStateException) {
            throw it //when state is not valid, throw exception to restart login flow
        } else { //we are dealing with backend low-level errors, do not rethrow also in case of illegal argument exception
            Timber.w(it)
        }
    }

    private suspend fun handleIntermediateState(
        state: AuthenticationState.IntermediateState,
        payload: LoginPayload?
    ): AuthenticationState {
        // currentState moves forward only on success. After a failure it stays on this state, so
        // the next payload is handled by it again.
        return state.handle(payload).onSuccess {
            currentState = it
        }.getOrThrow()
    }

    private fun handleSuccessState() {
        currentState = null
    }

    private fun validatePayload(state: AuthenticationState, payload: LoginPayload?) {
        if (state is AuthenticationState.IntermediateState) {
            // The message lambda runs only when validation fails. Clearing the state there forces
            // the caller to start again with startLogin.
            check(state.validatePayload(payload)) {
                currentState = null
                "current state does not match the given payload"
            }
        }
    }
}
