/*
 * Joins several LiveDataValidator instances into one MediatorLiveData<Boolean> that is recomputed
 * whenever any watched LiveData changes. Appending a validator links it back to this resolver, so
 * it can fall back on the shared errorMessageResolver, and registers its LiveData as a source.
 * validate runs every validator, so each one updates its own error, and returns true only if all
 * of them pass.
 */
package com.ey.androidutils.livedata.validator

import androidx.lifecycle.MediatorLiveData
import com.ey.utils.datavalidator.DataValidator
import timber.log.Timber

class LiveDataValidatorResolver(
    liveDataValidators: Array<LiveDataValidator<*>> = emptyArray(),
    private val errorMessageResolver: (LiveDataValidator<*>, DataValidator<*>) -> String
) {
    private val enableLog = true

    private val liveDataValidatorList = mutableListOf<LiveDataValidator<*>>()

    private val isValid = MediatorLiveData<Boolean>()

    init {
        appendValidators(*liveDataValidators)
    }

    fun isValid(): MediatorLiveData<Boolean> = isValid

    fun validate() = validate(true)

    internal fun validate(emitError: Boolean): Boolean {
        log("validate...")

        // enabled is false only while appendValidator registers a source, so a callback fired
        // during that registration reports true without running validators or emitting errors.
        if (!enabled) {
            log("...disabled. Skip validation")
            return true
        }

        // validators run in reverse order; every one of them is evaluated so all errors get emitted
        return liveDataValidatorList.asReversed().fold(true) { isValid, liveDataValidator ->
            liveDataValidator.validate(emitError) && isValid
        }
    }

    fun appendValidators(vararg validators: LiveDataValidator<*>) {
        validators.forEach { validator ->
            appendValidator(validator)
        }
    }

    private fun appendValidator(validator: LiveDataValidator<*>) {
        enabled = false
        liveDataValidatorList.add(validator)
        validator.liveDataValidatorResolver = this
        addSource(validator)
        enabled = true
    }

    internal var enabled = true

    /**
     * Only clears each error LiveData. The isValid value is left unchanged.
     */
    fun resetErrors() {
        liveDataValidatorList.forEach { liveDataValidator ->
            liveDataValidator.error.value = null
        }
    }

    private fun addSource(liveDataValidator: LiveDataValidator<*>) {
        try {
            // Any change in any source re-runs validate with emitError true, so editing one field
            // refreshes the errors of every appended validator.
            isValid.addSource(liveDataValidator.liveData) { isValid.value = validate() }
        } catch (e: Exception) {
            //otherwise it fails if it's already added
            log("source already added, skip")
        }
    }

    internal fun computeError(liveDataValidator: LiveDataValidator<*>, dataValidator: DataValidator<*>): String {
        return errorMessageResolver(liveDataValidator, dataValidator)
    }

    private fun log(message: String) {
        if (enableLog) Timber.d(message)
    }
}
