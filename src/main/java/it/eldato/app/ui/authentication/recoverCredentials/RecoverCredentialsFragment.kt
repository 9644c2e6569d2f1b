/*
 * Shows a credential-recovery screen where the user picks a recovery type with a radio group and,
 * for the email type, enters a fiscal code or VAT number. User actions are forwarded to
 * RecoverCredentialsViewModel, and its observable state is drawn back into the layout. That state
 * covers the chosen type, an optional message card, a help bottom sheet and navigation requests.
 * Observers are attached to the view lifecycle, while the view model also observes the fragment
 * lifecycle from onCreate onward.
 */
package it.eldato.app.ui.authentication.recoverCredentials

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRecoverCredentialsBinding
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverCredentialsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class RecoverCredentialsFragment :
    Hilt_RecoverCredentialsFragment(R.layout.fragment_recover_credentials),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    // <editor-fold desc="Toolbar management">
    override val hasToolbar = true

    /**
     * The lambda defers reading viewModel until the close icon is tapped.
     */
    override fun getToolbarUiState(): ToolbarUiState.Fragment =
        HeraToolbarFragmentUiState.buildWithCloseIcon { viewModel.actionCancel() }
            .copy(hasShadow = false)
    // </editor-fold>

    // <editor-fold desc="Navigation bar management">
    override val hasNavigationBar = false
    // </editor-fold>

    // <editor-fold desc="Fragment implementation">
    private val binding by viewBinding(FragmentRecoverCredentialsBinding::bind)
    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * lives.
     */
    private val viewModel by viewModels<RecoverCredentialsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, so repeated view creation
        // does not add the observer twice.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFiscalCodeOrVatNumberInputField()
        binding.buttonRecoverCredentials.setOnClickListener { viewModel.actionRecoverCredentials() }
        // Any checked id other than the two mapped buttons throws, so a new radio button in the
        // layout needs its own branch here.
        binding.radioGroup.setOnCheckedChangeListener { _, radioButtonId ->
            when (radioButtonId) {
                R.id.radioButtonEmail -> viewModel.setRecoverType(RecoverCredentialsViewModel.RecoverType.EMAIL)
                R.id.radioButtonPassword -> viewModel.setRecoverType(RecoverCredentialsViewModel.RecoverType.PASSWORD)
                else -> throw IllegalArgumentException("Unhandled RadioButton id")
            }
        }
    }

    private fun setupFiscalCodeOrVatNumberInputField() {
        binding.textinputFiscalCodeOrVatNumber.apply {
            setEndIconDrawable(R.drawable.ic_help)
            setEndIconOnClickListener { viewModel.showFiscalCodeVatNumberHelp() }
            // Characters are upper-cased as they are typed, before they reach the bound value.
            setFilters(arrayOf(InputFilter.AllCaps()))
            bindValue(viewLifecycleOwner, viewModel.fiscalCodeOrVatNumber)
            bindError(viewLifecycleOwner, viewModel.fiscalCodeOrVatNumberValidator.error)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * re-attached with the next view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        viewModel.recoverType.observe(viewLifecycleOwner, ::setupLayoutForRecoverType)
        viewModel.messageUiState.observe(viewLifecycleOwner, ::setupCardMessageUiState)
        viewModel.showFiscalCodeVatNumberHelp.observe(viewLifecycleOwner, ::showFiscalCodeVatNumberBottomsheet)
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
    }

    /**
     * EMAIL shows the fiscal code or VAT number field, and PASSWORD hides it with GONE so it takes
     * no space.
     */
    private fun setupLayoutForRecoverType(recoverType: RecoverCredentialsViewModel.RecoverType) {
        when (recoverType) {
            RecoverCredentialsViewModel.RecoverType.EMAIL -> setupLayoutForRecoverEmail()
            RecoverCredentialsViewModel.RecoverType.PASSWORD -> setupLayoutForRecoverPassword()
        }
    }

    private fun setupLayoutForRecoverEmail() = binding.run {
        textViewSelectionDescription.text = getString(R.string.recover_credentials_choice_description_email)
        textinputFiscalCodeOrVatNumber.visibility = View.VISIBLE
    }

    private fun setupLayoutForRecoverPassword() = binding.run {
        textViewSelectionDescription.text = getString(R.string.recover_credentials_choice_description_password)
        textinputFiscalCodeOrVatNumber.visibility = View.GONE
    }

    /**
     * A null state hides the card and leaves its content untouched. A non-null state is applied
     * first and then shown, so the card never appears with stale content.
     */
    private fun setupCardMessageUiState(uiState: HeraCardMessageUiState.Base?) {
        uiState?.let { binding.cardMessage.setUiState(it) }
        binding.cardMessage.visibility = if (uiState != null) View.VISIBLE else View.GONE
    }

    /**
     * The result listener is registered before showNow, so a close is not missed. Whatever result
     * arrives, its arguments are ignored and the view model is told the help was closed. showNow
     * adds the sheet synchronously under a fixed tag.
     */
    private fun showFiscalCodeVatNumberBottomsheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, _ ->
                viewModel.actionCloseCodeVatNumberHelp()
            }.showNow(childFragmentManager, "fiscalCodeVatNumberBottomsheet")
    }

    /**
     * The calls inside resolve to the navigateTo overload taking generated directions, not to this
     * method, because their argument is not a Direction. ToTYP is the only case that passes data,
     * forwarding its navArgs to the destination.
     */
    private fun navigateTo(direction: RecoverCredentialsViewModel.Direction) {
        when (direction) {
            RecoverCredentialsViewModel.Direction.Back -> navigateBack()
            RecoverCredentialsViewModel.Direction.ToRecoverPassword ->
                navigateTo(RecoverCredentialsFragmentDirections.toFragmentRecoverCredentialsPassword())
            is RecoverCredentialsViewModel.Direction.ToTYP ->
                navigateTo(RecoverCredentialsFragmentDirections.toFragmentRecoverCredentialsTyp(direction.navArgs))
        }
    }
    // </editor-fold>
}
