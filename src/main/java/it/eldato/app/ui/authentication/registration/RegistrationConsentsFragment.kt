/*
 * Shows the consent step of registration and hands every user choice to
 * RegistrationConsentsViewModel. The two consent checkboxes are bound both ways to that view
 * model's values and error states, and the switch and the continue button send their input to it.
 * The view model replies through observed actions: a confirm bottom sheet whose buttons check or
 * skip optional consents, and navigation directions. ConsentsContentViewModel handles taps on the
 * terms links and emits a bottom sheet config; accepting that sheet calls checkConsent with the
 * same config. Both view models feed the progress indicator.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationConsentsBinding
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.presentation.authentication.registration.RegistrationConsentsViewModel
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Hilt generates Hilt_RegistrationConsentsFragment as a subclass of the annotation's
 * BaseRegistrationFragment, so this fragment gets injection and the base class behaviour through
 * it.
 */
@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationConsentsFragment : Hilt_RegistrationConsentsFragment(R.layout.fragment_registration_consents) {

    private val binding by viewBinding(FragmentRegistrationConsentsBinding::bind)

    override val viewModel by viewModels<RegistrationConsentsViewModel>()

    private val consentsContentViewModel by viewModels<ConsentsContentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated, so the view model is registered once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindOnClickListeners()

        binding.switchAllConsents.onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.setAllConsents(isChecked)
        }
        // Uses viewLifecycleOwner so the binding stops observing when the view is destroyed, even
        // if the fragment lives on.
        binding.checkboxGeneralConditionUse.bindValue(
            viewLifecycleOwner,
            viewModel.generalConditionsOfUseConsent,
        )
        binding.checkboxPrivacy.bindValue(viewLifecycleOwner, viewModel.privacyConsent)
        // Error states come from the view model, so the checkboxes only show what its validation
        // decides.
        binding.checkboxGeneralConditionUse.bindError(viewLifecycleOwner, viewModel.generalConditionsOfUseError)
        binding.checkboxPrivacy.bindError(viewLifecycleOwner, viewModel.privacyConsentError)

    }

    fun bindOnClickListeners() {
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
    }

    /**
     * Runs in the with(viewModel) scope, so this is the registration view model. The progress
     * indicator also reacts to loading in ConsentsContentViewModel.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindMessageIndicatorTo(this)
            bindProgressIndicatorTo(this, consentsContentViewModel)
            actionShowConsentsConfirmMessage.observe(viewLifecycleOwner, ::openConfirmConsentsBottomSheet)
            actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
            consentsContentViewModel.actionOpenTermsBottomSheet.observe(viewLifecycleOwner, ::openTermsBottomSheet)
        }
    }

    private fun openConfirmConsentsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    // FIRST checks and SECOND skips the optional consents; any other action, such
                    // as a dismissal, does nothing.
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.checkOptionalConsents()
                    HeraBottomSheetDialogMessage.Action.SECOND ->
                        viewModel.skipOptionalConsents()
                    else -> Unit
                }
            }
            .show(childFragmentManager, "ConfirmConsentsBottomSheet")
    }

    private fun openTermsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner
            ) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) viewModel.checkConsent(config)
            }
            .show(childFragmentManager, "GeneralConditionsTermsBottomSheet")
    }

    /**
     * The when is used as a value and has no else branch, so adding a Direction case stops
     * compilation here until that case is mapped.
     */
    private fun navigateTo(navigateTo: RegistrationConsentsViewModel.Direction) {
        val direction = when (navigateTo) {
            RegistrationConsentsViewModel.Direction.ToAddressRegistration ->
                RegistrationConsentsFragmentDirections.toRegistrationAddress()

            RegistrationConsentsViewModel.Direction.ToClientDataRegistration ->
                RegistrationConsentsFragmentDirections.toRegistrationClientData()
        }
        // The argument is the generated navigation direction, not a Direction, so this calls the
        // library's navigateTo extension rather than this method again.
        navigateTo(direction)
    }
}
