/*
 * Runs a multi-step support request form: first a contract or a service, then a phone number, then
 * a description, then sending. onViewCreated copies prospect status and category from the support
 * graph's shared view model, loads data and binds the two text inputs. LiveData observers then
 * push lists and card states into the views. Each step's continue button is wired only when the
 * step before it completes, so the steps advance in order. Any modify action on a step clears the
 * phone number and description answers.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.setAccessibilityFocus
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportSendRequestBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.sendRequest.RequestSupportSendRequestViewModel
import it.eldato.app.presentation.support.requestSupport.sendRequest.uiState.RequestSupportSendContractUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.RequestSupportFragmentDirections
import it.eldato.app.uikit.components.card.support.HeraCardSupportRequestStep
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter

class RequestSupportSendRequestFragment :
    HeraBaseFragment(R.layout.fragment_request_support_send_request),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * The form shows a toolbar but hides the bottom navigation bar.
     */
    override val hasNavigationBar: Boolean
        get() = false

    override val hasToolbar: Boolean
        get() = true

    private val binding by viewBinding(FragmentRequestSupportSendRequestBinding::bind)
    private val viewModel: RequestSupportSendRequestViewModel by viewModels()
    /**
     * Scoped to support_graph, so values set on earlier support screens, such as isProspect and
     * currentCategory, are still present here.
     */
    private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the observer is registered once per fragment instance, not again
        // each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The shared values are copied before getData runs. A null currentCategory leaves the view
        // model's own value unchanged.
        viewModel.isProspect = viewModelShared.isProspect
        viewModelShared.currentCategory?.let {
            viewModel.currentCategory = it
        }
        // Runs on every view creation, so coming back to this screen from the back stack loads the
        // data again.
        viewModel.getData()
        bindValues()
        viewModel.onSetupCardsUiState()
    }

    /**
     * Ties the other-phone and description inputs to the view model's values and error holders
     * through viewLifecycleOwner.
     */
    private fun bindValues() {
        viewModel.apply {
            binding.cardPhoneNumberModify.textInputOtherPhone.apply {
                bindValue(viewLifecycleOwner, phoneNumber)
                bindError(viewLifecycleOwner, phoneNumberError)
            }
            binding.cardDescriptionModify.textFieldDescription.apply {
                bindValue(viewLifecycleOwner, description)
                bindError(viewLifecycleOwner, descriptionError)
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again in the next view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.apply {
            contractsUiState.observe(viewLifecycleOwner, ::setupContractsUiState)
            servicesUiState.observe(viewLifecycleOwner, ::setupServiceUiState)
            phoneNumbersUiState.observe(viewLifecycleOwner, ::setupPhoneNumbersUiState)
            continueCompilingContracts.observe(viewLifecycleOwner, ::onContinueCompilingContracts)
            continueCompilingService.observe(viewLifecycleOwner, ::onContinueCompilingService)
            showServiceError.observe(viewLifecycleOwner) {
                showServiceError()
            }
            continueCompilingPhoneNumber.observe(
                viewLifecycleOwner,
                ::onContinueCompilingPhoneNumber,
            )
            showModifyServices.observe(viewLifecycleOwner, ::showModifyServices)
            showModifyContracts.observe(viewLifecycleOwner, ::showModifyContracts)
            showModifyPhoneNumber.observe(viewLifecycleOwner, ::showModifyPhoneNumber)
            showModifyDescription.observe(viewLifecycleOwner) {
                showModifyDescription()
            }
            showInsertAnotherNumber.observe(viewLifecycleOwner, ::showInsertAnotherNumber)
            actionNavigateToRequestSent.observe(viewLifecycleOwner, ::navigateToRequestSent)
            showMandatoryPhoneNumber.observe(viewLifecycleOwner, ::showMandatoryPhoneNumber)
            serviceCardUiState.observe(viewLifecycleOwner, ::setupServiceCardUiState)
            contractCardUiState.observe(viewLifecycleOwner, ::setupContractCardUiState)
            phoneNumberCardUiState.observe(viewLifecycleOwner, ::setupPhoneNumberCardUiState)
            descriptionCardUiState.observe(viewLifecycleOwner, ::setupCardDescriptionUiState)
        }
    }

    /**
     * Runs on every emission: it applies the card state and assigns the modify handler again. The
     * handler's answer comes back through the matching showModify observer.
     */
    private fun setupContractCardUiState(cardUiState: HeraCardSupportRequestStepUiState) = with(binding) {
        cardContract.apply {
            setUiState(cardUiState)
            onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
                viewModel.actionModifyContracts()
            }
        }
    }

    private fun setupServiceCardUiState(cardUiState: HeraCardSupportRequestStepUiState) = with(binding) {
        cardService.apply {
            setUiState(cardUiState)
            onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
                viewModel.actionModifyServices()
            }
        }
    }

    private fun setupPhoneNumberCardUiState(cardUiState: HeraCardSupportRequestStepUiState) = with(binding) {
        cardPhoneNumber.apply {
            setUiState(cardUiState)
            onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
                viewModel.actionModifyPhoneNumber()
            }
        }
    }

    private fun setupCardDescriptionUiState(cardUiState: HeraCardSupportRequestStepUiState) = with(binding) {
        cardDescription.apply {
            setUiState(cardUiState)
            onModifyClicked = HeraCardSupportRequestStep.OnModifyClicked {
                viewModel.actionModifyDescription()
            }
        }
    }

    /**
     * Rebuilds the contract dropdown from the list. With three contracts, item 0 is selected, its
     * toString() becomes the field text and its id is reported, so the view model has a selection
     * even if the user never opens the dropdown. An empty list selects nothing. The listener's
     * cast expects items from this adapter only.
     */
    private fun setupContractsUiState(contracts: List<RequestSupportSendContractUiState>) = with(binding) {
        cardContractModify.inputContractSelect.apply {
            setAdapter(HeraTitleSubtitleAdapter(requireContext(), contracts))

            onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { contract ->
                viewModel.actionSelectedContract((contract as RequestSupportSendContractUiState).id)
            }
        }
        if (contracts.isNotEmpty()) {
            cardContractModify.inputContractSelect.setSelectedItemAt(0)
            cardContractModify.inputContractSelect.text = contracts[0].toString()
            viewModel.actionSelectedContract(contracts[0].id)
        }

        cardContractModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingContracts()
        }
        // Shows the contract path and hides the service path. setupServiceUiState does the
        // reverse, so whichever list is emitted last decides the first step.
        cardService.visibility = View.GONE
        cardServiceModify.root.visibility = View.GONE
        cardContract.visibility = View.VISIBLE
        cardContractModify.root.visibility = View.VISIBLE
    }

    private fun setupServiceUiState(services: List<RequestSupportSendContractUiState>) = with(binding) {
        cardServiceModify.inputServiceSelect.apply {
            setAdapter(HeraTitleSubtitleAdapter(requireContext(), services))

            // Clears the mandatory-field error set by showServiceError, then passes the whole item
            // to the view model. Contracts pass only their id.
            onItemSelectedListener = HeraTextInputDropdown.OnItemSelected { service ->
                cardServiceModify.inputServiceSelect.removeMessage()
                viewModel.actionSelectedService(service as RequestSupportSendContractUiState)
            }
        }
        cardServiceModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingService()
        }
        cardService.visibility = View.VISIBLE
        cardServiceModify.root.visibility = View.VISIBLE
        cardContract.visibility = View.GONE
        cardContractModify.root.visibility = View.GONE
    }

    private fun showServiceError() {
        // Stays visible until the next service selection calls removeMessage.
        binding.cardServiceModify.inputServiceSelect.setErrorMessage(getString(R.string.input_text_error_mandatory_field))
    }

    /**
     * Clears the radio group before adding buttons, so repeated emissions don't stack duplicates.
     * Every button shares one params object with a spacing_2 top margin. Two numbers produce three
     * buttons, the last being the "other" option.
     */
    private fun setupPhoneNumbersUiState(phoneNumbers: List<String>) = with(binding.cardPhoneNumberModify) {
        radioGroupNumbers.isVisible = phoneNumbers.isNotEmpty()
        radioGroupNumbers.removeAllViews()
        val params = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_2)
        }
        phoneNumbers.forEach { phoneNumber ->
            radioGroupNumbers.addView(
                createRadioButton(phoneNumber),
                params,
            )
        }

        // Last option lets the user type a different number
        val newNumberRadioBtn = createRadioButton(getString(R.string.support_request_phone_number_other))
        radioGroupNumbers.addView(newNumberRadioBtn, params)
        // The listener is set before the check at the end of this method, so that programmatic
        // check also reaches actionSelectedPhoneNumber.
        radioGroupNumbers.setOnCheckedChangeListener { group, checkedId ->
            val selectedNumber = group.findViewById<RadioButton>(checkedId)!!.text.toString()
            viewModel.actionSelectedPhoneNumber(selectedNumber)
        }
        // With no saved numbers, the group is hidden but the "other" button is still added and
        // checked, and the input hint asks for a number.
        if (phoneNumbers.isEmpty()) {
            radioGroupNumbers.check(newNumberRadioBtn.id)
            textInputOtherPhone.hint = getString(R.string.support_request_send_phone_insert_number)
        }
    }

    /**
     * generateViewId gives each button a unique id, which RadioGroup needs to track the checked
     * button and for check(id) to work.
     */
    private fun createRadioButton(phoneNumber: String) = RadioButton(requireContext()).apply {
        setTextAppearance(it.eldato.app.uikit.R.style.TextView_Body1_Book)
        id = View.generateViewId()
        text = phoneNumber
    }

    /**
     * Contract step done: the summary card is updated, its editor closes and the phone editor
     * opens with accessibility focus on its title. The phone continue button is wired only here or
     * in onContinueCompilingService.
     */
    private fun onContinueCompilingContracts(cardUiState: HeraCardSupportRequestStepUiState) {
        binding.cardContract.setUiState(cardUiState)
        binding.cardContractModify.root.visibility = View.GONE
        binding.cardPhoneNumberModify.root.visibility = View.VISIBLE
        binding.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingPhoneNumber()
        }
    }

    /**
     * Same as the contract path, starting from the service step.
     */
    private fun onContinueCompilingService(cardUiState: HeraCardSupportRequestStepUiState) {
        binding.cardService.setUiState(cardUiState)
        binding.cardServiceModify.root.visibility = View.GONE
        binding.cardPhoneNumberModify.root.visibility = View.VISIBLE
        binding.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.buttonContinueCompiling.setOnClickListener {
            viewModel.actionContinueCompilingPhoneNumber()
        }
    }

    /**
     * Phone step done: the description editor opens, and the send button is wired only at this
     * point.
     */
    private fun onContinueCompilingPhoneNumber(cardUiState: HeraCardSupportRequestStepUiState) {
        binding.cardPhoneNumber.setUiState(cardUiState)
        binding.cardPhoneNumberModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.VISIBLE
        binding.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
        binding.cardDescriptionModify.buttonSendRequest.setOnClickListener {
            viewModel.actionSendRequest()
        }
    }

    /**
     * Moves accessibility focus to the number options and announces the mandatory-field text when
     * it is shown.
     */
    private fun showMandatoryPhoneNumber(toShow: Boolean) {
        // Focus moves even when toShow is false.
        binding.cardPhoneNumberModify.radioGroupNumbers.setAccessibilityFocus()
        binding.cardPhoneNumberModify.textviewMandatoryField.apply {
            isVisible = toShow
            if (toShow) announceForAccessibility(text)
        }
    }

    /**
     * Editing the service step throws away later answers: phone buttons, the typed number and the
     * view model's phone and description are reset. Then the service editor opens.
     */
    private fun showModifyServices(cardUiState: HeraCardSupportRequestStepUiState) {
        resetPhoneNumberCard(cardUiState)
        resetDescriptionCard()
        binding.cardServiceModify.root.visibility = View.VISIBLE
        binding.cardServiceModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.GONE
    }

    /**
     * Same as showModifyServices, but reopens the contract editor.
     */
    private fun showModifyContracts(cardUiState: HeraCardSupportRequestStepUiState) {
        resetPhoneNumberCard(cardUiState)
        resetDescriptionCard()
        binding.cardContractModify.root.visibility = View.VISIBLE
        binding.cardContractModify.textViewTitle.setAccessibilityFocus()
        binding.cardPhoneNumberModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.GONE
    }

    /**
     * resetPhoneNumberCard empties the radio group, so the number options shown next depend on
     * another phoneNumbersUiState emission. The phone editor is reopened empty.
     */
    private fun showModifyPhoneNumber(cardUiState: HeraCardSupportRequestStepUiState) {
        resetPhoneNumberCard(cardUiState)
        resetDescriptionCard()
        binding.cardPhoneNumberModify.root.visibility = View.VISIBLE
        binding.cardPhoneNumberModify.textViewTitle.setAccessibilityFocus()
        binding.cardContractModify.root.visibility = View.GONE
        binding.cardDescriptionModify.root.visibility = View.GONE
    }

    /**
     * Unlike the other modify handlers, this leaves the other steps and the description text
     * untouched.
     */
    private fun showModifyDescription() {
        binding.cardDescriptionModify.root.visibility = View.VISIBLE
        binding.cardDescriptionModify.textViewTitle.setAccessibilityFocus()
    }

    /**
     * Clears any message on the other-phone input whenever it is shown or hidden, so an old error
     * does not come back with it.
     */
    private fun showInsertAnotherNumber(show: Boolean) {
        binding.cardPhoneNumberModify.textInputOtherPhone.removeMessage()
        binding.cardPhoneNumberModify.textInputOtherPhone.isVisible = show
    }

    /**
     * The request-sent destination comes from RequestSupportFragmentDirections, using the NavArgs
     * the view model emitted.
     */
    private fun navigateToRequestSent(navArgs: MessageViewModel.NavArgs) {
        navigateTo(RequestSupportFragmentDirections.toSupportRequestRequestSentFragment(navArgs))
    }

    /**
     * The views are cleared first, then the view model's phone state, and the summary card takes
     * the given state last.
     */
    private fun resetPhoneNumberCard(cardUiState: HeraCardSupportRequestStepUiState) = with(binding) {
        cardPhoneNumberModify.radioGroupNumbers.removeAllViews()
        cardPhoneNumberModify.textInputOtherPhone.text = ""
        viewModel.resetPhoneNumberCard()
        cardPhoneNumber.setUiState(cardUiState)
    }

    private fun resetDescriptionCard() {
        // Only the view model value is reset here. The description field follows it through the
        // binding in bindValues.
        viewModel.resetDescription()
    }
}
