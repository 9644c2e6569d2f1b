/*
 * Runs a three-step support report form: address, then phone number, then description, each shown
 * as a summary card plus an editable card. Form values, errors and step events live in
 * RequestSupportMakeReportViewModel. The fragment binds its inputs to that state and observes
 * events that swap which editable card is visible and move accessibility focus to it. The category
 * and prospect flag are copied from the navigation-graph-scoped SharedSupportViewModel before
 * getData() is called. The continue and send buttons of later steps are only wired once the step
 * before them completes, and a send-result event navigates on with its NavArgs.
 */
package it.eldato.app.ui.support.requestSupport.makeReport

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.view.setAccessibilityFocus
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportMakeReportBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.makeReport.RequestSupportMakeReportViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.RequestSupportFragmentDirections
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown

class RequestSupportMakeReportFragment : HeraBaseFragment(R.layout.fragment_request_support_make_report),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding by viewBinding(FragmentRequestSupportMakeReportBinding::bind)
    /**
     * Scoped to this fragment, unlike viewModelShared, and registered as a lifecycle observer in
     * onCreate.
     */
    private val viewModel: RequestSupportMakeReportViewModel by viewModels()

    // Shared with the other steps of the support request flow
    private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph) { defaultViewModelProviderFactory }

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    /**
     * One LayoutParams instance is reused for every radio button added to the number group. Its
     * top margin is filled in onViewCreated from the spacing_2 dimension.
     */
    private var radioParam: RadioGroup.LayoutParams =
        RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the view model is added once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        radioParam.topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_2)

        // The shared category only replaces the local one when it is non-null; otherwise the view
        // model keeps its own value.
        viewModelShared.currentCategory?.let {
            viewModel.currentCategory = it
        }
        viewModel.isProspect = viewModelShared.isProspect

        // Runs after both values are copied in, and before the bindings and click listeners below
        // are attached.
        viewModel.getData()

        bindValues()
        setupAddressUiState()
        setupCardsUiState()
    }

    /**
     * Each input is tied to its view model value and error holder with viewLifecycleOwner, so the
     * bindings follow the view's lifecycle rather than the fragment's.
     */
    private fun bindValues() {
        bindAddress()
        binding.cardPhoneNumberModify.textInputOtherPhone.apply {
            bindValue(viewLifecycleOwner, viewModel.phoneNumber)
            bindError(viewLifecycleOwner, viewModel.phoneNumberError)
        }
        binding.cardDescriptionModify.textFieldDescription.apply {
            bindValue(viewLifecycleOwner, viewModel.description)
            bindError(viewLifecycleOwner, viewModel.descriptionError)
        }
    }

    /**
     * Apart from the progress and message indicators, these observers drive the step flow: enabled
     * states, dropdown data, which editable card is visible, and the final navigation.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)

        // Whether street and house number can be edited is decided in the view model; the fragment
        // only mirrors the flag.
        viewModel.isAddressStreetFieldEnabled.observe(viewLifecycleOwner) {
            binding.cardAddressModify.inputStreet.isEnabled = it
        }
        viewModel.isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) {
            binding.cardAddressModify.inputHouseNumber.isEnabled = it
        }
        viewModel.addressCityAutocompletionDataSet.observe(viewLifecycleOwner) {
            binding.cardAddressModify.inputCity.setData(it)
        }
        viewModel.addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) {
            binding.cardAddressModify.inputStreet.setData(it)
        }
        viewModel.phoneNumbersUiState.observe(viewLifecycleOwner, ::setupPhoneNumbersUiState)
        viewModel.continueCompilingAddress.observe(viewLifecycleOwner) {
            onContinueCompilingAddress()
        }
        viewModel.continueCompilingPhoneNumber.observe(viewLifecycleOwner) {
            onContinueCompilingPhoneNumber()
        }
        viewModel.showModifyAddress.observe(viewLifecycleOwner) { showModifyAddress() }
        viewModel.showModifyPhoneNumber.observe(viewLifecycleOwner) { showModifyPhoneNumber() }
        viewModel.showModifyDescription.observe(viewLifecycleOwner) { showModifyDescription() }
        viewModel.showInsertAnotherNumber.observe(viewLifecycleOwner, ::showInsertAnotherNumber)
        viewModel.actionNavigateToRequestTyp.observe(viewLifecycleOwner, ::navigateToRequestTyp)
        viewModel.cardAddressUiState.observe(viewLifecycleOwner) { setupCardAddressUiState(it) }
        viewModel.cardPhoneNumbersUiState.observe(viewLifecycleOwner) { setupCardPhoneNumbersUiState(it) }
        viewModel.cardDescriptionUiState.observe(viewLifecycleOwner) { setupCardDescriptionUiState(it) }
        viewModel.showMandatoryPhoneNumber.observe(viewLifecycleOwner, ::showMandatoryPhoneNumber)
    }

    private fun bindAddress() {
        binding.cardAddressModify.apply {
            inputCity.bindValue(viewLifecycleOwner, viewModel.addressCity)
            inputStreet.bindValue(viewLifecycleOwner, viewModel.addressStreet)
            inputHouseNumber.bindValue(viewLifecycleOwner, viewModel.addressHouseNumber)
            inputCity.bindError(viewLifecycleOwner, viewModel.addressCityError)
            inputStreet.bindError(viewLifecycleOwner, viewModel.addressStreetError)
            inputHouseNumber.bindError(viewLifecycleOwner, viewModel.addressHouseNumberError)
            // The selected item is cast to the place type matching the data set given to that
            // dropdown. An item of any other type would throw ClassCastException.
            inputCity.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { item ->
                viewModel.setAddressPlaceCity(item as PlaceCitySearchResult)
            }
            inputStreet.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { item ->
                viewModel.setAddressPlaceStreet(item as PlaceStreetSearchResult)
            }
        }
    }

    private fun setupCardAddressUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardAddress.setUiState(uiState)
    }

    private fun setupCardPhoneNumbersUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardPhoneNumber.setUiState(uiState)
    }

    private fun setupCardDescriptionUiState(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardDescription.setUiState(uiState)
    }

    /**
     * The mandatory text is announced only when it becomes visible; hiding it is silent, but focus
     * still moves to the number group either way.
     */
    private fun showMandatoryPhoneNumber(toShow: Boolean) {
        // Focus moves to the number group, then the mandatory-field text is announced when shown.
        binding.cardPhoneNumberModify.radioGroupNumbers.setAccessibilityFocus()
        binding.cardPhoneNumberModify.textviewMandatoryField.apply {
            visibility = if (toShow) View.VISIBLE else View.GONE
            if (toShow) announceForAccessibility(text)
        }
    }

    /**
     * Tapping modify on a summary card only notifies the view model. The card switch happens
     * later, when it emits the matching show event.
     */
    private fun setupCardsUiState() {
        binding.cardAddress.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyAddress() }
        binding.cardPhoneNumber.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyPhoneNumber() }
        binding.cardDescription.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyDescription() }
    }

    /**
     * Only the address step's continue button is wired here, because the address editable card is
     * the one shown first.
     */
    private fun setupAddressUiState() {
        binding.cardAddressModify.buttonContinueCompiling.setOnClickListener { viewModel.actionContinueCompilingAddress() }

        binding.cardAddressModify.root.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the group on every emission. Old buttons are removed, one button is added per
     * number, and the "other" option is appended last. For example, two numbers give three
     * buttons. An empty list gives only "other", which is checked and the group hidden, so the
     * user can only type a number.
     */
    private fun setupPhoneNumbersUiState(phoneNumbers: List<String>) {
        binding.cardPhoneNumberModify.radioGroupNumbers.removeAllViews()
        phoneNumbers.forEach { number ->
            binding.cardPhoneNumberModify.radioGroupNumbers.addView(
                createRadioButton(number),
                radioParam,
            )
        }

        // The view model receives the label of the checked button, so choosing "other" sends that
        // string resource's text, not a number. The listener is set before the "other" button is
        // added, so the check() call there also reports to the view model.
        binding.cardPhoneNumberModify.radioGroupNumbers.setOnCheckedChangeListener { radioGroup, id ->
            val selectedRadioButton = radioGroup.findViewById<RadioButton>(id)!!
            val selectedText = selectedRadioButton.text.toString()
            viewModel.actionSelectedPhoneNumber(selectedText)
        }
        createOtherPhoneRadioButton(phoneNumbers.isEmpty())
    }

    private fun createOtherPhoneRadioButton(toCheck: Boolean) {
        val text = getString(R.string.support_request_phone_number_other)
        val otherPhoneRadioButton = createRadioButton(text)
        binding.cardPhoneNumberModify.radioGroupNumbers.addView(otherPhoneRadioButton, radioParam)
        if (toCheck) {
            binding.cardPhoneNumberModify.radioGroupNumbers.check(otherPhoneRadioButton.id)
            binding.cardPhoneNumberModify.radioGroupNumbers.visibility = View.GONE
            binding.cardPhoneNumberModify.textInputOtherPhone.hint =
                getString(R.string.support_request_send_phone_insert_number)
        }
    }

    /**
     * Each button needs a unique generated id, because RadioGroup.check() and the findViewById
     * lookup in the listener both work by id.
     */
    private fun createRadioButton(phoneNumber: String): RadioButton {
        val radioButton = RadioButton(requireContext())
        radioButton.setTextAppearance(it.eldato.app.uikit.R.style.TextView_Body1_Book)
        radioButton.id = View.generateViewId()
        radioButton.text = phoneNumber
        return radioButton
    }

    /**
     * Hides the address editor, shows the phone editor, and only now wires that editor's continue
     * button.
     */
    private fun onContinueCompilingAddress() {
        binding.cardAddressModify.root.visibility = View.GONE
        binding.cardPhoneNumberModify.root.visibility = View.VISIBLE
        binding.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.buttonContinueCompiling.setOnClickListener { viewModel.actionContinueCompilingPhoneNumber() }
    }

    /**
     * The send button becomes active only after the phone step is completed.
     */
    private fun onContinueCompilingPhoneNumber() {
        binding.cardPhoneNumberModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.VISIBLE
        binding.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
        binding.cardDescriptionModify.buttonSendRequest.setOnClickListener { viewModel.actionSendRequest() }
    }

    /**
     * Hides both later editors, so returning to the address step also closes any phone or
     * description editing in progress.
     */
    private fun showModifyAddress() {
        binding.cardAddressModify.root.visibility = View.VISIBLE
        binding.cardAddressModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.GONE
    }

    /**
     * Clears the typed number and the radio buttons before showing the card. The group stays empty
     * until phoneNumbersUiState emits again.
     */
    private fun showModifyPhoneNumber() {
        resetPhoneNumberCard()
        binding.cardPhoneNumberModify.root.visibility = View.VISIBLE
        binding.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()

        binding.cardAddressModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.GONE
    }

    /**
     * Unlike the address and phone variants, this leaves the other editable cards' visibility
     * untouched.
     */
    private fun showModifyDescription() {
        binding.cardDescriptionModify.root.visibility = View.VISIBLE
        binding.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
    }

    /**
     * Any message on the field is removed before its visibility changes, so toggling it never
     * leaves an earlier error behind.
     */
    private fun showInsertAnotherNumber(show: Boolean) {
        binding.cardPhoneNumberModify.textInputOtherPhone.removeMessage()

        binding.cardPhoneNumberModify.textInputOtherPhone.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun navigateToRequestTyp(navArgs: MessageViewModel.NavArgs) {
        // The NavArgs emitted by the view model are passed unchanged to the outcome screen.
        val direction = RequestSupportFragmentDirections.toSupportRequestMakeReportTypFragment(navArgs)
        navigateTo(direction)
    }

    /**
     * The qualified super selects the ToolbarFragmentDelegate default. The same applies to the two
     * overrides below.
     */
    override fun getToolbarUiState(): ToolbarUiState.Fragment? =
        super<ToolbarFragmentDelegate>.getToolbarUiState()

    override fun provideToolbarCustomView(layout: FrameLayout): ToolbarCustomView? =
        super<ToolbarFragmentDelegate>.provideToolbarCustomView(layout)

    override fun getStatusBarTheme(): StatusBarTheme? =
        super<ToolbarFragmentDelegate>.getStatusBarTheme()

    /**
     * Clears the view side first, then asks the view model to reset its own phone-number state.
     */
    private fun resetPhoneNumberCard() {
        binding.cardPhoneNumberModify.textInputOtherPhone.text = ""
        binding.cardPhoneNumberModify.radioGroupNumbers.removeAllViews()
        viewModel.resetPhoneNumberCard()
    }
}
