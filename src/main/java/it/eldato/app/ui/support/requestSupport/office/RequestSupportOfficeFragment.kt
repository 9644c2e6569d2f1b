/*
 * Runs a step-by-step booking form for an in-person office support appointment: office, then date,
 * then time slot, then contact method, then submit. The fragment only renders and forwards input;
 * each selection and "continue" click goes to RequestSupportOfficeViewModel, and its LiveData
 * events tell the fragment which step to advance, reopen or reset. Each step has a summary card
 * (cardOfficeLocation, cardDate, cardTime, cardContactMethod) and a matching "Modify" card holding
 * its inputs, and the handlers switch the visibility of the Modify cards. The category comes from
 * a view model scoped to the support navigation graph and is copied in before the views are bound.
 * Navigation to the confirmation screen happens only when the view model emits navigation
 * arguments.
 */
package it.eldato.app.ui.support.requestSupport.office

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.view.setAccessibilityFocus
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportOfficeBinding
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import it.eldato.app.presentation.support.requestSupport.office.RequestSupportOfficeViewModel
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeDateUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeLocationUiState
import it.eldato.app.presentation.support.requestSupport.office.uiState.RequestSupportOfficeTimeSlotUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.RequestSupportFragmentDirections
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.selector.HeraSelectorTime
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorTimeUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter

/**
 * Both HeraBaseFragment and ToolbarFragmentDelegate contribute toolbar and status bar members, so
 * the overrides below call the delegate's version through a qualified super.
 */
class RequestSupportOfficeFragment : HeraBaseFragment(layoutId = R.layout.fragment_request_support_office),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * The toolbar is shown and the bottom navigation bar is hidden for the whole booking flow.
     */
    override val hasToolbar = true
    override val hasNavigationBar = false

    private val binding by viewBinding(FragmentRequestSupportOfficeBinding::bind)

    private val viewModel by viewModels<RequestSupportOfficeViewModel>()
    /**
     * Scoped to R.id.support_graph, so every fragment in that graph gets the same instance while
     * the graph is on the back stack; it is read here only for currentCategory.
     */
    private val viewModelShared by navGraphViewModels<SharedSupportViewModel>(R.id.support_graph) { defaultViewModelProviderFactory }
    override fun getStatusBarTheme() =
        super<ToolbarFragmentDelegate>.getStatusBarTheme()

    override fun getToolbarUiState(): ToolbarUiState.Fragment? =
        super<ToolbarFragmentDelegate>.getToolbarUiState()

    override fun provideToolbarCustomView(layout: FrameLayout): ToolbarCustomView? {
        return super<ToolbarFragmentDelegate>.provideToolbarCustomView(layout)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's lifecycle, not the view's, is observed, so the view model gets the
        // callbacks from creation to destruction of the fragment.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The category is copied only when the shared one is non-null; otherwise the view model
        // keeps whatever value it already holds.
        viewModelShared.currentCategory?.let { category ->
            viewModel.currentCategory = category
        }


        // Order matters: inputs are bound and the cards reset to their empty state before the
        // observers attached in onAttachObservers can push step data into them.
        bindValues()
        setupCardsUiState()
        setupContactMethodUiState()
    }

    /**
     * The three list observers install adapters and listeners for each step, the continueCompiling
     * events advance to the next step, and the show/change events reopen an earlier one.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Hooks the base fragment's progress and message indicators to the view model's loading
        // and message state.
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.officeLocationsUiState.observe(viewLifecycleOwner, ::setupOfficeLocationUiState)
        viewModel.reservationDatesUiState.observe(viewLifecycleOwner, ::setupReservationDatesUiState)
        viewModel.reservationTimesUiState.observe(viewLifecycleOwner, ::setupReservationTimesUiState)
        viewModel.continueCompilingOfficeLocation.observe(viewLifecycleOwner, ::onContinueCompilingOfficeLocation)
        viewModel.continueCompilingDate.observe(viewLifecycleOwner, ::onContinueCompilingDate)
        viewModel.continueCompilingTime.observe(viewLifecycleOwner, ::onContinueCompilingTime)
        viewModel.showModifyOfficeLocation.observe(viewLifecycleOwner, ::showModifyOfficeLocationBottomSheet)
        // These observers ignore the emitted value; only the emission itself matters.
        viewModel.showModifyDate.observe(viewLifecycleOwner) { onShowModifyDate() }
        viewModel.showModifyTime.observe(viewLifecycleOwner) { onShowModifyTime() }
        viewModel.emailChecked.observe(viewLifecycleOwner, ::onEmailChecked)
        viewModel.smsChecked.observe(viewLifecycleOwner, ::onSmsChecked)
        viewModel.changeOfficeLocation.observe(viewLifecycleOwner) { enableOfficeLocationModify(true) }
        viewModel.changeOfficeDate.observe(viewLifecycleOwner) { enableOfficeDateModify() }
        viewModel.checkEmail.observe(viewLifecycleOwner,::checkEmail)
        viewModel.actionNavigateToOfficeSent.observe(viewLifecycleOwner,::navigateToBookingTyp)

    }

    /**
     * Ties each input to its value and error holders in the view model for the view's lifecycle,
     * so the view model sees typed values and can show validation errors.
     */
    private fun bindValues() {
        binding.cardContactMethodModify.inputEmail.bindValue(viewLifecycleOwner, viewModel.email)
        binding.cardContactMethodModify.inputEmail.bindError(viewLifecycleOwner, viewModel.emailError)

        binding.cardContactMethodModify.inputSms.bindValue(viewLifecycleOwner, viewModel.sms)
        binding.cardContactMethodModify.inputSms.bindError(viewLifecycleOwner, viewModel.smsError)

        binding.cardOfficeLocationModify.inputOfficeSelect.bindValue(viewLifecycleOwner,viewModel.location)
        binding.cardOfficeLocationModify.inputOfficeSelect.bindError(viewLifecycleOwner,viewModel.locationError)

        binding.cardDateModify.inputDateSelect.bindValue(viewLifecycleOwner,viewModel.date)
        binding.cardDateModify.inputDateSelect.bindError(viewLifecycleOwner,viewModel.dateError)
    }

    /**
     * Every summary card starts empty, not editable and not completed; it gets a value only when
     * its step is finished.
     */
    private fun setupCardsUiState() {
        binding.cardOfficeLocation.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_office_location_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardDate.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_date_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardTime.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_time_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardContactMethod.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_contact_method_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        // Each Modify click is only forwarded; the view model decides whether to show a
        // confirmation, reopen a step or do nothing.
        with(binding){
            cardOfficeLocation.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyOfficeLocation() }
            cardDate.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyDate() }
            cardTime.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyTime()}
            cardContactMethod.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyContactMethod() }
        }
    }

    /**
     * Runs on each emission of the office list: the adapter and listeners are replaced, then the
     * location step is opened without moving accessibility focus, because the user did not ask for
     * it.
     */
    private fun setupOfficeLocationUiState(officeLocations: List<RequestSupportOfficeLocationUiState>) {
        binding.cardOfficeLocationModify.inputOfficeSelect.setAdapter(
            HeraTitleSubtitleAdapter(
                requireContext(),
                officeLocations
            )
        )

        // The cast holds because the adapter was built from RequestSupportOfficeLocationUiState
        // items; any other item type would throw ClassCastException.
        binding.cardOfficeLocationModify.inputOfficeSelect.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { item ->
            viewModel.actionSelectedLocation(item as RequestSupportOfficeLocationUiState)
        }

        binding.cardOfficeLocationModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingOfficeLocation()
        }

        enableOfficeLocationModify(isFocusSetOfficeLocation = false)
    }

    private fun setupReservationDatesUiState(reservationDates: List<RequestSupportOfficeDateUiState>) {
        // Accessibility focus moves to the date step title as soon as the available dates arrive.
        binding.cardDateModify.textViewTitle.setAccessibilityFocus()

        binding.cardDateModify.inputDateSelect.setAdapter(
            HeraTitleSubtitleAdapter(
                requireContext(),
                reservationDates
            )
        )

        binding.cardDateModify.inputDateSelect.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { item ->
            viewModel.actionSelectedDate(item as RequestSupportOfficeDateUiState)
        }

        binding.cardDateModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingDate()
        }
    }

    private fun setupReservationTimesUiState(reservationTimes: List<RequestSupportOfficeTimeSlotUiState>) {
        // Only each slot's startTime reaches the selector, so the selector shows start times
        // alone.
        binding.cardTimeModify.selectorTime.setUiState(
            HeraSelectorTimeUiState(
                reservationTimes.map { time ->
                    HeraSelectorTimeUiState.Time(
                        time.startTime
                    )
                }
            )
        )

        // The view model receives the string form of the selected item, not the
        // RequestSupportOfficeTimeSlotUiState it came from.
        binding.cardTimeModify.selectorTime.onItemSelected = HeraSelectorTime.OnItemSelected { item ->
            viewModel.actionSelectedTime(item.toString())
        }

        binding.cardTimeModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingTime()
        }
    }

    private fun setupContactMethodUiState() {
        binding.cardContactMethodModify.inputEmail.bindValue(viewLifecycleOwner,viewModel.email)
        binding.cardContactMethodModify.inputEmail.bindError(viewLifecycleOwner,viewModel.emailError)

        binding.cardContactMethodModify.inputSms.bindValue(viewLifecycleOwner,viewModel.sms)
        binding.cardContactMethodModify.inputSms.bindError(viewLifecycleOwner,viewModel.smsError)



        // The checkbox only reports the change; showing or hiding the matching input is done by
        // the emailChecked and smsChecked observers.
        binding.cardContactMethodModify.checkboxEmail.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onEmailCheckedChanged(isChecked)
        }
        binding.cardContactMethodModify.checkboxSms.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSmsCheckedChanged(isChecked)
        }

        // Only starts the reservation; the fragment leaves the screen only when
        // actionNavigateToOfficeSent emits.
        binding.cardContactMethodModify.buttonReserve.setOnClickListener {
            viewModel.actionDoReservation()
        }
    }

    /**
     * Sets the checkbox from the view model; on a checkable widget a real state change also fires
     * the listener set in setupContactMethodUiState.
     */
    private fun checkEmail(isCheck: Boolean){
        binding.cardContactMethodModify.checkboxEmail.isChecked = isCheck
    }
    /**
     * Completing a step follows one pattern: the summary gets the chosen value and becomes
     * completed and editable, its Modify card is hidden and the next step's card is shown.
     */
    private fun onContinueCompilingOfficeLocation(officeLocation: String) {
        binding.cardOfficeLocation.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_office_location_title),
                    value = officeLocation
                ),
                isEditable = true,
                isCompleted = true
            )
        )
        binding.cardOfficeLocationModify.root.visibility = View.GONE
        binding.cardDateModify.root.visibility = View.VISIBLE
    }

    private fun onContinueCompilingDate(date: String) {
        binding.cardDate.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_date_title),
                    value = date
                ),
                isEditable = true,
                isCompleted = true
            )
        )
        binding.cardDateModify.root.visibility = View.GONE
        binding.cardTimeModify.root.visibility = View.VISIBLE
        // Moves screen reader focus to the newly shown step so the user hears where the form
        // continued.
        binding.cardTimeModify.textViewTitle.setAccessibilityFocus()
    }

    private fun onContinueCompilingTime(time: String) {
        binding.cardTime.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_time_title),
                    value = time
                ),
                isEditable = true,
                isCompleted = true
            )
        )
        binding.cardTimeModify.root.visibility = View.GONE
        binding.cardContactMethodModify.root.visibility = View.VISIBLE
        binding.cardContactMethodModify.textViewTitle.setAccessibilityFocus()
    }

    /**
     * Only the FIRST action confirms the change; dismissing or picking any other action leaves the
     * current office and later steps as they are.
     */
    private fun showModifyOfficeLocationBottomSheet(config: HeraBottomSheetDialogMessage.Config) {

        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.actionChangeOfficeLocation()
                }
            }
            .also { dialog ->
                dialog.showNow(childFragmentManager, "ModifyOfficeLocationDialog")
            }
    }

    /**
     * Unlike the office change, no confirmation is shown; the request goes straight back to the
     * view model, and the date step is then reopened through changeOfficeDate.
     */
    private fun onShowModifyDate() {
        viewModel.actionChangeOfficeDate()
    }

    /**
     * Only makes the time inputs visible; the other Modify cards and every summary card keep their
     * current state.
     */
    private fun onShowModifyTime() {
        binding.cardTimeModify.root.visibility = View.VISIBLE
        binding.cardTimeModify.textViewTitle.setAccessibilityFocus()
    }

    private fun onEmailChecked(isChecked: Boolean) {
        binding.cardContactMethodModify.inputEmail.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onSmsChecked(isChecked: Boolean) {
        binding.cardContactMethodModify.inputSms.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Reopens the form from the first step: every later Modify card is hidden and the date, time
     * and contact summaries are cleared. isFocusSetOfficeLocation is false on the first setup and
     * true when the user asked to change the office.
     */
    private fun enableOfficeLocationModify(isFocusSetOfficeLocation:Boolean){
        binding.cardOfficeLocationModify.root.visibility = View.VISIBLE
        if(isFocusSetOfficeLocation){
            binding.cardOfficeLocationModify.textViewTitle.setAccessibilityFocus()
        }
        binding.cardDateModify.root.visibility = View.GONE
        binding.cardTimeModify.root.visibility = View.GONE
        binding.cardContactMethodModify.root.visibility = View.GONE
        // The location summary is cleared, marked completed and made non-editable, so its Modify
        // action is not offered while the office is being chosen again.
        binding.cardOfficeLocation.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_office_location_title),
                    value = ""
                ),
                isCompleted = true,
                isEditable = false
            )
        )

        binding.cardDate.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_date_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardTime.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_time_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardContactMethod.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_contact_method_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )
    }

    /**
     * Same reset as enableOfficeLocationModify but starting from the date: the office summary and
     * its value are kept, while date, time and contact are cleared and hidden.
     */
    private fun enableOfficeDateModify(){
        binding.cardDateModify.root.visibility = View.VISIBLE
        binding.cardDateModify.textViewTitle.setAccessibilityFocus()
        binding.cardTimeModify.root.visibility = View.GONE
        binding.cardContactMethodModify.root.visibility = View.GONE
        binding.cardDate.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_date_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardTime.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_reservation_time_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )

        binding.cardContactMethod.setUiState(
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    label = getString(R.string.support_office_contact_method_title),
                    value = ""
                ),
                isEditable = false,
                isCompleted = false
            )
        )
    }

    /**
     * The action is generated from RequestSupportFragment's directions, so it has to be defined on
     * that destination in the navigation graph; the view model's NavArgs are passed through
     * unchanged.
     */
    private fun navigateToBookingTyp(navArgs:BookingTypViewModel.NavArgs){
        navigateTo(RequestSupportFragmentDirections.toSupportRequestOfficeSentFragment(navArgs))
    }
}
