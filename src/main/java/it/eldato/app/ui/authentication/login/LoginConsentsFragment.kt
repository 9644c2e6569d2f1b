/*
 * Shows two consent checkboxes, for general conditions of use and for privacy, whose values and
 * error states are bound to LoginConsentsViewModel. Tapping a checkbox's link asks
 * ConsentsContentViewModel for the terms, and the config it emits opens a bottom sheet. Confirming
 * that sheet hands the same config back to the login view model. The Continue and Back buttons
 * only forward to the login view model, and the screen then reacts to what that view model emits.
 * A success flag is returned as a fragment result before popping the screen, while a Back
 * direction pops it without a result.
 */
package it.eldato.app.ui.authentication.login

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.setFragmentResult
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentLoginConsentsBinding
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.presentation.authentication.login.LoginConsentsViewModel
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class LoginConsentsFragment : Hilt_LoginConsentsFragment(R.layout.fragment_login_consents), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasNavigationBar = false
    override val hasToolbar = false

    private val binding by viewBinding(FragmentLoginConsentsBinding::bind)
    private val viewModel: LoginConsentsViewModel by viewModels()
    /**
     * Scoped to this fragment, so it is separate from any instance held by other screens; it
     * supplies the bottom-sheet configs and also drives the progress indicator.
     */
    private val consentsContentViewModel: ConsentsContentViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added to the fragment's lifecycle rather than the view's, so the view model keeps
        // receiving lifecycle events across view recreation and is registered only once per
        // fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindOnClickListeners()
        // Runs here because the view binding is only available once the view exists.
        bindUiToViewModel()
    }

    private fun bindOnClickListeners() {

        binding.checkboxGeneralConditionUse.linkButton.setOnClickListener {
            consentsContentViewModel.openTerms(
                ConsentType.GENERAL_CONDITIONS,
                ConsentsContentViewModel.Screen.REGISTRATION
            )
        }
        binding.checkboxPrivacy.linkButton.setOnClickListener {
            consentsContentViewModel.openTerms(
                ConsentType.PRIVACY_INFO,
                ConsentsContentViewModel.Screen.REGISTRATION
            )
        }

        binding.buttonContinue.setOnClickListener {
            viewModel.actionDone()
        }

        binding.buttonBack.setOnClickListener { viewModel.actionBack() }
    }

    /**
     * Every binding takes viewLifecycleOwner, so updates stop when the view is destroyed and are
     * set up again for a new view.
     */
    private fun bindUiToViewModel() {
        binding.checkboxGeneralConditionUse.bindValue(
            viewLifecycleOwner,
            viewModel.generalConditionsOfUseConsent
        )
        binding.checkboxPrivacy.bindValue(viewLifecycleOwner, viewModel.privacyConsent)

        binding.checkboxGeneralConditionUse.bindError(
            viewLifecycleOwner,
            viewModel.generalConditionsOfUseError
        )
        binding.checkboxPrivacy.bindError(viewLifecycleOwner, viewModel.privacyConsentError)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        // Both view models are passed, since loading the terms is work of the content view model.
        bindProgressIndicatorTo(viewModel, consentsContentViewModel)

        viewModel.closeScreenWithSuccess.observe(viewLifecycleOwner) {
            closeScreenWithSuccess(it)
        }
        viewModel.actionNavigateTo.observe(viewLifecycleOwner) {
            navigateTo(it)
        }

        consentsContentViewModel.actionOpenTermsBottomSheet.observe(viewLifecycleOwner) {
            openTermsBottomSheet(it)
        }
    }

    private fun closeScreenWithSuccess(result: Boolean) {
        // The flag is set as the fragment result first and the screen is popped afterwards.
        setFragmentResult(result)
        navigateBack()
    }

    private fun openTermsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // Confirming the sheet's first action accepts the shown consent
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                if (result == HeraBottomSheetDialogMessage.Action.FIRST){
                    viewModel.checkConsent(config)
                }
            }
            .show(
                childFragmentManager,
                "GeneralConditionsTermsBottomSheet"
            )
    }

    /**
     * Because this when is an expression it must be exhaustive, so adding a Direction without a
     * branch here stops compilation.
     */
    private fun navigateTo(direction: LoginConsentsViewModel.Direction) = when (direction) {
        LoginConsentsViewModel.Direction.Back -> navigateBack()
    }
}
