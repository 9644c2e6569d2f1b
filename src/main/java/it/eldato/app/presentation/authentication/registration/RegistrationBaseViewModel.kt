/*
 * Base class for the registration step screens. Each subclass names its step, and that step's
 * fixed flow percentage is pushed to flowPercentage on every resume. A user cancel first sends the
 * analytics event that matches the current step, then puts Direction.Abort into abortRegistration
 * for the observing screen. buildThankYouPageNavArgs turns a registration result into
 * message-screen arguments.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.authentication.registration.RegistrationResult
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

abstract class RegistrationBaseViewModel(application: Application): HeraBaseViewModel(application) {

    /**
     * Read on every resume and on every cancel. It picks both the percentage that is emitted and
     * the cancel analytics event that is tracked.
     */
    protected abstract val currentRegistrationStep: RegistrationStep

    private val _flowPercentage = MutableLiveData<Int>()
    val flowPercentage: LiveData<Int> = _flowPercentage

    private val _abortRegistration = MutableSingleLiveEvent<Direction>()
    val abortRegistration: LiveData<Direction> = _abortRegistration

    /**
     * Emits the step's percentage each time the owner resumes. A subclass that overrides this must
     * call super, or the percentage is no longer emitted.
     */
    override fun onResume(owner: LifecycleOwner) {
        emitFlowPercentage(currentRegistrationStep.flowPercentage)
    }

    /**
     * Tracking runs before the abort is emitted, so the event is recorded against the step that is
     * still current.
     */
    fun onActionUserCancelRegistration() {
        // Track
        trackEventUserCancelRegistration()
        // Emit
        emitCancelRegistration()
    }

    /**
     * The title and message come from the result. The button text and the image are the same for
     * every result.
     */
    protected fun buildThankYouPageNavArgs(registrationResult: RegistrationResult): MessageViewModel.NavArgs =
        MessageViewModel.NavArgs(
            title = registrationResult.thankYouPageTitle,
            message = registrationResult.thankYouPageMessage,
            actionButtonText = getString(R.string.registration_typ_access_zalleza_button),
            drawableResId = R.drawable.img_message_steps
        )

    private fun emitFlowPercentage(percentage: Int) {
        _flowPercentage.value = percentage
    }

    private fun emitCancelRegistration() {
        _abortRegistration.value = Direction.Abort
    }

    /**
     * The when is an expression passed to trackEvent, so it must cover every RegistrationStep.
     * Adding a step without a branch here fails to compile.
     */
    private fun trackEventUserCancelRegistration() {
        trackEvent(
            when (currentRegistrationStep) {
                RegistrationStep.ANAGRAPHIC -> AnalyticsRegistrationEvent.CancelRegistrationOnAnagraphicTap
                RegistrationStep.MAIL -> AnalyticsRegistrationEvent.CancelRegistrationOnEmailTap
                RegistrationStep.PASSWORD -> AnalyticsRegistrationEvent.CancelRegistrationOnPasswordTap
                RegistrationStep.CONSENTS -> AnalyticsRegistrationEvent.CancelRegistrationOnConsentsTap
                RegistrationStep.CLIENT_DATA -> AnalyticsRegistrationEvent.CancelRegistrationOnClientDataTap
                RegistrationStep.ADDRESS -> AnalyticsRegistrationEvent.CancelRegistrationOnAddressTap
            }
        )
    }

    /**
     * Each step takes the percentage constant from its matching step type. For example,
     * CLIENT_DATA uses RegistrationContractReferenceStep.FLOW_PERCENTAGE, which onResume then
     * emits.
     */
    enum class RegistrationStep(val flowPercentage: Int) {
        ANAGRAPHIC(RegistrationAnagraphicStep.FLOW_PERCENTAGE),
        MAIL(RegistrationMailStep.FLOW_PERCENTAGE),
        PASSWORD(RegistrationPasswordStep.FLOW_PERCENTAGE),
        CONSENTS(RegistrationConsentsStep.FLOW_PERCENTAGE),
        CLIENT_DATA(RegistrationContractReferenceStep.FLOW_PERCENTAGE),
        ADDRESS(RegistrationAddressStep.FLOW_PERCENTAGE)
    }

    /**
     * Abort is the only direction declared here. Subclasses declare their own forward directions
     * separately.
     */
    sealed interface Direction {
        data object Abort: Direction
    }

}
