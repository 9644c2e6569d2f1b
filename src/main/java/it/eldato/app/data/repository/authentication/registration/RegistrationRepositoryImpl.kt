/*
 * Runs a multi-step registration flow: each step stores its payload in one in-memory
 * RegistrationFlowSession and persists it, and the anagraphic, email and contract-reference steps
 * first check data with the server. The session is written as JSON to a DataStore, and the
 * password goes separately to encrypted preferences. A load from storage is launched on
 * construction, and the steps join it before they use the session. The final step, address or
 * contract reference, builds the full payload and calls register. A successful register clears the
 * session. Failures come back as Result failures instead of being thrown.
 */
package it.eldato.app.data.repository.authentication.registration

import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherIO
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ey.androidutils.network.runRequestCatching
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.repository.storage.di.LocalPreferencesEncryptedInstance
import it.eldato.app.data.source.remote.api.RegistrationApi
import it.eldato.app.data.source.remote.dto.authentication.registration.anagraphicdata.toRequestDto
import it.eldato.app.data.source.remote.dto.authentication.registration.email.toRequestDto
import it.eldato.app.data.source.remote.dto.authentication.registration.toEntity
import it.eldato.app.data.source.remote.dto.authentication.registration.toRequestDto
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.dataaccess.repository.authentication.registration.RegistrationRepository
import it.eldato.app.entity.authentication.registration.RegistrationCheckAnagraphicDataResult
import it.eldato.app.entity.authentication.registration.RegistrationException
import it.eldato.app.entity.authentication.registration.RegistrationResult
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationFlow
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
import it.eldato.app.entity.common.error.CheckContractException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

/**
 * The steps return a Direction naming the next screen. The caller is expected to call them in flow
 * order, because later steps read what earlier ones stored.
 */
class RegistrationRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    @AppCoroutineScopeDispatcherIO private val appCoroutineScope: CoroutineScope,
    private val registrationApi: RegistrationApi,
    private val jsonParser: JsonParser,
    @Named(LocalPreferencesEncryptedInstance.GLOBAL_ENCRYPTED) private val encryptedPreferences: LocalPreferences,
) : RegistrationRepository, BaseRepository {
    /**
     * Shared by every step and by the load coroutine, so writes to it must wait for
     * sessionLoadJob.
     */
    private val registrationFlowSession = RegistrationFlowSession()
    /**
     * Holds the plain session JSON, without the password, under the file name
     * "registration_flow_session".
     */
    private val Context.registrationFlowDataStore: DataStore<Preferences> by preferencesDataStore(name = "registration_flow_session")
    private val KEY_SESSION = stringPreferencesKey("registration_flow_session_data")
    /**
     * Plain String key for encryptedPreferences, where the password DTO is kept as its own JSON
     * string.
     */
    private val KEY_PASSWORD = "registration_flow_session_password"
    /**
     * Joined before the session is touched, so a late load cannot overwrite values a step has just
     * set.
     */
    private val sessionLoadJob: Job

    init {
        // Started on the app scope and not awaited, so construction returns before the stored
        // session is applied.
        sessionLoadJob = appCoroutineScope.launch {
            loadSession()
        }
    }

    /**
     * Fire-and-forget: the method returns before the reset is done or saved.
     */
    override fun resetState() {
        appCoroutineScope.launch { resetStateSync() }
    }

    /**
     * The join comes before the reset, so a pending load cannot bring the old data back
     * afterwards. The cleared state is then persisted.
     */
    private suspend fun resetStateSync() {
        sessionLoadJob.join()
        registrationFlowSession.reset()
        saveSession()
    }

    override suspend fun setAnagraphicData(payload: RegistrationAnagraphicStep.Payload): Result<RegistrationAnagraphicStep.Direction> {
        // Entering anagraphic data starts a new flow. Everything stored before is cleared, even if
        // the check below fails.
        resetStateSync()

        return runCatching {
            // getOrThrow rethrows a request failure inside runCatching, so the caller gets it as a
            // failed Result.
            val response = Dispatchers.IO.runRequestCatching {
                registrationApi.checkAnagraphicData(payload.toRequestDto())
            }.getOrThrow()

            // Each of the three known codes becomes its own exception. Any other value falls
            // through to the contracts check.
            when (response.alreadyRegisteredType) {
                "CFPRIVATE" -> throw RegistrationException.CheckAnagraphicData.FiscalCodePrivateAlreadyExists()
                "CFCOMPANY" -> throw RegistrationException.CheckAnagraphicData.FiscalCodeBusinessAlreadyExists()
                "PIVA" -> throw RegistrationException.CheckAnagraphicData.VatNumberAlreadyExists()
            }

            // Existing contracts make the user a Client, which later sends the consents step to
            // contract reference. With none the user is a Prospect and goes to address.
            val checkResult = when (response.hasContracts) {
                true -> RegistrationCheckAnagraphicDataResult.Client
                false -> RegistrationCheckAnagraphicDataResult.Prospect
            }

            // The session is updated only after the check passes.
            registrationFlowSession.setAnagraphicPayload(payload)
            registrationFlowSession.setAnagraphicDataCheckResult(checkResult)
            saveSession()

            RegistrationAnagraphicStep.Direction.ToMail
        }
    }

    override suspend fun setEmail(payload: RegistrationMailStep.Payload) = runCatching {
        sessionLoadJob.join()
        val response = Dispatchers.IO.runRequestCatching {
            registrationApi.checkEmail(payload.toRequestDto())
        }.getOrThrow()

        // An already registered email fails the step, and the session keeps its previous email.
        if (response.exists) throw RegistrationException.CheckEmail.AlreadyExists()

        registrationFlowSession.setEmailPayload(payload)
        saveSession()

        RegistrationMailStep.Direction.ToPassword
    }

    /**
     * No server check happens here, so this step always succeeds.
     */
    override suspend fun setPassword(payload: RegistrationPasswordStep.Payload): Result<RegistrationPasswordStep.Direction> {
        sessionLoadJob.join()
        registrationFlowSession.setPasswordPayload(payload)
        saveSession()
        return Result.success(RegistrationPasswordStep.Direction.ToConsents)
    }

    override suspend fun setConsents(payload: RegistrationConsentsStep.Payload): Result<RegistrationConsentsStep.Direction> = runCatching {
        sessionLoadJob.join()
        // Any exception from this read, or from a later line, becomes a failed Result, and the
        // session is not saved.
        val result = registrationFlowSession.requireAnagraphicDataCheckResult()
        val direction = when (result) {
            RegistrationCheckAnagraphicDataResult.Client -> RegistrationConsentsStep.Direction.ToContractReference
            RegistrationCheckAnagraphicDataResult.Prospect -> RegistrationConsentsStep.Direction.ToAddress
        }
        registrationFlowSession.setConsentsPayload(payload)
        // Clears a contract reference left from an earlier pass, so a Prospect registration cannot
        // carry it.
        registrationFlowSession.setContractReferencePayload(null)
        saveSession()
        direction
    }

    override suspend fun setContractReference(payload: RegistrationContractReferenceStep.Payload): Result<RegistrationContractReferenceStep.Direction> {
        sessionLoadJob.join()
        // Saved before the remote check, so the reference stays stored even when the check or the
        // registration fails.
        registrationFlowSession.setContractReferencePayload(payload)
        saveSession()

        return when (payload) {
            is RegistrationContractReferenceStep.Payload.Data -> setContractReferenceData(payload)
        }
    }

    /**
     * Stores the address, then builds the full registration payload from all stored steps and
     * registers at once. mapCatching wraps the outcome in ToTYP.
     */
    override suspend fun setAddress(payload: RegistrationAddressStep.Payload) = runCatching {
        sessionLoadJob.join()
        registrationFlowSession.setFavouriteAddressPayload(payload)
        saveSession()

        val registrationPayload = registrationFlowSession.createRegistrationPayload()
        register(registrationPayload).getOrThrow()
    }.mapCatching { RegistrationAddressStep.Direction.ToTYP(it) }


    /**
     * Shared final call of both paths. The session, password included, is cleared only after a
     * successful response, so a failed registration keeps the data for a retry.
     */
    private suspend fun register(registrationPayload: RegistrationFlow.Payload) = runCatching {
        val response = Dispatchers.IO.runRequestCatching(errorHandler = registerErrorHandler()) {
            registrationApi.register(registrationPayload.toRequestDto())
        }.getOrThrow()
        resetStateSync()
        response.toEntity()
    }

    /**
     * Checks the contract reference together with the stored anagraphic data. Only if that passes
     * does it register with the whole session.
     */
    private suspend fun setContractReferenceData(payload: RegistrationContractReferenceStep.Payload.Data) = runCatching {
        val response = Dispatchers.IO.runRequestCatching(errorHandler = checkContractErrorHandler()) {
            val anagraphicPayload = registrationFlowSession.requireAnagraphicPayload()
            val checkContractRequest = payload.toRequestDto(anagraphicPayload)
            registrationApi.checkContract(checkContractRequest)
        }.getOrThrow()

        val registrationPayload = registrationFlowSession.createRegistrationPayload()
        val registrationResult = register(registrationPayload).getOrThrow()

        RegistrationContractReferenceStep.Direction.ToTYP(registrationResult)
    }

    /**
     * Only a 400 whose body parses as GenericErrorResponse is turned into
     * CheckContractException.Error, with its HTML message converted to formatted text. For other
     * codes, or a body that does not parse, the handler throws nothing.
     */
    private fun checkContractErrorHandler(): (responseCode: Int, responseBody: ResponseBody?) -> Unit =
        { responseCode, responseBody ->
            if (responseCode == 400) {
                // string() reads the body stream, so it is read only this once. A null body
                // becomes empty text before parsing.
                val json = responseBody?.string().orEmpty()
                val body = jsonParser.buildAdapter(GenericErrorResponse::class.java).fromJson(json)
                if (body != null) {
                    throw CheckContractException.Error(body.messageAsHtml.fromHtmlToFormattedSpanned())
                }
            }
        }

    /**
     * Applies to every response code. A body that parses as RegistrationResult is thrown inside
     * Registration.Error, so the caller sees the server's result.
     */
    private fun registerErrorHandler(): (responseCode: Int, responseBody: ResponseBody?) -> Unit =
        { _, responseBody ->
            val json = responseBody?.string().orEmpty()
            val body = jsonParser.buildAdapter(RegistrationResult::class.java).fromJson(json)
            if (body != null) {
                throw RegistrationException.Registration.Error(body)
            }
        }

    private suspend fun saveSession() {
        // The DTO is built from the current session at call time. Each step therefore saves right
        // after its own mutation.
        val dto = registrationFlowSession.toDto()
        // The password is kept in the encrypted preferences, never in the plain session file.
        encryptedPreferences.putString(KEY_PASSWORD, dto.password?.let { Json.encodeToString(it) })
        // The password field is blanked in a copy before encoding, so the DataStore JSON never
        // holds it.
        val json = Json.encodeToString(dto.copy(password = null))
        appContext.registrationFlowDataStore.edit { prefs -> prefs[KEY_SESSION] = json }
    }

    private suspend fun loadSession() {
        // With nothing stored the method returns early and the session stays empty.
        val json = appContext.registrationFlowDataStore.data.first()[KEY_SESSION] ?: return
        // A stored JSON that no longer decodes is ignored. In that case the password is not
        // restored either.
        val result = runCatching { Json.decodeFromString< RegistrationFlowSession.RegistrationFlowSessionDto>(json) }
        if (result.isSuccess) {
            val dto = result.getOrThrow()
            registrationFlowSession.applyDto(dto)
            // Runs after applyDto, so the password from encrypted storage is the one that ends up
            // in the session.
            encryptedPreferences.getStringOrNull(KEY_PASSWORD)?.let { Json.decodeFromString<RegistrationFlowSession.PasswordDto>(it) }
                ?.let { registrationFlowSession.setPasswordPayload(it.toEntity()) }
        }
    }

    /**
     * Converts field by field: a missing payload stays null in the DTO.
     */
    private fun RegistrationFlowSession.toDto(): RegistrationFlowSession.RegistrationFlowSessionDto = RegistrationFlowSession.RegistrationFlowSessionDto(
        anagraphic = anagraphicPayload?.let { RegistrationFlowSession.AnagraphicDto.fromEntity(it) },
        anagraphicResult = anagraphicDataCheckResult?.let { RegistrationFlowSession.AnagraphicResultDto.fromEntity(it) },
        email = emailPayload?.let { RegistrationFlowSession.EmailDto.fromEntity(it) },
        password = passwordPayload?.let { RegistrationFlowSession.PasswordDto.fromEntity(it) },
        consents = consentsPayload?.let { RegistrationFlowSession.ConsentsDto.fromEntity(it) },
        contractReference = contractReferencePayload?.let { RegistrationFlowSession.ContractReferenceDto.fromEntity(it) },
    )

    /**
     * Only non-null DTO fields are set. A field missing from storage leaves the session's current
     * value as it is.
     */
    private fun RegistrationFlowSession.applyDto(dto: RegistrationFlowSession.RegistrationFlowSessionDto) {
        dto.anagraphic?.toEntity()?.let { setAnagraphicPayload(it) }
        dto.anagraphicResult?.toEntity()?.let { setAnagraphicDataCheckResult(it) }
        dto.email?.toEntity()?.let { setEmailPayload(it) }
        // Normally null, since saveSession strips the password from the stored JSON.
        dto.password?.toEntity()?.let { setPasswordPayload(it) }
        dto.consents?.toEntity()?.let { setConsentsPayload(it) }
        dto.contractReference?.toEntity()?.let { setContractReferencePayload(it) }
    }

    /**
     * Mutates the session through block, then persists it in the same call.
     */
    private suspend inline fun RegistrationFlowSession.applyAndSave(block: RegistrationFlowSession.() -> Unit) {
        block()
        saveSession()
    }
}
