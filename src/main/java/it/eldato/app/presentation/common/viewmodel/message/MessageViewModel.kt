/*
 * Drives a generic message screen from one NavArgs bundle read from the saved state under the key
 * "data". At construction it publishes the bundle as UI state and, when an advice position is set,
 * posts that position's name on addAdvice. Button handlers re-publish the bundle's actionData or
 * link URL on their own event LiveData for the observing screen to act on. On the owner's
 * onCreate, the optional analytics enum is mapped to a screen object and tracked. All emitted
 * values come from the fixed navArgs, so repeated calls publish the same data.
 */
package it.eldato.app.presentation.common.viewmodel.message

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class MessageViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : HeraBaseViewModel(application) {

    /**
     * Each constant maps to one screen object in trackScreen; because that when is an exhaustive
     * expression, adding a constant will not compile until a branch is added there.
     */
    enum class AnalyticsScreenView {
        SUPPORT_ENVIRONMENT_CITY_NOT_COVERED,
        SUPPORT_ENVIRONMENT_NO_CONTRACTS_FOR_CITY,
        SUPPLY_CONSUMPTION_DIARY_SUBSCRIBED,
        SUPPLY_SELF_READING_SEND_SUCCESSFULLY,
        SUPPLY_DIGITAL_BILL_DISABLED_SUCCESSFULLY,
        SUPPLY_PAYMENT_METHOD_CHANGED_SUCCESSFULLY,
        SUPPLY_REFUND_REQUEST_SENT,
        SUPPLY_INSTALLMENT_PLAN_ALREADY_REQUESTED,
        SUPPLY_INSTALLMENT_PLAN_REQUEST_APPROVED,
        SUPPLY_INSTALLMENT_PLAN_REQUEST_SEND,
        SUPPLY_PAYMENT_BILL_PAID,
        SUPPLY_EDIT_BILL_PHYSICAL_ADDRESS,
    }

    /**
     * Every field defaults to null, so callers set only what the screen needs; actionData is
     * shared by the primary and secondary buttons.
     */
    @Parcelize
    data class NavArgs(
        val title: CharSequence? = null,
        val message: CharSequence? = null,
        val actionButtonText: String? = null,
        val actionButtonSecondaryText: String? = null,
        val actionButtonLink: Link? = null,
        val advicePosition: AdvicePosition? = null,
        val lottieResource: Int? = null,
        val drawableResId: Int? = null,
        val analyticsScreenView: AnalyticsScreenView? = null,
        val actionData: Parcelable? = null,
    ) : Parcelable {
        @Parcelize
        data class Link(
            val text: String,
            val url: String,
        ) : Parcelable
    }

    /**
     * If "data" is absent or not a NavArgs, the as? cast gives null and construction fails with
     * IllegalStateException.
     */
    private val navArgs: NavArgs = savedStateHandle.get<Any>("data") as? NavArgs
        ?: throw IllegalStateException("args 'data' cannot be null")

    private val _uiState = MutableLiveData<NavArgs>()
    val uiState: LiveData<NavArgs> = _uiState

    /**
     * Called only from init, so uiState already holds navArgs before any observer attaches.
     */
    private fun emitUiState() {
        _uiState.value = navArgs
        emitAdvicePosition()
    }

    private val _action = MutableSingleLiveEvent<Parcelable?>()
    val action: LiveData<Parcelable?> = _action

    private val _actionSecondary = MutableSingleLiveEvent<Parcelable?>()
    val actionSecondary: LiveData<Parcelable?> = _actionSecondary

    private val _actionLink = MutableSingleLiveEvent<String>()
    val actionLink: LiveData<String> = _actionLink

    private val _addAdvice = MutableSingleLiveEvent<String>()
    val addAdvice: LiveData<String> = _addAdvice

    /**
     * Both button handlers publish the same actionData; observers tell them apart only by which
     * LiveData fires, and a null actionData is still emitted.
     */
    fun action() {
        _action.value = navArgs.actionData
    }

    fun actionSecondary() {
        _actionSecondary.value = navArgs.actionData
    }

    /**
     * With no link in the bundle nothing is emitted and the call returns null.
     */
    fun actionLink() = navArgs.actionButtonLink?.let { link ->
        _actionLink.value = link.url
    }

    /**
     * Tracking is driven by this lifecycle callback, not by init; a null analytics enum tracks
     * nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        trackScreen(navArgs.analyticsScreenView)
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below _uiState and
     * _addAdvice; placed above them, it would write to properties that are still null.
     */
    init {
        emitUiState()
    }

    private fun emitAdvicePosition() = navArgs.advicePosition?.let(::showAdviceForPosition)

    /**
     * The observer receives the position as its enum constant name rather than the enum itself.
     */
    private fun showAdviceForPosition(advicePosition: AdvicePosition) {
        _addAdvice.value = advicePosition.name
    }

    private fun trackScreen(screenTracker: AnalyticsScreenView?) {
        val screenView = when (screenTracker) {
            AnalyticsScreenView.SUPPORT_ENVIRONMENT_CITY_NOT_COVERED -> ZalleZaScreen.Support.EnvironmentCityNotCovered
            AnalyticsScreenView.SUPPORT_ENVIRONMENT_NO_CONTRACTS_FOR_CITY -> ZalleZaScreen.Support.EnvironmentNoContractsForCity
            AnalyticsScreenView.SUPPLY_CONSUMPTION_DIARY_SUBSCRIBED -> ZalleZaScreen.Supply.ConsumptionDiarySubscribed
            AnalyticsScreenView.SUPPLY_SELF_READING_SEND_SUCCESSFULLY -> ZalleZaScreen.Supply.SelfReadingSentSuccessfully
            AnalyticsScreenView.SUPPLY_DIGITAL_BILL_DISABLED_SUCCESSFULLY -> ZalleZaScreen.Supply.DisableDigitalBillTYP
            AnalyticsScreenView.SUPPLY_PAYMENT_METHOD_CHANGED_SUCCESSFULLY -> ZalleZaScreen.Supply.ChangePaymentMethodTYP
            AnalyticsScreenView.SUPPLY_REFUND_REQUEST_SENT -> ZalleZaScreen.SupplyRefundRequest.RefundRequestSentTYP
            AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_ALREADY_REQUESTED -> ZalleZaScreen.SupplyInstallmentPlanRequest.DetailBillInstallmentPlanAlreadyRequestedTYP
            AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_APPROVED -> ZalleZaScreen.SupplyInstallmentPlanRequest.DetailBillInstallmentPlanRequestApprovedTYP
            AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_SEND -> ZalleZaScreen.SupplyInstallmentPlanRequest.DetailBillInstallmentPlanRequestSendTYP
            AnalyticsScreenView.SUPPLY_PAYMENT_BILL_PAID -> ZalleZaScreen.SupplyPayment.BillPaidTYP
            AnalyticsScreenView.SUPPLY_EDIT_BILL_PHYSICAL_ADDRESS -> ZalleZaScreen.SupplyBillPhysicalAddress.EditPhysicalBillAddressTYP
            null -> null
        }
        // Only the null branch yields null, so every non-null enum value leads to one
        // trackScreenView call.
        if (screenView != null) {
            trackScreenView(screenView)
        }
    }
}
