/*
 * Screen where the user picks a payment mode and then enters account data (IBAN, names, fiscal
 * code) to send a change request. The view model holds all state and exposes it as observable
 * values. The fragment renders each card from those values and forwards every click to a matching
 * view model action. One-shot values open bottom sheets or navigate away, and some sheet results
 * are reported back to the view model. The view model must be added as a lifecycle observer in
 * onCreate, before any view-bound observers are attached.
 */
package it.eldato.app.ui.bills.paymentMethod

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillPaymentMethodBinding
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodCardUiState
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodRecapUiState
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

/**
 * The Hilt-generated superclass Hilt_BillPaymentMethodFragment extends HeraBaseFragment and
 * receives the layout id through its constructor.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillPaymentMethodFragment :
    Hilt_BillPaymentMethodFragment(R.layout.fragment_bill_payment_method),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding: FragmentBillPaymentMethodBinding by viewBinding(FragmentBillPaymentMethodBinding::bind)
    /**
     * Scoped to this fragment, so field values and errors survive view recreation such as
     * rotation.
     */
    private val viewModel: BillPaymentMethodViewModel by viewModels()

    override val hasToolbar = true
    /**
     * The setter is private and nothing here assigns the property, so this screen never shows the
     * navigation bar.
     */
    override var hasNavigationBar = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, so the view model follows the
        // fragment lifecycle rather than the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces typed letters to upper case in the fiscal code and IBAN fields before the text
        // reaches the bound view model values.
        binding.cardAccountData.layoutAccountData.inputFiscalCode.setFilters(
            arrayOf(InputFilter.AllCaps())
        )
        binding.cardAccountData.layoutAccountData.inputIban.setFilters(
            arrayOf(InputFilter.AllCaps())
        )
        bindAccountDataValues()
        setupListeners()
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * not duplicated when the view is recreated.
     */
    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)
        contractHolderUiState.observe(viewLifecycleOwner) { setupContractHolder(it) }
        paymentModeUiState.observe(viewLifecycleOwner) { setupPaymentMode(it) }
        accountDataUiState.observe(viewLifecycleOwner) { setupAccountData(it) }
        // Inside with(viewModel), the names showOtherAccountHolderFields and navigateToTyp refer
        // to view model properties outside the lambdas. Inside the lambdas, the calls with an
        // argument resolve to this fragment's private functions of the same name.
        showOtherAccountHolderFields.observe(viewLifecycleOwner) { showOtherAccountHolderFields(it) }
        showDirectDebitSupportInfo.observe(viewLifecycleOwner) { showDirectDebitSupportInfoBS(it) }
        showPaymentMethodsInfo.observe(viewLifecycleOwner) { showPaymentMethodsInfoBS(it) }
        showIbanInfo.observe(viewLifecycleOwner) { showIbanInfoBS(it) }
        showRequestAlreadyProcessedMessage.observe(viewLifecycleOwner) { showRequestAlreadyProcessedBS(it) }
        showDataInsertedRecap.observe(viewLifecycleOwner) { showDataInsertedRecapBS(it) }
        navigateToTyp.observe(viewLifecycleOwner) { navigateToTyp(it) }
    }

    /**
     * Pairs each account input with a value source and an error source from the view model, so
     * validation messages appear under the matching field.
     */
    private fun bindAccountDataValues() {
        with(binding.cardAccountData.layoutAccountData) {
            inputIban.bindValue(viewLifecycleOwner, viewModel.iban)
            inputIban.bindError(viewLifecycleOwner, viewModel.ibanError)

            inputFirstname.bindValue(viewLifecycleOwner, viewModel.firstname)
            inputFirstname.bindError(viewLifecycleOwner, viewModel.firstnameError)

            inputLastname.bindValue(viewLifecycleOwner, viewModel.lastname)
            inputLastname.bindError(viewLifecycleOwner, viewModel.lastnameError)

            inputFiscalCode.bindValue(viewLifecycleOwner, viewModel.fiscalCode)
            inputFiscalCode.bindError(viewLifecycleOwner, viewModel.fiscalCodeError)
        }
    }

    private fun setupListeners() {
        with(binding.cardAccountData.layoutAccountData) {
            // The listener ignores which button became checked and calls switchAccountHolder on
            // every change, so the view model alone decides the resulting holder state.
            radioGroup.setOnCheckedChangeListener { _, _ -> viewModel.switchAccountHolder() }
            inputIban.run {
                setEndIconDrawable(R.drawable.ic_help)
                setEndIconOnClickListener { viewModel.actionIbanHelp() }
            }
        }

        // This button only advances from the payment mode step; the account data card has its own
        // button that sends the request.
        binding.cardPaymentMode.layoutPaymentMode.buttonContinue.setOnClickListener {
            viewModel.actionContinue()
        }
    }

    private fun showOtherAccountHolderFields(show: Boolean) {
        // Shows or hides the extra name and fiscal code inputs when the account holder is someone
        // other than the contract holder.
        binding.cardAccountData.layoutAccountData.inputsContainer.isVisible = show
    }

    private fun setupContractHolder(uiState: BillPaymentMethodCardUiState.ContractHolderCard) {
        binding.cardContractHolder.header.run {
            imageViewLeft.setImageResource(uiState.header.iconLeft)
            label.setText(uiState.header.label)
            value.setText(uiState.header.value)
        }
    }

    private fun setupPaymentMode(uiState: BillPaymentMethodCardUiState.PaymentModeCard) {
        with(binding.cardPaymentMode) {
            header.headerContainer.isVisible = uiState.header.isExpanded
            header.run {
                imageViewLeft.setImageResource(uiState.header.iconLeft)
                label.setText(uiState.header.label)
                value.setText(uiState.header.value)
                // The right icon and its click handler are only set when the state provides an
                // icon. A state with a null icon leaves whatever was set before.
                uiState.header.iconRight?.let { iconRes ->
                    imageViewRight.setImageResource(iconRes)
                    imageViewRight.setOnClickListener { viewModel.actionPaymentModeHeader() }
                }
            }

            layoutPaymentMode.container.isVisible = uiState.isExpanded
            layoutPaymentMode.radioGroup.bindItemSelection(viewModel.paymentModeSelectedId)
            layoutPaymentMode.radioGroup.setUiState(uiState.paymentModesRadioButtons)

            layoutPaymentMode.imageviewHelp.setOnClickListener { viewModel.actionPaymentMethodsHelp() }
        }
    }

    private fun setupAccountData(uiState: BillPaymentMethodCardUiState.AccountDataCard) {
        with(binding.cardAccountData) {
            header.headerContainer.isVisible = uiState.header.isExpanded
            header.run {
                imageViewLeft.setImageResource(uiState.header.iconLeft)
                label.setText(uiState.header.label)
                value.setText(uiState.header.value)
            }

            layoutAccountData.layoutExpandableAccountData.isVisible = uiState.isExpanded

            // The listener is set again on every state emission, replacing the previous one, so it
            // is never stacked.
            layoutAccountData.buttonContinue.setOnClickListener { viewModel.actionSendRequest() }
        }
    }

    /**
     * Only the FIRST action opens the support deep link; any other action just closes the sheet.
     * Each sheet uses its own tag on childFragmentManager.
     */
    private fun showDirectDebitSupportInfoBS(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST)
                    navigateToSupport()
            }
            .show(childFragmentManager, "directDebitSupportInfoBS")
    }

    private fun showDataInsertedRecapBS(data: Pair<BillPaymentMethodRecapUiState, List<LabelValueUiState<String>>>) {
        // The pair carries the recap header state plus the label/value rows listing the entered
        // data.
        BillPaymentMethodRecapBottomSheet().show(childFragmentManager, "dataInsertedRecapBS", data)
    }

    private fun showPaymentMethodsInfoBS(config: HeraBottomSheetStaticLayout.Config) {
        // Any result from this sheet, whatever its value, is reported to the view model as a
        // dismissal, so the view model can clear the event.
        HeraBottomSheetStaticLayout.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _ ->
                viewModel.actionDismissInfoPaymentMethod()
            }
            .show(childFragmentManager, "paymentMethodsInfoBS")
    }

    /**
     * Same pattern as the payment methods sheet, but the dismissal is reported through
     * actionDismissIbanInfo.
     */
    private fun showIbanInfoBS(config: HeraBottomSheetStaticLayout.Config) {
        HeraBottomSheetStaticLayout.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _ ->
                viewModel.actionDismissIbanInfo()
            }
            .show(childFragmentManager, "ibanInfoBS")
    }

    /**
     * FIRST sends the user to the request list; other actions only dismiss the sheet.
     */
    private fun showRequestAlreadyProcessedBS(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST)
                    navigateToYourRequests()
            }
            .show(childFragmentManager, "RequestAlreadyProcessedBS")
    }

    /**
     * Navigates to the thank-you page, passing the navigation arguments built by the view model
     * unchanged.
     */
    private fun navigateToTyp(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            BillPaymentMethodFragmentDirections.toFragmentUpdateDomiciliationThankYouPage(navArgs)
        )
    }

    private fun navigateToSupport() {
        navigateTo(Uri.parse(getString(R.string.deeplink_support)))
    }

    /**
     * Opens the request list deep link and passes fragmentBillDetail as the pop-up destination, so
     * this form is not kept under the request list.
     */
    private fun navigateToYourRequests() {
        navigateTo(
            Uri.parse(getString(R.string.deeplink_request_list)),
            popUpToDestinationId = R.id.fragmentBillDetail
        )
    }
}
