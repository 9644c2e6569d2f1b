/*
 * Fragment screen that collects a callback phone number and sends a recall support request. After
 * its view is created, it copies the prospect flag, the current category and the extended-callback
 * setting from the support graph's shared view model into its own view model. It then observes
 * that view model's live data to build phone radio buttons, show or hide the manual number input,
 * render the privacy link, open URLs and navigate once the request is sent. Send taps, number
 * selections and privacy-link taps go back to the view model as action calls.
 */
package it.eldato.app.ui.support.requestSupport.recall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.textview.Link
import com.ey.androidutils.ui.view.textview.generateLinks
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportRecallBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.recall.RequestSupportRecallViewModel
import it.eldato.app.presentation.support.requestSupport.recall.uiState.RequestSupportRecallPrivacyUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.RequestSupportFragmentDirections

@AndroidEntryPoint(HeraBaseFragment::class)
class RequestSupportRecallFragment :
	Hilt_RequestSupportRecallFragment(R.layout.fragment_request_support_recall) {

	private val binding: FragmentRequestSupportRecallBinding by viewBinding(FragmentRequestSupportRecallBinding::bind)
	private val viewModel: RequestSupportRecallViewModel by viewModels()
	/**
	 * Scoped to support_graph, so it holds values set by other screens in that navigation graph
	 * and outlives this fragment.
	 */
	private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Registers the view model for this fragment's lifecycle events.
		lifecycle.addObserver(viewModel)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.buttonSendRequest.setOnClickListener {
			viewModel.actionSendRequest()
		}

		viewModel.isProspect = viewModelShared.isProspect
		// The category is overwritten only when the shared model has one, so a null leaves the
		// view model's own value unchanged.
		viewModelShared.currentCategory?.let { viewModel.category = it }
		viewModel.callMeBackExtended = viewModelShared.callMeBackExtended
		bindValues()
	}

	override fun onAttachObservers() {
		super.onAttachObservers()

		bindProgressIndicatorTo(viewModel)
		bindMessageIndicatorTo(viewModel)

		viewModel.phoneNumbersUiState.observe(viewLifecycleOwner) {
			setupPhoneNumbersUiState(it)
		}

		viewModel.showInsertAnotherNumber.observe(viewLifecycleOwner) {
			showInsertAnotherNumber(it)
		}

		viewModel.actionNavigateToRequestSent.observe(viewLifecycleOwner) {
			navigateToRequestSent(it)
		}

		viewModel.privacyUiState.observe(viewLifecycleOwner) {
			setupLink(it)
		}

		viewModel.phoneDescriptionVisibility.observe(viewLifecycleOwner) {
			setPhoneDescriptionVisibility(it)
		}

		viewModel.openUrl.observe(viewLifecycleOwner) {
			showPrivacyPolicy(it)
		}
	}

	private fun bindValues() {
		binding.inputOtherPhone.bindValue(viewLifecycleOwner, viewModel.phoneNumber)
		binding.inputOtherPhone.bindError(viewLifecycleOwner, viewModel.phoneNumberError)
	}

	private fun setPhoneDescriptionVisibility(isVisible: Boolean){
		binding.textViewPhoneNumber.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	private fun setupPhoneNumbersUiState(phoneNumbers: List<String>) {
		binding.radioGroupPhoneNumbers.visibility =
			if (phoneNumbers.isNotEmpty()) View.VISIBLE else View.GONE
		// Clears earlier buttons so each new emission rebuilds the list instead of appending
		// duplicates.
		binding.radioGroupPhoneNumbers.removeAllViews()
		val params = RadioGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		params.topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_2)
		phoneNumbers.forEach { phoneNumber ->
			binding.radioGroupPhoneNumbers.addView(createRadioButton(phoneNumber), params)
		}

		// The "other" entry is always added after the real numbers, even when the list is empty.
		val otherButton = createRadioButton(getString(R.string.support_request_phone_number_other))
		binding.radioGroupPhoneNumbers.addView(otherButton, params)

		binding.radioGroupPhoneNumbers.setOnCheckedChangeListener { radioGroup, checkedId ->
			val button: RadioButton = radioGroup.findViewById<RadioButton>(checkedId)!!
			val selectedPhoneNumber = button.text.toString()
			viewModel.actionSelectedPhoneNumber(selectedPhoneNumber)
		}

		// The listener is already set, so checking "other" here reports that label to the view
		// model while the group itself is hidden.
		if (phoneNumbers.isEmpty()) {
			binding.radioGroupPhoneNumbers.check(otherButton.id)
			binding.inputOtherPhone.hint =
				getString(R.string.support_request_send_phone_insert_number)
		}
	}

	private fun showInsertAnotherNumber(show: Boolean) {
		binding.inputOtherPhone.visibility = if (show) View.VISIBLE else View.GONE
	}

	private fun createRadioButton(phoneNumber: String): RadioButton {
		val button = RadioButton(requireContext())
		button.setTextAppearance(it.eldato.app.uikit.R.style.TextView_Body1_Book)
		// Generated ids let the RadioGroup track the checked button and let findViewById resolve
		// it in the listener.
		button.id = View.generateViewId()
		button.text = phoneNumber
		return button
	}

	/**
	 * The destination comes from RequestSupportFragmentDirections, and the message arguments are
	 * passed through unchanged.
	 */
	private fun navigateToRequestSent(navArgs: MessageViewModel.NavArgs) {
		navigateTo(
			RequestSupportFragmentDirections.toSupportRequestRecallSentFragment(
				navArgs
			)
		)
	}

	private fun setupLink(privacyUiState: RequestSupportRecallPrivacyUiState) {
		// The plain label is set first, and generateLinks then makes the privacy-info text at
		// position LAST clickable.
		binding.textViewPrivacy.text = privacyUiState.privacyLabel.toString()
		binding.textViewPrivacy.generateLinks(
			Link.Config(),
			Link.Positionable(
				getString(R.string.support_request_privacy_info),
				Link.Position.LAST,
				onClickListener = {
					viewModel.actionShowPrivacyPolicy(privacyUiState.privacyUrl)
				}
			)
		)
	}

	/**
	 * Reached through the view model's openUrl after a privacy-link tap, so the URL round-trips
	 * through the view model before the browser intent starts.
	 */
	private fun showPrivacyPolicy(link: String) {
		val context = requireContext()
		IntentUtils.launchWebSiteIntent(context, link)
	}
}
