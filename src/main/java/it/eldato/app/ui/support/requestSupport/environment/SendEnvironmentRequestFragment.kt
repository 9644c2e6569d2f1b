/*
 * Runs a stepwise support request: pick a contract, pick or type a phone number, write a
 * description, then send. The view model drives every step through observed LiveData, and the
 * fragment only renders cards, toggles the "modify" panels and forwards clicks back as view model
 * actions. The request category comes from a view model shared across the support navigation graph
 * and is pushed into this screen's view model when the view is created. Each step's continue
 * button gets its listener only when that step is reached, so the panels open in order.
 */
package it.eldato.app.ui.support.requestSupport.environment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import com.ey.androidutils.ui.view.setAccessibilityFocus
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSendEnvironmentRequestBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel
import it.eldato.app.presentation.support.requestSupport.sendRequest.uiState.RequestSupportSendContractUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter
import it.eldato.app.uikit.R as UR

/**
 * Inflates fragment_send_environment_request and implements the toolbar and navigation-bar
 * delegates; the two overrides below show the toolbar and hide the navigation bar.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SendEnvironmentRequestFragment :
    Hilt_SendEnvironmentRequestFragment(R.layout.fragment_send_environment_request),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * Valid only while the view exists; every helper below reaches the layout through it.
     */
    private val binding: FragmentSendEnvironmentRequestBinding by viewBinding(FragmentSendEnvironmentRequestBinding::bind)
    /**
     * Scoped to this fragment, so the request's step state lives only as long as this screen.
     */
    private val viewModel: SendEnvironmentRequestViewModel by viewModels()

    // Shared across the support graph, created with this fragment's default factory
    private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph) {
        defaultViewModelProviderFactory
    }

    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The category is picked on an earlier support screen; when it is null, setCategory is
        // skipped and the view model keeps its own starting value.
        val currentCategory = viewModelShared.currentCategory
        currentCategory?.let { viewModel.setCategory(it) }

        // Works with the onBackPressed override below, which consumes every back press and lets
        // the view model decide whether to confirm or leave.
        enableInterceptOnBackPressed(true)

        with(binding) {
            // The description field's placeholder is set in code rather than in the layout.
            sendRequestContainer.cardDescriptionModify.textFieldDescription.setPlaceholder(
                getString(R.string.support_request_send_description_card_hint)
            )
        }

        // Listeners are attached here once, while the step panels themselves appear only as the
        // observers below fire.
        bindValues()
        setupListeners()
        // This flow never uses the service step, so both its summary card and its edit panel are
        // hidden on every view creation.
        hideServiceFields()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Progress and message indicators follow this screen's view model, not the shared one.
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)

        viewModel.run {
            profileUiState.observe(viewLifecycleOwner) { onCurrentProfile(it) }
            categoryTitle.observe(viewLifecycleOwner) { setToolbarTitle(it) }
            cityUiState.observe(viewLifecycleOwner) { onCurrentCity(it) }

            // The view model supplies the full bottom-sheet config; the fragment only maps the
            // chosen action back.
            showConfirmExitFlowMessage.observe(viewLifecycleOwner) {
                showStopTheRequestBottomSheet(it)
            }
            navigateBackToOptions.observe(viewLifecycleOwner) { navigateBackToOptions() }

            showContractError.observe(viewLifecycleOwner) { showContractError() }

            // These three summary cards show what was chosen at each step and carry the modify
            // buttons wired in setupListeners.
            contractCardUiState.observe(viewLifecycleOwner) { setupCardContractUiState(it) }
            phoneCardUiState.observe(viewLifecycleOwner) { setupCardPhoneUiState(it) }
            descriptionCardUiState.observe(viewLifecycleOwner) { setupCardDescriptionUiState(it) }

            contractsUiState.observe(viewLifecycleOwner) { setupContractsUiState(it) }
            phoneNumbersUiState.observe(viewLifecycleOwner) { setupPhoneNumbersUiState(it) }

            // Step transitions: each event hides the finished panel and opens the next one.
            continueCompilingContracts.observe(viewLifecycleOwner) { onContinueCompilingContracts() }
            continueCompilingPhoneNumber.observe(viewLifecycleOwner) {
                onContinueCompilingPhoneNumber()
            }
            showModifyContracts.observe(viewLifecycleOwner) { showModifyContracts() }
            showModifyPhoneNumber.observe(viewLifecycleOwner) { showModifyPhoneNumber() }
            showModifyDescription.observe(viewLifecycleOwner) { showModifyDescription() }
            showInsertAnotherNumber.observe(viewLifecycleOwner) { showInsertAnotherNumber(it) }

            // The navigation args come ready-made from the view model.
            actionNavigateToRequestSent.observe(viewLifecycleOwner, ::navigateToRequestSent)
        }
    }

    private fun bindValues() = with(binding) {
        // Each input is linked to a value holder and an error holder in the view model, scoped to
        // the view lifecycle so the bindings end with the view.
        sendRequestContainer.cardPhoneNumberModify.textInputOtherPhone.bindValue(
            viewLifecycleOwner,
            viewModel.phoneNumber
        )
        sendRequestContainer.cardPhoneNumberModify.textInputOtherPhone.bindError(
            viewLifecycleOwner,
            viewModel.phoneNumberError
        )
        sendRequestContainer.cardDescriptionModify.textFieldDescription.bindValue(
            viewLifecycleOwner,
            viewModel.description
        )
        sendRequestContainer.cardDescriptionModify.textFieldDescription.bindError(
            viewLifecycleOwner,
            viewModel.descriptionError
        )
    }

    private fun setupListeners() = with(binding) {
        // A modify click only notifies the view model; the matching showModify* observer then
        // rearranges the panels.
        sendRequestContainer.cardContract.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyContracts() }
        sendRequestContainer.cardPhoneNumber.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyPhoneNumber() }
        sendRequestContainer.cardDescription.onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked { viewModel.actionModifyDescription() }
    }

    override fun onBackPressed(): Boolean {
        viewModel.actionBack()
        // Always true, so the default back handling never runs here.
        return true
    }

    private fun hideServiceFields() = with(binding) {
        sendRequestContainer.cardService.isGone = true
        sendRequestContainer.cardServiceModify.root.isGone = true
    }

    private fun showContractError() = with(binding) {
        // Marks the contract dropdown as a mandatory field; the error is removed again when a
        // contract is selected.
        sendRequestContainer.cardContractModify.inputContractSelect.setErrorMessage(getString(R.string.input_text_error_mandatory_field))
    }

    private fun setToolbarTitle(title: String) {
        // Copies the current toolbar layout and changes only its title.
        updateToolbarLayout { copy(title = title) }
    }

    private fun onCurrentCity(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardCity.setUiState(uiState)
    }

    private fun onCurrentProfile(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardCurrentProfile.setUiState(uiState)
    }

    /**
     * Action "FIRST" continues the request and "SECOND" stops it; any other action is ignored.
     * showNow attaches the sheet at once, with the result callback tied to the view lifecycle.
     */
    private fun showStopTheRequestBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action.name) {
                    "FIRST" -> viewModel.actionContinueRequest()
                    "SECOND" -> viewModel.actionStopRequest()
                    else -> Unit
                }
            }
            .showNow(childFragmentManager, "StopTheRequestBottomSheet")
    }

    private fun navigateBackToOptions() {
        // The false flag keeps fragmentSupport on the stack and pops everything above it, this
        // screen included.
        findNavController().popBackStack(R.id.fragmentSupport, false)
    }

    private fun setupCardContractUiState(uiState: HeraCardSupportRequestStepUiState) =
        with(binding) {
            sendRequestContainer.cardContract.setUiState(uiState)
        }

    private fun setupCardPhoneUiState(uiState: HeraCardSupportRequestStepUiState) = with(binding) {
        sendRequestContainer.cardPhoneNumber.setUiState(uiState)
    }

    private fun setupCardDescriptionUiState(uiState: HeraCardSupportRequestStepUiState) =
        with(binding) {
            sendRequestContainer.cardDescription.setUiState(uiState)
        }

    private fun setupContractsUiState(contracts: List<RequestSupportSendContractUiState>) =
        with(binding) {
            sendRequestContainer.cardContractModify.inputContractSelect.apply {
                // A new adapter is built on every emission, so the dropdown always mirrors the
                // latest list.
                setAdapter(HeraTitleSubtitleAdapter(requireContext(), contracts))
                onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
                    sendRequestContainer.cardContractModify.inputContractSelect.removeMessage()
                    // The cast holds because the adapter is built only from
                    // RequestSupportSendContractUiState items; only the id reaches the view model.
                    viewModel.actionSelectedContract((it as RequestSupportSendContractUiState).id)
                }
            }
            sendRequestContainer.cardContractModify.buttonContinueCompiling.setOnClickListener {
                viewModel.actionContinueCompilingContracts()
            }
            // Receiving the contract list is what opens the first step.
            sendRequestContainer.cardContractModify.root.isVisible = true
        }

    private fun setupPhoneNumbersUiState(phoneNumbers: List<String>) = with(binding) {
        // One params object with a spacing_2 top margin is shared by every radio button.
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = resources.getDimensionPixelSize(UR.dimen.spacing_2)
        }
        // Example: for ["A", "B"] the group is shown with buttons A, B and the "other" label, none
        // checked. For an empty list the group is hidden and holds only the "other" button, which
        // is checked below.
        sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.isVisible =
            phoneNumbers.isNotEmpty()
        // Clearing first keeps re-emissions from stacking duplicate buttons.
        sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.removeAllViews()
        phoneNumbers.forEach { number ->
            sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.addView(
                createRadioButton(number),
                params
            )
        }

        val otherNumber = createRadioButton(getString(R.string.support_request_phone_number_other))
        sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.addView(otherNumber, params)
        // The button's visible text is passed on, so picking "other" sends the label string itself
        // to the view model.
        sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.setOnCheckedChangeListener { group, checkedId ->
            val selectedNumber =
                group.findViewById<RadioButton>(checkedId)!!.text.toString()
            viewModel.actionSelectedPhoneNumber(selectedNumber)
        }
        // The listener is set before this check, so checking "other" here also reports it to the
        // view model, as if the user had tapped it.
        if (phoneNumbers.isEmpty()) {
            sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.check(otherNumber.id)
            sendRequestContainer.cardPhoneNumberModify.textInputOtherPhone.hint = getString(R.string.support_request_send_phone_insert_number)
        }
    }

    private fun createRadioButton(phoneNumber: String): RadioButton =
        RadioButton(requireContext()).also {
            it.setTextAppearance(UR.style.TextView_Body1_Book)
            // A generated unique id lets the RadioGroup track which button is checked and find it
            // again in the listener.
            it.id = View.generateViewId()
            it.text = phoneNumber
        }

    /**
     * The phone step's continue button gets its listener only when this step is entered.
     */
    private fun onContinueCompilingContracts() = with(binding) {
        sendRequestContainer.cardContractModify.root.isGone = true
        sendRequestContainer.cardPhoneNumberModify.root.isVisible = true
        sendRequestContainer.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        sendRequestContainer.cardPhoneNumberModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingPhoneNumber()
        }
    }

    private fun onContinueCompilingPhoneNumber() = with(binding) {
        sendRequestContainer.cardPhoneNumberModify.root.isGone = true
        sendRequestContainer.cardDescriptionModify.root.isVisible = true
        sendRequestContainer.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
        // The send button is wired only once the description step is reached.
        sendRequestContainer.cardDescriptionModify.buttonSendRequest.setOnClickListener {
            viewModel.actionSendRequest()
        }
    }

    /**
     * Editing the contract invalidates the later steps, so the phone and description data are
     * reset and their panels hidden.
     */
    private fun showModifyContracts() = with(binding) {
        resetPhoneNumberCard()
        resetDescriptionCard()
        sendRequestContainer.cardContractModify.root.isVisible = true
        sendRequestContainer.cardContractModify.textViewTitle.setAccessibilityFocus()
        sendRequestContainer.cardPhoneNumberModify.root.isGone = true
        sendRequestContainer.cardDescriptionModify.root.isGone = true
    }

    /**
     * Same reset as for contracts, but the phone panel stays open and the contract panel is
     * closed.
     */
    private fun showModifyPhoneNumber() = with(binding) {
        resetPhoneNumberCard()
        resetDescriptionCard()
        sendRequestContainer.cardPhoneNumberModify.root.isVisible = true
        sendRequestContainer.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        sendRequestContainer.cardContractModify.root.isGone = true
        sendRequestContainer.cardDescriptionModify.root.isGone = true
    }

    /**
     * Unlike the other two, this opens the description panel without resetting anything or hiding
     * the other panels.
     */
    private fun showModifyDescription() = with(binding) {
        sendRequestContainer.cardDescriptionModify.root.isVisible = true
        sendRequestContainer.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
    }

    private fun showInsertAnotherNumber(show: Boolean) = with(binding) {
        // The free-text phone input appears only when the view model asks for it.
        sendRequestContainer.cardPhoneNumberModify.textInputOtherPhone.isVisible = show
    }

    private fun navigateToRequestSent(navArgs: MessageViewModel.NavArgs) {
        navigateTo(SendEnvironmentRequestFragmentDirections.toFragmentSupportSendRequestSent(navArgs))
    }

    /**
     * Removing the radio buttons empties the phone list; it is refilled only when
     * setupPhoneNumbersUiState runs again. The typed number is cleared in the view as well as in
     * the view model.
     */
    private fun resetPhoneNumberCard() {
        binding.sendRequestContainer.cardPhoneNumberModify.textInputOtherPhone.text = ""
        binding.sendRequestContainer.cardPhoneNumberModify.radioGroupNumbers.removeAllViews()
        viewModel.resetPhoneNumberCard()
    }

    /**
     * The view model alone holds the description, and the text field reflects it through the
     * binding set up in bindValues.
     */
    private fun resetDescriptionCard() {
        viewModel.resetDescription()
    }
}
