/*
 * Drives a step-by-step office booking form with five steps: office, profile, date, time slot and
 * contact method. Each step has a summary card and an editable card whose visibility the ViewModel
 * controls. Listeners set in onViewCreated forward each selection and button press to a ViewModel
 * action method. Observers attached in onAttachObservers push the resulting state back into the
 * cards. Back presses are captured and sent to the ViewModel; the exit prompt, the stop request
 * and the final navigation to the sent screen all come back as observed events.
 */
package it.eldato.app.ui.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestServiceOfficeBinding
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.uiState.ProfileDropdownUiState
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeDateUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeTimeSlotUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.selector.HeraSelectorTime
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorTimeUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter

/**
 * Hilt generates Hilt_RequestServiceOfficeFragment as a subclass of HeraBaseFragment, so the
 * layout id passed to it is inflated as this fragment's view.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class RequestServiceOfficeFragment :
    Hilt_RequestServiceOfficeFragment(R.layout.fragment_request_service_office),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar = true
    override val hasNavigationBar = false

    /**
     * Binds the already inflated view rather than inflating again, so it relies on the layout id
     * given to the superclass constructor.
     */
    private val binding by viewBinding(FragmentRequestServiceOfficeBinding::bind)

    /**
     * Scoped to this fragment, so form progress survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel by viewModels<RequestServiceOfficeViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Listeners and value bindings use the binding, so they run only after the view exists;
        // back interception is enabled last.
        super.onViewCreated(view, savedInstanceState)
        setupListener()
        bindValues()
        enableInterceptOnBackPressed(true)
    }

    /**
     * Returning true reports the press as handled, so the default pop does not happen and the
     * outcome is left to the ViewModel.
     */
    override fun onBackPressed(): Boolean {
        viewModel.actionBack()
        return true
    }

    /**
     * Observing with viewLifecycleOwner ties each subscription to the current view, so a recreated
     * view gets fresh observers and never writes into a destroyed binding.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        with(viewModel) {
            // The streams come in groups per step: summary card state, visibility of the matching
            // edit card, and the options for its input.
            cardOfficeUiState.observe(viewLifecycleOwner, ::setupCardOfficeUiState)

            cardProfileUiState.observe(viewLifecycleOwner, ::setupCardProfileUiState)
            isVisibleCardProfile.observe(viewLifecycleOwner, ::setupCardProfileVisibility)
            profileDropdownUiState.observe(viewLifecycleOwner, ::setupProfileDropdownUiState)

            cardDateBookingUiState.observe(viewLifecycleOwner, ::setupCardDateBookingUiState)
            isVisibleCardDateBooking.observe(viewLifecycleOwner, ::setupCardDateBookingVisibility)
            dateDropdownUiState.observe(viewLifecycleOwner, ::setupDateDropdownUiState)

            cardTimeBookingUiState.observe(viewLifecycleOwner, ::setupCardTimeBookingUiState)
            isVisibleCardTimeBooking.observe(viewLifecycleOwner, ::setupCardTimeBookingVisibility)
            timeSlotsUiState.observe(viewLifecycleOwner, ::setupTimeSlotsUiState)

            cardContactUiState.observe(viewLifecycleOwner, ::setupCardContactUiState)
            isVisibleCardContact.observe(viewLifecycleOwner, ::setupCardContactVisibility)
            isVisibleEditEmail.observe(viewLifecycleOwner, ::setupEditEmailVisibility)
            isVisibleEditSms.observe(viewLifecycleOwner, ::setupEditSmsVisibility)

            // Navigation and bottom-sheet requests are handled as one-off actions here rather than
            // as persistent card state.
            actionNavigateToOfficeSent.observe(viewLifecycleOwner, ::navigateToBookingTyp)
            showBSGoBack.observe(viewLifecycleOwner, ::showGoBackBottomSheet)
            actionNavigateBack.observe(viewLifecycleOwner) {
                navigateBack()
            }
        }
    }

    private fun setupListener() {
        setupListenerCardProfile()
        setupListenerCardDate()
        setupListenerCardTime()
        setupListenerCardContact()
    }

    private fun setupListenerCardProfile() {
        // The cast holds only because this dropdown's adapter is built from ProfileDropdownUiState
        // items; any other item type would throw ClassCastException.
        binding.cardProfileModify.inputProfileSelect.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.actionSelectedProfile(it as ProfileDropdownUiState)
        }
        binding.cardProfileModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueProfileClicked()
        }
        binding.cardProfile.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
            viewModel.actionModifyProfileClicked()
        }
    }

    private fun setupListenerCardDate() {
        // Same cast contract as the profile dropdown: the items come from
        // setupDateDropdownUiState's RequestSupportOfficeDateUiState list.
        binding.cardDateModify.inputDateSelect.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.actionSelectedDate(it as RequestSupportOfficeDateUiState)
        }
        binding.cardDateModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueDateClicked()
        }
        binding.cardDate.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
            viewModel.actionModifyDateClicked()
        }
    }

    private fun setupListenerCardTime() {
        binding.cardTimeModify.selectorTime.onItemSelected = HeraSelectorTime.OnItemSelected {
            // The ViewModel receives the selected item's string form, not the item itself.
            viewModel.actionSelectedTime(it.toString())
        }
        binding.cardTimeModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueTimeClicked()
        }
        binding.cardTime.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
            viewModel.actionModifyTimeClicked()
        }
    }

    private fun setupListenerCardContact() {
        binding.cardContactMethodModify.buttonReserve.setOnClickListener {
            viewModel.actionReserveClicked()
        }
        // CompoundButton fires this listener on programmatic setChecked as well as on taps, so
        // restored state also reaches the ViewModel.
        binding.cardContactMethodModify.checkboxEmail.setOnCheckedChangeListener { _, isChecked ->
            viewModel.actionEmailChecked(isChecked)
        }
        binding.cardContactMethodModify.checkboxSms.setOnCheckedChangeListener { _, isChecked ->
            viewModel.actionSmsChecked(isChecked)
        }
    }

    private fun bindValues() {
        with(binding) {
            // Each input is tied to its ViewModel value and error source for the life of the view,
            // so validation messages are shown without extra observers here.
            cardContactMethodModify.inputEmail.bindValue(viewLifecycleOwner, viewModel.email)
            cardContactMethodModify.inputEmail.bindError(viewLifecycleOwner, viewModel.emailError)
            cardContactMethodModify.inputSms.bindValue(viewLifecycleOwner, viewModel.sms)
            cardContactMethodModify.inputSms.bindError(viewLifecycleOwner, viewModel.smsError)
        }
    }

    private fun setupCardOfficeUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardOfficeLocation.setUiState(uiState)
    }

    private fun setupCardProfileUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardProfile.setUiState(uiState)
    }

    private fun setupCardProfileVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE removes the edit card from layout, so the cards below move
        // up.
        binding.cardProfileModify.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupProfileDropdownUiState(profiles: List<ProfileDropdownUiState>) {
        // Precondition: the list must be longer than PRESELECTED_PROFILE_INDEX. If the index is 0,
        // an empty list throws IndexOutOfBoundsException before the adapter is set.
        binding.cardProfileModify.inputProfileSelect.setAdapter(
            HeraTitleSubtitleAdapter(
                context = requireContext(),
                data = profiles
            ),
            preselectedItem = profiles[ProfileDropdownUiState.PRESELECTED_PROFILE_INDEX]
        )
    }

    private fun setupCardDateBookingUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardDate.setUiState(uiState)
    }

    private fun setupCardDateBookingVisibility(isVisible: Boolean) {
        binding.cardDateModify.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupDateDropdownUiState(dates: List<RequestSupportOfficeDateUiState>) {
        // Unlike the profile dropdown, nothing is preselected, so the date stays empty until the
        // user picks one.
        binding.cardDateModify.inputDateSelect.setAdapter(
            HeraTitleSubtitleAdapter(
                context = requireContext(),
                data = dates
            )
        )
    }

    private fun setupCardTimeBookingUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardTime.setUiState(uiState)
    }

    private fun setupCardTimeBookingVisibility(isVisible: Boolean) {
        binding.cardTimeModify.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupTimeSlotsUiState(timeSlots: List<RequestSupportOfficeTimeSlotUiState>) {
        // Only each slot's startTime reaches the selector. The selection handler sends back a
        // string, not the full slot object.
        binding.cardTimeModify.selectorTime.setUiState(
            HeraSelectorTimeUiState(
                items = timeSlots.map { timeSlot ->
                    HeraSelectorTimeUiState.Time(time = timeSlot.startTime)
                }
            )
        )
    }

    private fun setupCardContactUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardContactMethod.setUiState(uiState)
    }

    private fun setupCardContactVisibility(isVisible: Boolean) {
        binding.cardContactMethodModify.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupEditEmailVisibility(isVisible: Boolean) {
        // Shows or hides just the email field inside the contact card, independent of the card's
        // own visibility.
        binding.cardContactMethodModify.inputEmail.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupEditSmsVisibility(isVisible: Boolean) {
        // Same as the email field, for the SMS input.
        binding.cardContactMethodModify.inputSms.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showGoBackBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The result callback is registered on childFragmentManager with viewLifecycleOwner before
        // showing. Only Action.SECOND stops the request; any other action just dismisses the
        // sheet. showNow adds the sheet synchronously under the given tag.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.SECOND) {
                    viewModel.actionStopRequest()
                }
            }.showNow(
                childFragmentManager,
                "StopTheRequestBottomSheet"
            )
    }

    private fun navigateToBookingTyp(navArgs: BookingTypViewModel.NavArgs) {
        // The ViewModel's NavArgs are passed unchanged to the generated direction for the
        // booking-sent screen.
        navigateTo(
            RequestServiceOfficeFragmentDirections.toSupportRequestOfficeSentFragment(
                navArgs
            )
        )
    }
}
