/*
 * Implements an abstract screen where the user views and edits marketing and profiling consents,
 * combining a subclass-supplied ConsentsUpdateViewModel with a ConsentsContentViewModel scoped to
 * this fragment. Radio selections write into the update view model's consent values, and the save
 * button calls actionSave. The update view model's uiState sets the selections, editability and
 * tracking card. The content view model's uiState supplies the consent titles and reveals the
 * radio groups, which stay invisible until then. Confirmation and terms bottom sheets are opened
 * from view model events, and the confirmation result is passed back to the update view model.
 */
package it.eldato.app.ui.common.fragment.consents

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.view.textview.Link
import com.ey.androidutils.ui.view.textview.generateLinks
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsentsUpdateBinding
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsUpdateViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUiState
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUpdateUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.thirdpartconsent.ThirdPartConsentsPreferencesHandler

@AndroidEntryPoint(HeraBaseFragment::class)
abstract class ConsentsUpdateFragment : Hilt_ConsentsUpdateFragment(R.layout.fragment_consents_update) {

    /**
     * Subclasses must supply this before onCreate runs, because onCreate registers it as a
     * lifecycle observer.
     */
    abstract val viewModel: ConsentsUpdateViewModel
    /**
     * Scoped to this fragment by viewModels, so each instance of this screen gets its own content
     * view model.
     */
    private val consentsContentViewModel by viewModels<ConsentsContentViewModel>()
    private val binding by viewBinding(FragmentConsentsUpdateBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated, so the view model is registered once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSave.setOnClickListener { viewModel.actionSave() }

        // RadioGroup.check also fires this listener, so selections set by setupLayout or
        // actionCheckAllConsents are written back into the view model. A cleared selection arrives
        // as -1, matches neither branch, and leaves the value unchanged.
        binding.radioGroupProfilingConsents.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonProfilingConsentsYes -> viewModel.profilingConsent.value = true
                R.id.radioButtonProfilingConsentsNo -> viewModel.profilingConsent.value = false
            }
        }

        binding.radioGroupMarketingConsents.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonMarketingConsentsYes -> viewModel.marketingConsent.value = true
                R.id.radioButtonMarketingConsentsNo -> viewModel.marketingConsent.value = false
            }
        }

        // INVISIBLE keeps the radio groups' layout space while they wait for showConsents, which
        // runs when the content uiState arrives.
        generateReadConditionsTextViewLinks()
        hideConsents()
    }

    private fun generateReadConditionsTextViewLinks() {
        // Each link opens its terms through the content view model with the PROFILE screen, and
        // the resulting sheet arrives later through actionOpenTermsBottomSheet.
        binding.textviewReadConditions.generateLinks(
            Link.Config(),
            Link(
                value = getString(R.string.profile_account_consents_update_read_conditions_link_general_conditions),
                onClickListener = {
                    consentsContentViewModel.openTerms(
                        consentType = ConsentType.GENERAL_CONDITIONS,
                        screen = ConsentsContentViewModel.Screen.PROFILE
                    )
                }
            ),
            Link(
                value = getString(R.string.profile_account_consents_update_read_conditions_link_privacy),
                onClickListener = {
                    consentsContentViewModel.openTerms(consentType = ConsentType.PRIVACY_INFO, screen = ConsentsContentViewModel.Screen.PROFILE)
                }
            )
        )
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Messages and progress of both view models are shown through this fragment's
        // indicators, so this screen has a single source for both.
        bindMessageIndicatorTo(viewModel, consentsContentViewModel)
        bindProgressIndicatorTo(viewModel, consentsContentViewModel)

        // The two setupLayout overloads are chosen by the state type: ConsentsUpdateUiState here
        // and ConsentsUiState for the content view model.
        viewModel.uiState.observe(viewLifecycleOwner) { setupLayout(it) }
        viewModel.actionSaveSuccess.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.actionShowConsentsConfirmMessage.observe(viewLifecycleOwner) { openConfirmConsentsBottomSheet(it) }
        // Checking Yes in both groups fires their listeners, so both consent values in the view
        // model become true.
        viewModel.actionCheckAllConsents.observe(viewLifecycleOwner) {
            binding.radioGroupMarketingConsents.check(R.id.radioButtonMarketingConsentsYes)
            binding.radioGroupProfilingConsents.check(R.id.radioButtonProfilingConsentsYes)
        }

        consentsContentViewModel.uiState.observe(viewLifecycleOwner) { setupLayout(it) }
        consentsContentViewModel.actionOpenTermsBottomSheet.observe(viewLifecycleOwner) { openTermsBottomSheet(it) }
        consentsContentViewModel.openThirdPartConsentsPreferences.observe(viewLifecycleOwner) {
            openThirdPartConsents(it)
        }
    }

    private fun openThirdPartConsents(thirdPartConsentsHandler: ThirdPartConsentsPreferencesHandler) =
        thirdPartConsentsHandler.openPreferences(requireActivity())

    /**
     * The sheet's result is delivered through childFragmentManager and tied to the view lifecycle.
     * FIRST checks the optional consents, SECOND skips them, and any other action is ignored.
     */
    private fun openConfirmConsentsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.checkOptionalConsents()
                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.skipOptionalConsents()
                    else -> Unit
                }
            }
            .show(childFragmentManager, "ConfirmConsentsBottomsheet")
    }

    /**
     * A null consent maps to -1, which clears the group so neither Yes nor No is shown as
     * selected.
     */
    private fun setupLayout(uiState: ConsentsUpdateUiState) {
        binding.textviewDescription.text = uiState.description

        binding.radioGroupMarketingConsents.check(
            when (uiState.isMarketingConsentChecked) {
                true -> R.id.radioButtonMarketingConsentsYes
                false -> R.id.radioButtonMarketingConsentsNo
                null -> -1
            }
        )
        binding.radioGroupProfilingConsents.check(
            when (uiState.isProfilingConsentChecked) {
                true -> R.id.radioButtonProfilingConsentsYes
                false -> R.id.radioButtonProfilingConsentsNo
                null -> -1
            }
        )
        // The action callback is set only when a tracking setting exists. Otherwise the card is
        // hidden by the next line and keeps any earlier state.
        with(uiState.trackingSetting) {
            if (this != null) {
                binding.cardTracking.setUiState(this)
                binding.cardTracking.setActionCallback {
                    consentsContentViewModel.actionOpenThirdPartsTrackingSettings()
                }
            }
        }
        binding.cardTracking.visibility = if (uiState.trackingSetting == null) View.GONE else View.VISIBLE
        binding.buttonSave.visibility = if (uiState.areConsentsEditable) View.VISIBLE else View.GONE
        // Disabling a RadioGroup alone does not stop its buttons from being clicked, so each child
        // is disabled individually.
        binding.radioGroupMarketingConsents.setGroupEnabled(uiState.areConsentsEditable)
        binding.radioGroupProfilingConsents.setGroupEnabled(uiState.areConsentsEditable)
    }

    /**
     * Receiving content state is the signal that the titles are known, and only then are the radio
     * groups made visible.
     */
    private fun setupLayout(uiState: ConsentsUiState) {
        binding.textViewMarketingConsents.text = uiState.marketingConsentTitle
        binding.textViewProfilingConsents.text = uiState.profilingConsentTitle
        showConsents()
    }

    /**
     * Iterates the direct children of the group, which here are its radio buttons.
     */
    private fun RadioGroup.setGroupEnabled(enabled: Boolean) {
        for (it in 0 until childCount) {
            getChildAt(it).isEnabled = enabled
        }
    }

    private fun openTermsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // Unlike the confirmation sheet, no result is registered, so any action only dismisses the
        // sheet.
        HeraBottomSheetDialogMessage.newInstance(config).show(childFragmentManager, "terms_bs")
    }

    /**
     * Called from onViewCreated, so a recreated view hides the groups again until content state is
     * observed.
     */
    private fun hideConsents() {
        binding.radioGroupProfilingConsents.visibility = View.INVISIBLE
        binding.radioGroupMarketingConsents.visibility = View.INVISIBLE
    }

    private fun showConsents() {
        binding.radioGroupProfilingConsents.visibility = View.VISIBLE
        binding.radioGroupMarketingConsents.visibility = View.VISIBLE
    }
}
