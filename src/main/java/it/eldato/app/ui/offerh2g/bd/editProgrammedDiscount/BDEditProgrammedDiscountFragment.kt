/*
 * Screen for editing a programmed discount's hour band. It observes the view model's LiveData
 * streams to fill a compact section and an hour selector, to open an hour picker sheet and to
 * navigate. An hour chosen in the picker goes back to the view model through emitSelectedHour, and
 * the selector is refreshed when selectedHour emits. Back presses are intercepted. If the view
 * model reports a modified hour, a confirmation sheet appears before leaving. Navigation signals
 * either return to the band discount detail destination or open a service error screen.
 */
package it.eldato.app.ui.offerh2g.bd.editProgrammedDiscount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.utils.strings.generateRandomAlphaNumeric
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gBdEditProgrammedDiscountBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetHourChoose
import it.eldato.app.uikit.components.compactSection.CompactSectionUiState
import it.eldato.app.uikit.components.hourSelector.uiState.HourSelectorUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class BDEditProgrammedDiscountFragment : Hilt_BDEditProgrammedDiscountFragment(R.layout.fragment_hera_2g_bd_edit_programmed_discount), ToolbarFragmentDelegate, NavigationBarDelegate {

    override var hasNavigationBar: Boolean = false

    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentHera2gBdEditProgrammedDiscountBinding::bind)

    private val viewModel: BDEditProgrammedDiscountViewModel by viewModels()

    /**
     * Five-character key made once per fragment instance, so the confirmation sheet's result is
     * delivered only to the listener this fragment registers.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(5)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindMessageIndicatorTo(viewModel)
        // Turns on back interception, so system back goes through onBackPressed and its
        // unsaved-change check instead of popping at once.
        enableInterceptOnBackPressed(true)

        viewModel.emitCompactSectionUiState.observe(
            viewLifecycleOwner,
            ::setupCompactSection,
        )
        viewModel.emitHourSelectorUiState.observe(
            viewLifecycleOwner,
            ::setupHourSelector,
        )
        viewModel.actionShowHourPicker.observe(
            viewLifecycleOwner,
            ::showHourPicker,
        )
        // Updates only the selected band on the already configured selector, without replacing its
        // whole UI state.
        viewModel.selectedHour.observe(
            viewLifecycleOwner,
        ) { hourSelection ->
            binding.hourSelector.updateSelectedHourBand(hourSelection)
        }
        viewModel.navigateToBDDiscountDetail.observe(
            viewLifecycleOwner
        ) {
            navigateToDiscountDetail()
        }
        viewModel.navigationToServiceError.observe(
            viewLifecycleOwner
        ) { serviceErrorNavArgs ->
            navigateToServiceError(serviceErrorNavArgs)
        }
    }

    /**
     * Always returns true to consume the back event; showBottomSheet does any popping itself.
     */
    override fun onBackPressed(): Boolean {
        showBottomSheet()
        return true
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
    }

    private fun showBottomSheet() {
        // Leaves at once when no hour was changed; otherwise the user must confirm discarding the
        // change.
        if (viewModel.isHourModified) {
            HeraBottomSheetDialogMessage
                .newInstance(
                    HeraBottomSheetDialogMessage.Config(
                        title = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title),
                        message = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title),
                        firstActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label),
                        secondActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label),
                        requestKey = requestKeyBS,
                    ),
                ).registerForResult(
                    childFragmentManager,
                    viewLifecycleOwner,
                ) { _, action ->
                    when (action.name) {
                        "SECOND" -> findNavController().popBackStack()
                        else -> Unit
                    }
                }.showNow(
                    childFragmentManager,
                    "BottomSheetEditDiscount",
                )
        } else {
            this.findNavController().popBackStack()
        }
    }

    private fun setupCompactSection(compactSectionUiState: CompactSectionUiState) {
        binding.compactSection.setUiState(compactSectionUiState)
    }

    private fun setupHourSelector(hourSelectorUiState: HourSelectorUiState) {
        binding.hourSelector.setUiState(hourSelectorUiState)
    }

    private fun showHourPicker(hourConfig: HeraBottomSheetHourChoose.Config) {
        // Each emission of actionShowHourPicker opens a new picker; the picked item is handed to
        // the view model rather than applied to the view directly.
        HeraBottomSheetHourChoose.newInstance(hourConfig).registerForResult(
            childFragmentManager,
            viewLifecycleOwner,
        ) { _, item ->
            viewModel.emitSelectedHour(item)
        }.showNow(childFragmentManager, "HourBottomsheet")
    }

    private fun navigateToDiscountDetail() {
        // With inclusive false, every destination above bandDiscountDetail is removed and the
        // detail screen itself stays and becomes visible.
        findNavController().popBackStack(
            destinationId = R.id.bandDiscountDetail,
            inclusive = false,
        )
    }

    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        // Passes the view model's message arguments to the service error destination through the
        // generated navigation action.
        findNavController().navigate(
            BDEditProgrammedDiscountFragmentDirections.actionEditProgrammedDiscountToServiceErrorBD(
                navArgs,
            ),
        )
    }
}
