/*
 * Runs the registration step where the user picks an account type and enters personal or business
 * data. onViewCreated wires the card selector and two buttons to view model actions, and binds the
 * residential and business input fields to view model values and error streams. onAttachObservers
 * then reacts to view model output: it fills the cards, shows the layout for the chosen type,
 * opens bottom sheets, moves accessibility focus and navigates. The view model also observes the
 * fragment's own lifecycle, while every UI observer is tied to viewLifecycleOwner.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.utils.any.toUnit
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationAnagraphicBinding
import it.eldato.app.presentation.authentication.registration.RegistrationAnagraphicViewModel
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationAnagraphicUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

/**
 * Hilt generates Hilt_RegistrationAnagraphicFragment as a subclass of BaseRegistrationFragment, so
 * this class inherits the base behaviour and passes up the layout to inflate.
 */
@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationAnagraphicFragment :
    Hilt_RegistrationAnagraphicFragment(R.layout.fragment_registration_anagraphic) {

    /**
     * The binding is created with FragmentRegistrationAnagraphicBinding::bind on the fragment's
     * view, so it can only be read while that view exists.
     */
    private val binding by viewBinding(FragmentRegistrationAnagraphicBinding::bind)
    /**
     * This overrides the view model slot declared by the base class, and viewModels() scopes the
     * instance to this fragment.
     */
    override val viewModel: RegistrationAnagraphicViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added here rather than in onViewCreated, so it is registered once per
        // fragment instance and not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.also {
            // The selected card goes straight to setAccountType, and the resulting type comes back
            // through selectedAccountType, which drives setupForAccountType.
            it.cardsGrid.onItemSelectedListener = HeraSelector.OnItemSelected { card ->
                viewModel.setAccountType(card)
            }
            it.buttonNext.setOnClickListener {
                viewModel.actionAnagraphicDone()
            }
            it.buttonWhichProfileToHandle.setOnClickListener {
                viewModel.actionWhichProfilesToHandle()
            }
        }

        bindResidentialLayoutWithViewModel()
        bindBusinessLayoutWithViewModel()
    }

    private fun bindBusinessLayoutWithViewModel() {
        binding.layoutBusinessData.also {
            // AllCaps uppercases typed text, so the view model only ever receives uppercase fiscal
            // codes and VAT numbers.
            it.textinputFiscalCode.setFilters(arrayOf(InputFilter.AllCaps()))
            it.textinputVatNumber.setFilters(arrayOf(InputFilter.AllCaps()))
            // Binding to viewLifecycleOwner stops updates once the view is destroyed, and they are
            // bound again when it is recreated.
            it.textinputFirstName.bindValue(viewLifecycleOwner, viewModel.businessFirstName)
            it.textinputLastName.bindValue(viewLifecycleOwner, viewModel.businessLastName)
            it.textinputFiscalCode.bindValue(viewLifecycleOwner, viewModel.businessFiscalCode)
            it.textinputVatNumber.bindValue(viewLifecycleOwner, viewModel.businessVatNumber)
            // set errors
            it.textinputFirstName.bindError(viewLifecycleOwner, viewModel.businessFirstNameError)
            it.textinputLastName.bindError(viewLifecycleOwner, viewModel.businessLastNameError)
            it.textinputFiscalCode.bindError(viewLifecycleOwner, viewModel.businessFiscalCodeError)
            it.textinputVatNumber.bindError(viewLifecycleOwner, viewModel.businessVatNumberError)
        }
    }

    private fun bindResidentialLayoutWithViewModel() {
        binding.layoutResidentialData.also {
            // Only the fiscal code is uppercased here, because the residential layout has no VAT
            // field.
            it.textinputFiscalCode.setFilters(arrayOf(InputFilter.AllCaps()))
            // bind values
            it.textinputFirstName.bindValue(viewLifecycleOwner, viewModel.residentialFirstName)
            it.textinputLastName.bindValue(viewLifecycleOwner, viewModel.residentialLastName)
            it.textinputFiscalCode.bindValue(viewLifecycleOwner, viewModel.residentialFiscalCode)
            // set errors
            it.textinputFirstName.bindError(viewLifecycleOwner, viewModel.residentialFirstNameError)
            it.textinputLastName.bindError(viewLifecycleOwner, viewModel.residentialLastNameError)
            it.textinputLastName.bindError(viewLifecycleOwner, viewModel.residentialLastNameError)
            it.textinputFiscalCode.bindError(
                viewLifecycleOwner,
                viewModel.residentialFiscalCodeError
            )
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // These observers are attached with viewLifecycleOwner, so they follow the view's lifetime
        // rather than the fragment's.
        viewModel.userTypeListUiState.observe(viewLifecycleOwner, ::setUiCardData)
        viewModel.selectedAccountType.observe(viewLifecycleOwner, ::setupForAccountType)
        viewModel.messageUserAlreadyExists.observe(viewLifecycleOwner, ::showUserAlreadyExistsBottomSheet)
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
        viewModel.focusOnSelectAccount.observe(viewLifecycleOwner) { setFocusOnSelectAccount() }
        viewModel.messageWhichProfilesToHandle.observe(viewLifecycleOwner, ::showWhichProfilesToHandleBottomSheet)
    }

    private fun showUserAlreadyExistsBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The sheet is registered on childFragmentManager, and each button press is forwarded to
        // the view model. The profiles sheet below registers no result, so its buttons report
        // nothing back.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                viewModel.actionButtonOnUserAlreadyExistsBottomSheet(action)
            }.show(childFragmentManager, "UserAlreadyExistsBottomSheet")
    }

    private fun showWhichProfilesToHandleBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .show(childFragmentManager, "WhichProfilesToHandleBottomSheet")
    }

    private fun setUiCardData(cardList: List<HeraSelectorItemUiState>) {
        binding.cardsGrid.setUiStateList(cardList)
    }

    private fun setupForAccountType(accountType: RegistrationAnagraphicUiState.UserType) {
        // A PRIVATE type shows only the residential layout and a COMPANY type shows only the
        // business one. Any other value hides both layouts.
        binding.layoutResidentialData.root.isVisible =
            accountType == RegistrationAnagraphicUiState.UserType.PRIVATE
        binding.layoutBusinessData.root.isVisible =
            accountType == RegistrationAnagraphicUiState.UserType.COMPANY
        // The profile button is shown once any type has been selected, and nothing in this
        // fragment hides it again.
        binding.buttonWhichProfileToHandle.isVisible = true
    }

    private fun setFocusOnSelectAccount() {
        // Focus goes to the first card so that accessibility services announce the account
        // selector.
        binding.cardsGrid.getFirstChildView().setAccessibilityFocus()
    }

    /**
     * Because when is used as an expression without an else branch, any new Direction case needs a
     * branch here for the code to compile. toUnit discards the navigation result.
     */
    private fun navigateTo(direction: RegistrationAnagraphicViewModel.Direction) = when (direction) {
        RegistrationAnagraphicViewModel.Direction.Back -> navigateBack()
        RegistrationAnagraphicViewModel.Direction.ToRecoverCredentials ->
            navigateTo(RegistrationAnagraphicFragmentDirections.toRecoverCredentialsFlow())
        RegistrationAnagraphicViewModel.Direction.ToMailRegistration ->
            navigateTo(RegistrationAnagraphicFragmentDirections.toRegistrationMail())
    }.toUnit()

}
