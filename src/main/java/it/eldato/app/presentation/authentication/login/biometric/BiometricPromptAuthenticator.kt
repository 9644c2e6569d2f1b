package it.eldato.app.presentation.authentication.login.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.ey.utils.coroutines.resumeIfActive
import com.ey.utils.coroutines.resumeWithExceptionIfActive
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import it.eldato.app.entity.authentication.login.biometric.BiometricRejectedException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Wrap the Android [BiometricPrompt] class letting the developer pick how to build the object.
 */
abstract class BiometricPromptAuthenticator() {

    companion object {
        /**
         * Error code treated as a user rejection and mapped to BiometricRejectedException rather
         * than a generic DataException.
         */
        const val ERROR_CODE_AUTH_REJECTED = 13

        /**
         * Builds an authenticator whose prompts are attached to the given fragment.
         */
        fun build(fragment: Fragment): BiometricPromptAuthenticator {
            return object : BiometricPromptAuthenticator() {
                override fun create(
                    executor: ExecutorService,
                    callback: BiometricPrompt.AuthenticationCallback
                ): BiometricPrompt {
                    return BiometricPrompt(fragment, executor, callback)
                }
            }
        }
    }

    /**
     * Called once per authenticate call, so every prompt gets a fresh executor and callback.
     */
    abstract fun create(
        executor: ExecutorService,
        callback: BiometricPrompt.AuthenticationCallback
    ): BiometricPrompt

    /**
     * Suspends until the prompt reports an outcome. Because of runCatching, exceptions resumed
     * into the continuation come back as a failed Result; cancellation is rethrown. On success the
     * value is the cipher from the authenticated CryptoObject.
     */
    suspend fun authenticate(
        info: BiometricPrompt.PromptInfo,
        crypto: BiometricPrompt.CryptoObject
    ): Result<Cipher> = runCatching {
        suspendCancellableCoroutine { continuation ->
            // A new executor is created for every prompt and shut down when the prompt ends; the
            // callback resumes the suspended call.
            val executor = createExecutor()
            create(
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    /**
                     * This method is called when a biometric
                     * (e.g. fingerprint, face, etc.) is recognized.
                     *
                     * @param result An object containing authentication-related
                     *               data
                     */
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        Timber.v("onAuthenticationSucceeded(): type ${result.authenticationType}")
                        resumeFromAuthenticationSucceeded(result)
                    }

                    /**
                     * This method is called when a biometric
                     * is valid but not recognized.
                     */
                    override fun onAuthenticationFailed() {
                        Timber.v("onAuthenticationFailed()")
                        // The prompt stays open for another try, so the call keeps waiting.
                    }

                    /**
                     * This method is called when an
                     * unrecoverable error has been encountered and authentication has
                     * stopped.
                     *
                     * @param errorCode An integer identifying the error
                     * @param errString A human-readable error string that can be shown
                     * in UI
                     */
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        Timber.v("onAuthenticationError(): errorCode: $errorCode, message: $errString")
                        resumeFromAuthenticationError(errorCode, errString)
                    }

                    /**
                     * Continue from a successful authentication event.
                     *
                     * @param result An object containing authentication-related
                     *               data
                     */
                    private fun resumeFromAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // The cipher must come back through the CryptoObject; a success without
                        // one is reported as a failure.
                        executor.shutdown()
                        val cipher = result.cryptoObject?.cipher

                        if (cipher != null) {
                            continuation.resumeIfActive(cipher)
                        } else {
                            continuation.resumeWithExceptionIfActive(
                                IllegalStateException("onAuthenticationSucceeded but chiper is null")
                            )
                        }
                    }

                    /**
                     * Continue from an unsuccessful authentication event.
                     *
                     * @param errorCode An integer identifying the error
                     * @param errString A human-readable error string that can be shown
                     * in UI
                     */
                    private fun resumeFromAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        // Other codes keep the numeric code as a string and the platform message
                        // for display.
                        val exception = if (errorCode == ERROR_CODE_AUTH_REJECTED) {
                            BiometricRejectedException()
                        } else {
                            DataException(
                                dataError = DataError.GenericError,
                                code = errorCode.toString(),
                                message = errString.toString()
                            )
                        }

                        executor.shutdown()
                        continuation.resumeWithExceptionIfActive(exception)
                    }
                }
            ).authenticate(info, crypto)
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Callbacks run on this background thread, not the main thread, so they must not touch views
     * directly.
     */
    private fun createExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
