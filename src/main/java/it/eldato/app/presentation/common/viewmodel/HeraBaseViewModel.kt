/*
 * Serves as the shared base for screen view models: it holds event channels for loading, error,
 * success, business-continuity error and custom-tab intents, and turns errors and validators into
 * localized messages. Subclasses call the protected emit methods, which write to the private
 * mutable sources, while screens observe only the read-only LiveData views. The error overloads
 * for string ids, throwables and DataError all end in the string overload, so its observer check
 * applies to each of them. Analytics calls go through an interactor that injection sets after
 * construction.
 */
package it.eldato.app.presentation.common.viewmodel

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.accept
import com.ey.androidutils.network.toDataError
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.FiscalCodeValidator
import com.ey.utils.datavalidator.FiscalCodeValidatorWithNameAndSurname
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.NotNullValidator
import com.ey.utils.datavalidator.OptionalEmailValidator
import com.ey.utils.datavalidator.PECRecipientCodeValidator
import com.ey.utils.datavalidator.PecValidator
import com.ey.utils.datavalidator.TrueValidator
import com.ey.utils.datavalidator.VatNumberValidator
import com.ey.utils.exception.DataError

import it.eldato.app.ZalleZaApplication
import it.eldato.app.R
import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.businessContinuity.BusinessContinuityActionException
import it.eldato.app.entity.common.validator.HeraPhoneNumberValidator
import it.eldato.app.presentation.common.uistate.BusinessContinuityErrorUiState
import it.eldato.app.presentation.common.uistate.toUiState

import javax.inject.Inject

import timber.log.Timber

open class HeraBaseViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * Setter injection fills this after the constructor runs, so any tracking call made before
     * that throws UninitializedPropertyAccessException.
     */
    @Suppress("LateinitVar")
    @set:Inject
    protected lateinit var analyticsInteractor: AnalyticsInteractor

    private val _isLoading = MutableSingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableSingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _businessContinuityErrorMessage = MutableSingleLiveEvent<BusinessContinuityErrorUiState>()
    val businessContinuityErrorMessage: LiveData<BusinessContinuityErrorUiState> = _businessContinuityErrorMessage

    private val _successMessage = MutableSingleLiveEvent<String>()
    val successMessage: LiveData<String> = _successMessage

    private val _chromeCustomTabIntent = MutableSingleLiveEvent<Intent>()
    val chromeCustomTabIntent: LiveData<Intent> = _chromeCustomTabIntent

    /**
     * getApplication casts to the requested type, so this throws ClassCastException if the running
     * Application is not a ZalleZaApplication.
     */
    val application: ZalleZaApplication
        get() = getApplication()

    val resources: Resources
        get() = application.resources

    protected fun setIsLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    protected fun emitErrorMessage(@StringRes errorStringRes: Int) {
        emitErrorMessage(getString(errorStringRes))
    }

    /**
     * Converts the exception's wall into the state that a bound ViewModelBusinessContinuityOwner
     * shows as a bottom sheet.
     */
    protected fun emitBusinessContinuityErrorMessage(error: BusinessContinuityActionException) {
        _businessContinuityErrorMessage.value = error.wall.toUiState()
    }

    /**
     * Prints the stack trace, then maps the throwable to a DataError and on to a message: if it
     * maps to Unauthorized the user sees the unauthorized text, and for any other DataError the
     * generic text.
     */
    fun emitErrorMessage(throwable: Throwable) {
        throwable.printStackTrace()
        emitErrorMessage(throwable.toDataError())
    }

    protected fun emitErrorMessage(error: DataError) {
        emitErrorMessage(error.getErrorMessageString())
    }

    protected fun emitErrorMessage(errorString: String) {
        // Only a warning: the message is still passed to accept even when no screen is observing.
        if (!_errorMessage.hasActiveObservers()) {
            Timber.w("Error message emitted but no active observers: is the error view bound?")
        }
        _errorMessage.accept(errorString)
    }

    /**
     * Does nothing here; the bottom-sheet owner calls it with the error state's id when the
     * sheet's first action is tapped, so subclasses override it to react.
     */
    open fun onBusinessContinuityBottomSheetAction(tag: String) {
        // Implementation in child
    }

    /**
     * Only Unauthorized gets its own text; every other branch, the else included, resolves to the
     * same generic error string.
     */
    protected fun DataError.getErrorMessageString(): String {
        return when (this) {
            DataError.GenericError,
            DataError.Network.Api,
            DataError.Network.Client -> getString(R.string.error_message_generic_error)
            DataError.Network.Communication -> getString(
                R.string.error_message_generic_error
            )
            DataError.Network.Server -> getString(R.string.error_message_generic_error)
            DataError.Unauthorized -> getString(
                R.string.error_message_unauthorized_error
            )
            else -> getString(R.string.error_message_generic_error)
        }
    }

    protected fun emitSuccessMessage(@StringRes stringRes: Int) {
        emitSuccessMessage(getString(stringRes))
    }

    protected fun emitSuccessMessage(message: String) {
        if (!_successMessage.hasActiveObservers()) {
            Timber.w("Success message emitted but no active observers: is the error view bound?")
        }
        _successMessage.accept(message)
    }

    /**
     * Entries without is, such as TrueValidator, match by equality with that value, while is
     * entries match any instance of the type; the first matching branch wins, and validators not
     * listed fall back to the invalid-value text.
     */
    protected fun DataValidator<*>.resolveErrorMessage(): String {
        return when (this) {
            is NotNullValidator,
            TrueValidator,
            NotBlankValidator,
            -> getString(R.string.input_text_error_mandatory_field)
            is EmailValidator -> getString(R.string.input_text_error_invalid_email_format)
            is OptionalEmailValidator -> getString(R.string.input_text_error_invalid_email_format)
            is PecValidator -> getString(R.string.input_text_error_invalid_pec_recipient_address)
            is FiscalCodeValidatorWithNameAndSurname,
            FiscalCodeValidator,
            -> getString(R.string.input_text_error_invalid_fiscal_code_format)
            is VatNumberValidator -> getString(R.string.input_text_error_invalid_vat_code_format)
            is HeraPhoneNumberValidator -> getString(R.string.input_text_error_invalid_phone_number)
            is PECRecipientCodeValidator -> getString(R.string.input_text_error_invalid_pec_recipient_code)
            else -> getString(R.string.input_text_error_invalid_value)
        }
    }

    /**
     * Unlike the message channels, this sets value directly, with no check for active observers.
     */
    protected fun emitChromeCustomTabIntent(uri: Uri) {
        _chromeCustomTabIntent.value = IntentUtils.buildChromeCustomTabIntent(uri)
    }

    protected fun trackEvent(event: AnalyticsEvent) {
        analyticsInteractor.trackEvent(event)
    }

    protected fun trackScreenView(screenView: ZalleZaScreen) {
        analyticsInteractor.trackScreenView(AnalyticsScreenView(screenView))
    }

    /**
     * Wraps a name known only at run time so that such screens are tracked through the same path
     * as fixed ones.
     */
    protected fun trackDynamicScreenView(screenName: String) {
        trackScreenView(ZalleZaScreen.Dynamic(screenName))
    }

}
