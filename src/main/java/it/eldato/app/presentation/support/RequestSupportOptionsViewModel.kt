/*
 * Loads the contact options for a support category and turns each option the user taps into a
 * navigation or bottom-sheet event. currentCategorySelected stores the category and fetches its
 * options, which are mapped to one card UI state each. actionOptionSelected sends send-request,
 * book-office and make-report straight to request-support navigation. Call-me-back, chat and
 * WhatsApp first run an availability check through SupportUtilsInteractor, and its outcome picks
 * navigation, opening the chat or WhatsApp, or an opening-days, day-off, no-agent or extended-wait
 * sheet. Those checks read the stored category and stop early while it is null. The WhatsApp
 * extended flow keeps the checked contact in a field until the user answers the sheet.
 */
package it.eldato.app.presentation.support

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportDisabledReason
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.chat.ChatAvailabilityException
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import it.eldato.app.presentation.support.requestSupport.uiState.RequestSupportOptionsUiState
import it.eldato.app.presentation.support.requestSupport.uiState.SupportWorkingDaysBottomSheetConfig
import it.eldato.app.presentation.support.uiState.SupportOptionNotAvailableUiState
import it.eldato.app.presentation.support.uiState.SupportWhatsappExtendedUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Options are fetched through the interactor bound under the name SUPPORT_PROFILE. Availability
 * checks go through the utils interactor, and each result is reduced here to LiveData values the
 * screen observes.
 */
class RequestSupportOptionsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    @Named("SUPPORT_PROFILE") private val supportRequestInteractor: SupportRequestInteractorForProfile,
    private val supportUtilsInteractor: SupportUtilsInteractor
) : HeraBaseViewModel(application) {

    /**
     * isSubcategory is passed unchanged to getOptions together with the category id and has no
     * other use in this class.
     */
    @Parcelize
    data class NavArgs(val isSubcategory: Boolean) : Parcelable

    /**
     * Read from the saved state handle and used only when fetching options.
     */
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    /**
     * Only currentCategorySelected assigns this field, and it never sets it back to null. It stays
     * null until a non-null category arrives, and until then every availability check returns
     * without doing anything.
     */
    private var currentCategory: SupportCategory? = null

    /**
     * Replaced as a whole list on each successful fetch, keeping the order of the options the
     * interactor returned.
     */
    private val _supportOptionUiStateList = MutableLiveData<List<HeraDetailCardUiState>>()
    val supportOptionUiStateList: LiveData<List<HeraDetailCardUiState>> get() = _supportOptionUiStateList

    /**
     * Holds the message from the last Extended call-me-back check. Because this is plain LiveData,
     * the value survives for observers that subscribe later.
     */
    private val _callMeBackExtended = MutableLiveData<SharedSupportViewModel.CallMeBackExtended>()
    val callMeBackExtended: LiveData<SharedSupportViewModel.CallMeBackExtended> get() = _callMeBackExtended

    /**
     * One-shot event, emitted right after callMeBackExtended is set. The user's answer comes back
     * through proceedToCallMeBackExtended or cancelCallMeBackExtended.
     */
    private val _showCallMeBackExtendedMessage: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val showCallMeBackExtendedMessage: LiveData<HeraBottomSheetDialogMessage.Config> get() = _showCallMeBackExtendedMessage

    private val _showWhatsAppExtendedMessage: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val showWhatsAppExtendedMessage: LiveData<HeraBottomSheetDialogMessage.Config> get() = _showWhatsAppExtendedMessage

    // WhatsApp contact kept until the user answers the extended message
    private var whatsAppSupportOptionCheckPending: SupportOptionCheck.WhatsApp.Contactable? =
        null

    /**
     * Shared by call-me-back, chat and WhatsApp when the disabled reason is Disabled or DayOff.
     * actionAcceptDayOffInfo later matches the config's requestKey against option type names.
     */
    private val _showDayOffMessage: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val showDayOffMessage: LiveData<HeraBottomSheetDialogMessage.Config> get() = _showDayOffMessage

    /**
     * Emitted only for an OutOfTime reason and carries that reason's opening days.
     */
    private val _showOpeningDaysMessage: MutableSingleLiveEvent<SupportWorkingDaysBottomSheetConfig> =
        MutableSingleLiveEvent()
    val showOpeningDaysMessage: LiveData<SupportWorkingDaysBottomSheetConfig> get() = _showOpeningDaysMessage

    /**
     * Emitted only when the chat check succeeds and the current category has a non-null title.
     */
    private val _openChat: MutableSingleLiveEvent<SupportChatViewModel.NavArgs.Open> =
        MutableSingleLiveEvent()
    val openChat: LiveData<SupportChatViewModel.NavArgs.Open> get() = _openChat

    private val _showNoChatAgentAvailableMessage: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val showNoChatAgentAvailableMessage: LiveData<HeraBottomSheetDialogMessage.Config> get() = _showNoChatAgentAvailableMessage

    /**
     * The intent is built from the phone number and message text of an Enabled or accepted
     * Extended WhatsApp check.
     */
    private val _openWhatsApp: MutableSingleLiveEvent<Intent> = MutableSingleLiveEvent()
    val openWhatsApp: LiveData<Intent> get() = _openWhatsApp

    /**
     * Empty one-shot event reached from direct options, Enabled call-me-back and an accepted
     * call-me-back extended sheet.
     */
    private val _navigateToRequestSupport: MutableSingleLiveEventEmpty =
        MutableSingleLiveEventEmpty()
    val navigateToRequestSupport: LiveData<Unit> get() = _navigateToRequestSupport

    /**
     * A null argument returns before the assignment, so the earlier category and its loaded
     * options stay in place. The screen view name appends the category title after
     * "SPRT_Richiedi_assistenza_".
     */
    fun currentCategorySelected(currentCategory: SupportCategory?) {
        this.currentCategory = currentCategory ?: return
        this.currentCategory?.let {
            trackDynamicScreenView("SPRT_Richiedi_assistenza_${it.title}")

            fetchSupportOptions(it)
        }
    }

    /**
     * The when covers every option type. Send-request, book-office and make-report navigate at
     * once, while call-me-back, chat and WhatsApp wait for an asynchronous availability check.
     */
    fun actionOptionSelected(option: SupportRequestOption.Type) {
        when (option) {
            SupportRequestOption.Type.CALL_ME_BACK -> actionOptionCallMeBack()
            SupportRequestOption.Type.CHAT -> actionOptionOpenChat()
            SupportRequestOption.Type.SEND_REQUEST -> actionOptionSendRequest()
            SupportRequestOption.Type.BOOK_OFFICE -> actionOptionBookOffice()
            SupportRequestOption.Type.MAKE_REPORT -> actionMakeReport()
            SupportRequestOption.Type.WHATSAPP -> actionWhatsApp()
        }
    }


    /**
     * The extended message is already stored in callMeBackExtended at this point, so only
     * navigation and tracking remain.
     */
    fun proceedToCallMeBackExtended() {
        emitNavigateToRequestSupport()
        trackEvent(AnalyticsSupportEvent.CallbackExtendedInfoAcceptTap)
    }

    /**
     * Declining only records analytics. The stored extended message is left as it is.
     */
    fun cancelCallMeBackExtended() {
        trackEvent(AnalyticsSupportEvent.CallbackAbortTap)
    }

    fun actionAcceptChatOperatorUnavailable() {
        trackEvent(AnalyticsSupportEvent.ChatNoAgentsAvailableAcceptTap)
    }


    /**
     * Request keys other than the call-me-back and WhatsApp names track nothing.
     */
    fun actionAcceptDayOffInfo(config: HeraBottomSheetDialogMessage.Config) {
        when (config.requestKey) {
            SupportRequestOption.Type.CALL_ME_BACK.name -> {
                trackEvent(AnalyticsSupportEvent.CallbackOutOfDaysInfoAcceptTap)
            }

            SupportRequestOption.Type.WHATSAPP.name -> {
                trackEvent(AnalyticsSupportEvent.WhatsappOutOfDaysInfoAcceptTap)
            }
        }
    }

    /**
     * Send-request, book-office and make-report never produce an opening-days sheet in this class,
     * so accepting one for those types does nothing.
     */
    fun actionAcceptOpeningDaysInfo(serviceType: SupportRequestOption.Type) {
        when (serviceType) {
            SupportRequestOption.Type.CALL_ME_BACK -> actionAcceptCallMeBackOpeningDaysInfo()
            SupportRequestOption.Type.CHAT -> actionAcceptChatUnavailable()
            SupportRequestOption.Type.WHATSAPP -> actionAcceptWhatsAppOpeningDaysInfo()
            SupportRequestOption.Type.SEND_REQUEST -> Unit
            SupportRequestOption.Type.BOOK_OFFICE -> Unit
            SupportRequestOption.Type.MAKE_REPORT -> Unit
        }
    }


    private fun actionAcceptChatUnavailable() {
        trackEvent(AnalyticsSupportEvent.ChatUnavailableAcceptTap)
    }

    private fun actionAcceptCallMeBackOpeningDaysInfo() {
        trackEvent(AnalyticsSupportEvent.CallbackOutOfTimeAcceptTap)
    }

    private fun actionAcceptWhatsAppOpeningDaysInfo() {
        trackEvent(AnalyticsSupportEvent.WhatsappOutOfTimeAcceptTap)
    }

    /**
     * Without a pending contact the answer is ignored. The pending value is cleared whether the
     * user accepts or declines, so a repeated answer cannot open WhatsApp a second time.
     */
    fun actionConfirmWhatsappExtendedMessage(accepted: Boolean) {
        whatsAppSupportOptionCheckPending?.let {
            if (accepted) {
                emitOpenWhatsApp(it)
            }
            whatsAppSupportOptionCheckPending = null
        }
    }

    private fun actionOptionOpenChat() {
        trackOpenChatEvent()

        checkChatAvailability()
    }

    private fun actionOptionCallMeBack() {
        trackOpenCallMeBackEvent()

        checkCallMeBackAvailability()
    }

    private fun actionOptionSendRequest() {
        trackSendRequestEvent()

        emitNavigateToRequestSupport()
    }

    private fun actionMakeReport() {
        trackOpenMakeReportEvent()

        emitNavigateToRequestSupport()
    }

    private fun actionOptionBookOffice() {
        trackOpenBookOfficeEvent()

        emitNavigateToRequestSupport()
    }

    private fun actionWhatsApp() {
        trackOpenWhatsAppEvent()

        checkWhatsAppAvailability()
    }

    /**
     * Loading is switched off in also, before onSuccess and onFailure run, so the options or the
     * error are emitted with the spinner already hidden.
     */
    private fun fetchSupportOptions(category: SupportCategory) = viewModelScope.launch {
        setIsLoading(true)

        supportRequestInteractor
            .getOptions(category.id, navArgs.isSubcategory)
            .also { setIsLoading(false) }
            .onSuccess { emitUiState(it) }
            .onFailure { emitErrorMessage(it) }
    }

    /**
     * The category is checked before setIsLoading(true), so an early return never leaves the
     * loading state on.
     */
    private fun checkCallMeBackAvailability() = viewModelScope.launch {
        val category = currentCategory ?: return@launch

        setIsLoading(true)

        supportUtilsInteractor
            .checkCallMeBackAvailability(category)
            .also { setIsLoading(false) }
            .onSuccess { onCheckCallMeBackAvailabilitySuccess(it) }
            .onFailure { emitErrorMessage(it) }
    }

    /**
     * Enabled navigates directly. Disabled with OutOfTime shows the opening days, while Disabled
     * and DayOff share the day-off sheet. Extended stores the message and asks for confirmation
     * first.
     */
    private fun onCheckCallMeBackAvailabilitySuccess(supportOptionCheck: SupportOptionCheck.CallMeBack) {
        when (supportOptionCheck) {
            is SupportOptionCheck.CallMeBack.Enabled -> {
                emitNavigateToRequestSupport()
            }

            is SupportOptionCheck.CallMeBack.Disabled -> {
                when (val disabledReason = supportOptionCheck.disabledReason) {
                    is SupportDisabledReason.OutOfTime -> {
                        emitShowOpeningDaysMessage(
                            SupportRequestOption.Type.CALL_ME_BACK,
                            disabledReason.openingDays
                        )
                    }

                    SupportDisabledReason.Disabled,
                    SupportDisabledReason.DayOff -> {
                        emitShowDayOffMessage(SupportRequestOption.Type.CALL_ME_BACK)
                    }
                }
            }

            is SupportOptionCheck.CallMeBack.Extended -> {
                onCallMeBackExtended(supportOptionCheck.extendedMessage)
            }
        }
    }

    /**
     * The message is stored before the sheet is shown, so it is already in callMeBackExtended when
     * the user accepts and navigation follows.
     */
    private fun onCallMeBackExtended(extendedMessage: String) {
        emitCallMeBackExtended(extendedMessage)
        emitShowCallbackExtendedMessage()
    }

    /**
     * Here a failed result is not always an error: typed failures carry the reasons why chat
     * cannot open, while a success carries the chat URL.
     */
    private fun checkChatAvailability() = viewModelScope.launch {
        val currentCategory = currentCategory ?: return@launch

        setIsLoading(true)

        supportUtilsInteractor
            .checkChatAvailability(currentCategory)
            .also { setIsLoading(false) }
            .onSuccess { emitOpenChat(it.url) }
            .onFailure { onOpenChatAvailabilityFailure(it) }
    }

    /**
     * ChatAvailabilityException.Disabled is handled with the same reason mapping as the other
     * checks. NoAgentAvailable gets its own sheet, and any other throwable falls back to the
     * generic error message.
     */
    private fun onOpenChatAvailabilityFailure(throwable: Throwable) {
        when (throwable) {
            is ChatAvailabilityException.Disabled -> {
                when (val disabledReason = throwable.disabledReason) {
                    is SupportDisabledReason.OutOfTime -> {
                        emitShowOpeningDaysMessage(
                            SupportRequestOption.Type.CHAT,
                            disabledReason.openingDays
                        )
                    }

                    SupportDisabledReason.Disabled,
                    SupportDisabledReason.DayOff -> {
                        emitShowDayOffMessage(SupportRequestOption.Type.CHAT)
                    }
                }
            }

            is ChatAvailabilityException.NoAgentAvailable -> {
                emitNoChatAgentAvailableMessage()
            }

            else -> emitErrorMessage(throwable)
        }
    }

    /**
     * Public, unlike the other checks, but it follows the same rule: without a category nothing
     * happens, and loading is cleared before the result is handled.
     */
    fun checkWhatsAppAvailability() = viewModelScope.launch {
        val currentCategory = currentCategory ?: return@launch

        setIsLoading(true)

        supportUtilsInteractor
            .checkWhatsAppAvailability(currentCategory)
            .also { setIsLoading(false) }
            .onSuccess { onCheckWhatsAppAvailabilitySuccess(it) }
            .onFailure { emitErrorMessage(it) }
    }

    /**
     * Extended does not open WhatsApp here. It parks the contact in
     * whatsAppSupportOptionCheckPending until actionConfirmWhatsappExtendedMessage runs, while
     * Enabled opens WhatsApp at once.
     */
    private fun onCheckWhatsAppAvailabilitySuccess(supportOption: SupportOptionCheck.WhatsApp) {
        when (supportOption) {
            is SupportOptionCheck.WhatsApp.Extended -> {
                emitShowWhatsAppExtendedMessage(supportOption)
            }

            is SupportOptionCheck.WhatsApp.Enabled -> {
                emitOpenWhatsApp(supportOption)
            }

            is SupportOptionCheck.WhatsApp.Disabled -> {
                when (val disabledReason = supportOption.disabledReason) {
                    is SupportDisabledReason.OutOfTime -> {
                        emitShowOpeningDaysMessage(
                            SupportRequestOption.Type.WHATSAPP,
                            disabledReason.openingDays
                        )
                    }

                    SupportDisabledReason.Disabled,
                    SupportDisabledReason.DayOff -> {
                        emitShowDayOffMessage(SupportRequestOption.Type.WHATSAPP)
                    }
                }
            }
        }
    }

    /**
     * Every option maps to exactly one card. Send-request, book-office and make-report cards are
     * built from resources only, while the other three also read their option data.
     */
    private fun emitUiState(supportRequestOptions: List<SupportRequestOption>) {
        _supportOptionUiStateList.value = supportRequestOptions.map { supportRequestOption ->
            when (supportRequestOption.type) {
                SupportRequestOption.Type.CALL_ME_BACK -> RequestSupportOptionsUiState
                    .buildCallMeBackCardUiState(resources, supportRequestOption)

                SupportRequestOption.Type.CHAT -> RequestSupportOptionsUiState
                    .buildChatCardUiState(resources, supportRequestOption)

                SupportRequestOption.Type.SEND_REQUEST -> RequestSupportOptionsUiState
                    .buildSendRequestCardUiState(resources)

                SupportRequestOption.Type.BOOK_OFFICE -> RequestSupportOptionsUiState
                    .buildBookingCardUiState(resources)

                SupportRequestOption.Type.MAKE_REPORT -> RequestSupportOptionsUiState
                    .buildMakeReportCardUiState(resources)

                SupportRequestOption.Type.WHATSAPP -> RequestSupportOptionsUiState
                    .buildWhatsAppCardUiState(resources, supportRequestOption)
            }
        }
    }

    /**
     * Without a category or a category title the event is dropped silently, and the chat title
     * shown is the category title.
     */
    private fun emitOpenChat(chatUrl: String) {
        val currentCategory = currentCategory ?: return
        val categoryTitle = currentCategory.title ?: return

        _openChat.value = SupportChatViewModel.NavArgs.Open(
            chatUrl = chatUrl,
            chatTitle = categoryTitle
        )
    }

    /**
     * Takes the shared Contactable type, so both an Enabled check and an accepted Extended check
     * reach the same intent builder.
     */
    private fun emitOpenWhatsApp(supportOptionCheck: SupportOptionCheck.WhatsApp.Contactable) {
        _openWhatsApp.value = IntentUtils.buildWhatsAppIntent(
            phone = supportOptionCheck.whatsAppPhoneNumber,
            text = supportOptionCheck.messageText
        )
    }

    private fun emitNavigateToRequestSupport() {
        _navigateToRequestSupport.call()
    }

    /**
     * Builds the sheet from resources, the service type and the opening days. The service type
     * later comes back to actionAcceptOpeningDaysInfo to choose which event to track.
     */
    private fun emitShowOpeningDaysMessage(
        serviceType: SupportRequestOption.Type,
        openingDays: List<SupportOptionCheck.Day>
    ) {
        _showOpeningDaysMessage.value = SupportWorkingDaysBottomSheetConfig.build(
            res = resources,
            serviceType = serviceType,
            openingDays = openingDays
        )
    }

    /**
     * The config is built from the service type alone, and actionAcceptDayOffInfo reads its
     * requestKey later.
     */
    private fun emitShowDayOffMessage(serviceType: SupportRequestOption.Type) {
        _showDayOffMessage.value = SupportOptionNotAvailableUiState.buildDayOffBottomSheetConfig(
            res = resources,
            serviceType = serviceType
        )
    }

    private fun emitNoChatAgentAvailableMessage() {
        _showNoChatAgentAvailableMessage.value =
            SupportOptionNotAvailableUiState.buildChatAgentNotAvailableBottomSheetConfig(resources)
    }

    /**
     * All texts are fixed resources. The first action is the confirm label, which maps to
     * proceedToCallMeBackExtended, and the second is the cancel label.
     */
    private fun emitShowCallbackExtendedMessage() {
        _showCallMeBackExtendedMessage.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_exclamation,
            title = getString(R.string.support_bottomsheet_callback_extended_title),
            message = getString(R.string.support_bottomsheet_callback_extended_message),
            firstActionLabel = getString(R.string.support_bottomsheet_callback_extended_confirm_button),
            secondActionLabel = getString(R.string.support_bottomsheet_callback_extended_cancel_button),
        )
    }

    /**
     * The pending contact is set before the sheet is emitted, so an answer can never arrive while
     * the field is still empty.
     */
    private fun emitShowWhatsAppExtendedMessage(supportOptionCheck: SupportOptionCheck.WhatsApp.Extended) {
        whatsAppSupportOptionCheckPending = supportOptionCheck
        _showWhatsAppExtendedMessage.value = SupportWhatsappExtendedUiState.buildBottomSheetConfig(
            res = resources,
            extendedMessage = supportOptionCheck.extendedMessage
        )
    }

    /**
     * Wraps the interactor's extended message in the shared support view model's
     * CallMeBackExtended type.
     */
    private fun emitCallMeBackExtended(takeInChargeMessage: String) {
        _callMeBackExtended.value = SharedSupportViewModel.CallMeBackExtended(takeInChargeMessage)
    }

    /**
     * Like the other title-based trackers below, this one sends nothing when the category or its
     * title is null.
     */
    private fun trackOpenChatEvent() {
        currentCategory
            ?.title
            ?.let {
                trackEvent(AnalyticsSupportEvent.ChatTap(it))
            }
    }

    private fun trackOpenCallMeBackEvent() {
        currentCategory
            ?.title
            ?.let {
                trackEvent(AnalyticsSupportEvent.CallbackTap(it))
            }
    }

    private fun trackSendRequestEvent() {
        currentCategory
            ?.title
            ?.let {
                trackEvent(AnalyticsSupportEvent.RequestsSubcategoryTap(it))
            }
    }

    private fun trackOpenMakeReportEvent() {
        currentCategory
            ?.title
            ?.let {
                trackEvent(AnalyticsSupportEvent.SendReportTap(it))
            }
    }

    private fun trackOpenBookOfficeEvent() {
        currentCategory
            ?.title
            ?.let {
                trackEvent(AnalyticsSupportEvent.BookOfficeTap(it))
            }
    }

    /**
     * Unlike the other trackers, this event carries no category title and is sent even when no
     * category is set.
     */
    private fun trackOpenWhatsAppEvent() {
        trackEvent(AnalyticsSupportEvent.ContactUsWithWhatsapp)
    }
}
