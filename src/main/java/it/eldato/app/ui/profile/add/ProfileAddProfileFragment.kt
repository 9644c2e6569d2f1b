/*
 * Runs a form for adding a profile: the user enters a contract code and a client code and ticks a
 * requisites checkbox. Each input's value and error are bound to ProfileAddViewModel, and the
 * buttons only forward taps to it. The fragment then reacts to events the view model emits: it
 * shows info card messages, opens help bottom sheets, navigates to a thank-you page with the view
 * model's arguments, or goes back on cancel. The view model is registered as a lifecycle observer
 * in onCreate, and the view wiring is done in onViewCreated.
 */
package it.eldato.app.ui.profile.add

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.textview.Link
import com.ey.androidutils.ui.view.textview.generateLinks
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileAddBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.add.ProfileAddViewModel
import it.eldato.app.presentation.profile.add.uistate.ProfileAddUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileAddProfileFragment : Hilt_ProfileAddProfileFragment(R.layout.fragment_profile_add) {

    private val binding by viewBinding(FragmentProfileAddBinding::bind)
    private val viewModel by viewModels<ProfileAddViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's own lifecycle is used, not the view's, so the view model gets events for
        // the fragment's whole life, even if the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inputs get their filters before they are bound, and the listeners come after the
        // bindings, so a tap can only reach a view model whose fields are already tied to the
        // inputs.
        setupUi()
        bindUiToViewModel()
        setupUiListeners()
        generateRequisitesTextViewLink()
    }

    private fun setupUi() {
        // AllCaps upper-cases letters as they are entered, so typing "ab12" yields "AB12".
        binding.textinputContractCode.setFilters(arrayOf(InputFilter.AllCaps()))
        binding.textinputClientCode.setFilters(arrayOf(InputFilter.AllCaps()))
    }

    private fun setupUiListeners() {
        binding.buttonCodeHelp.setOnClickListener { viewModel.actionShowCodeHelp() }
        binding.buttonDone.setOnClickListener { viewModel.actionDone() }
        binding.buttonCancel.setOnClickListener { viewModel.actionCancelAddProfile() }
    }

    private fun bindUiToViewModel() {
        binding.textinputContractCode.apply {
            // The view lifecycle owner ends each binding when the view is destroyed, so updates
            // never reach a released binding.
            bindValue(viewLifecycleOwner, viewModel.contractCode)
            bindError(viewLifecycleOwner, viewModel.podPdrContractError)
        }
        binding.textinputClientCode.apply {
            bindValue(viewLifecycleOwner, viewModel.clientCode)
            bindError(viewLifecycleOwner, viewModel.clientCodeError)
        }
        binding.checkboxRequisites.apply {
            bindValue(viewLifecycleOwner, viewModel.hasRequisites)
            bindError(viewLifecycleOwner, viewModel.hasRequisitesError)
        }

    }

    // Makes the link text inside the checkbox title open the requisites bottom sheet
    private fun generateRequisitesTextViewLink() {
        // The link text must match a span of the checkbox title exactly for the click target to
        // appear.
        binding.checkboxRequisites.titleTextView.generateLinks(
            Link.Config(),
            Link(
                getString(
                    R.string.profile_add_profile_requisites_description_checkbox_link,
                ),
                {
                    showRequisitesBottomSheet()
                },
            ),
        )
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // The message and progress indicators come from the base fragment and follow the view
        // model's state.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Each emitted message replaces the card's whole UI state.
        viewModel.infoBoxMessage.observe(viewLifecycleOwner) { message ->
            setupCardMessageUiState(message)
        }
        viewModel.actionNavigateToThankYouPage.observe(viewLifecycleOwner) { args ->
            navigateToThankYouPage(args)
        }
        viewModel.actionShowCodeHelp.observe(viewLifecycleOwner) { showCodeHelpBottomSheet() }
        viewModel.actionCancelAddProfileTap.observe(viewLifecycleOwner) { navigateBack() }
    }

    private fun showRequisitesBottomSheet() {
        // The sheet content is rebuilt from resources on every tap, and showNow adds it at once
        // under a fixed tag.
        HeraBottomSheetDialogMessage.newInstance(ProfileAddUiState.buildRequisitesBottomSheet(resources))
            .showNow(childFragmentManager, "RequisitesBottomsheet")
    }

    private fun showCodeHelpBottomSheet() {
        HeraBottomSheetDialogMessage.newInstance(ProfileAddUiState.buildShowCodeHelpBottomSheet(resources))
            .showNow(childFragmentManager, "CodeHelpBottomsheet")
    }
    private fun navigateToThankYouPage(navArgs: MessageViewModel.NavArgs) {
        // The view model's arguments pass unchanged into the generated navigation action.
        navigateTo(
            ProfileAddProfileFragmentDirections.actionFragmentProfileAddToFragmentProfileAddThankYouPage(
                navArgs,
            ),
        )
    }

    private fun setupCardMessageUiState(uiState: HeraCardMessageUiState.Base) {
        binding.cardMessage.setUiState(uiState)
    }

}
