/*
 * Checks the current value of a LiveData against a list of validators and publishes the first
 * failing validator's message to the error LiveData. Validators are added through the secondary
 * constructor or the add methods, and they run in insertion order on each validate call. The
 * message comes from the resolver lambda passed in here. If there is none, it comes from the
 * LiveDataValidatorResolver that appended this instance, and otherwise it is an empty string.
 */
package com.ey.androidutils.livedata.validator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.utils.datavalidator.DataValidator
import timber.log.Timber

class LiveDataValidator<T>(
    val liveData: LiveData<T>,
    private val errorMessageResolver: ((DataValidator<*>) -> String)? = null
) {

    /**
     * Delegates to the primary constructor first, then registers the array's validators in array
     * order.
     */
    constructor(
        liveData: LiveData<T>,
        dataValidators: Array<DataValidator<T>>,
        errorMessageResolver: ((DataValidator<*>) -> String)? = null
    ) : this(liveData, errorMessageResolver) {
        dataValidators.forEach { dataValidator -> addValidator(dataValidator) }
    }

    var enableLog = false

    /**
     * Assigned by LiveDataValidatorResolver when it appends this instance, and used only as the
     * fallback message source in computeError.
     */
    internal var liveDataValidatorResolver: LiveDataValidatorResolver? = null

    /**
     * LiveData containing error information.
     */
    val error = MutableLiveData<CharSequence>()

    /**
     * Tag added to logs regarding this data
     */
    var tag: String = ""

    /**
     * With no validators, validate returns true and emits a null error.
     */
    private val validatorList = mutableListOf<DataValidator<T>>()

    /**
     * Checks that all datavalidators return true.
     *
     * @return true if the current value is valid otherwise false.
     */
    fun validate(emitError: Boolean = true): Boolean {
        val dataToCheck = liveData.value
        log("data to check (TAG: $tag) has value: $dataToCheck")

        var okay = true
        // Only the first failure's message is kept. Later validators still run and can clear okay,
        // but they never replace the message.
        var errorMessage: CharSequence? = null

        validatorList.forEach { validator ->

            if (validator.isValid(dataToCheck as T)) {
                log("...validator ($validator) passed")
            } else {
                if (errorMessage == null) {
                    errorMessage = computeError(validator)
                }
                log("...validator ($validator) fails, error message ($errorMessage)")
                okay = false
            }
        }
        // When all validators pass, errorMessage stays null, so emitting clears an earlier error.
        // With emitError false, the error LiveData is left unchanged.
        if (emitError) {
            setError(errorMessage)
        }
        return okay
    }

    private fun computeError(dataValidator: DataValidator<*>): String =
        errorMessageResolver?.invoke(dataValidator)
            ?: liveDataValidatorResolver?.computeError(
                this,
                dataValidator
            ) ?: ""

    fun addValidator(validator: DataValidator<T>) {
        validatorList.add(validator)
    }

    fun addValidators(vararg validators: DataValidator<T>) {
        validators.forEach { addValidator(it) }
    }

    private fun setError(errorMessage: CharSequence?) {
        log("setError: $errorMessage")
        // MutableLiveData.setValue must be called on the main thread.
        error.value = errorMessage
    }

    private fun log(message: String) {
        if (enableLog) Timber.d(message)
    }
}
