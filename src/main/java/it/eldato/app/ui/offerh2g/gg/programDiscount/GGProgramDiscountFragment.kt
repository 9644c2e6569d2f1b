/*
 * Shows a card listing the days of a programmed discount and keeps it in step with
 * GGProgramDiscountViewModel. Each emission of the day list rebuilds the card state, and the
 * list's boolean picks the texts: false uses the contribution texts and renames the current
 * navigation destination until the view is destroyed. A selected week makes the view model emit a
 * show request, which opens a day-selection sheet whose chosen weeks go back through
 * updateFormattedWeeks. Back presses are intercepted so unsaved day changes need confirmation, and
 * view model navigation events open the programmed-discounts or service-error screens.
 */
package it.eldato.app.ui.offerh2g.gg.programDiscount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gGgProgramDiscountBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetSpecialDaySelection
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.adapter.GGProgramDiscountAdapter
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState.Hera2GCardGGDayItem
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState.Hera2GCardGgDaysListUiState
import java.time.LocalDate

class GGProgramDiscountFragment:
    HeraBaseFragment(R.layout.fragment_hera_2g_gg_program_discount), ToolbarFragmentDelegate,
    NavigationBarDelegate {


    private val binding by viewBinding(FragmentHera2gGgProgramDiscountBinding::bind)

    /**
     * The setter is private and nothing here assigns it, so this screen reports no navigation bar.
     */
    override var hasNavigationBar = false
        private set

    override val hasToolbar = true

    /**
     * A random five-character key made once per fragment instance, passed to the confirmation
     * sheet as its request key.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(5)

    private val viewModel by viewModels<GGProgramDiscountViewModel>()
    /**
     * The destination whose label this fragment overwrote, kept so onDestroyView can put the old
     * label back.
     */
    private var relabelledDestination: NavDestination? = null
    /**
     * The label held before the first overwrite, so later list emissions do not replace it with
     * the overwritten text.
     */
    private var originalDestinationLabel: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the view model is added as an observer once per fragment instance
        // and follows this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes back presses to onBackPressed below.
        enableInterceptOnBackPressed(true)
    }

    override fun onDestroyView() {
        // Restores the label before the view goes, and clears the reference so the next view
        // captures the destination again.
        relabelledDestination?.label = originalDestinationLabel
        relabelledDestination = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        showBottomSheet()
        // Always consumes the event; leaving the screen happens only through the popBackStack
        // calls in showBottomSheet.
        return true
    }

    private fun showBottomSheet() {
        // Asks for confirmation only when the view model reports a modified day; otherwise the
        // screen is popped at once.
        if(viewModel.isModifiedDay()){
            HeraBottomSheetDialogMessage.newInstance(
                HeraBottomSheetDialogMessage.Config(
                    title = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title),
                    message = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title),
                    firstActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label),
                    secondActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label),
                    requestKey = requestKeyBS
                )
            ).registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner
            ) { _, button ->
                when (button) {
                    // The first action does nothing, so the user stays on the screen with the
                    // edits.
                    HeraBottomSheetDialogMessage.Action.FIRST -> {

                    }

                    // The second action leaves the screen.
                    HeraBottomSheetDialogMessage.Action.SECOND -> {
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }.showNow(childFragmentManager, "BottomSheetEditDiscount")
        }
        else{
            findNavController().popBackStack()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        viewModel.navigationToProgrammedDiscounts.observe(viewLifecycleOwner, ::navigateToProgrammedDiscounts)
        viewModel.navigationToServiceError.observe(viewLifecycleOwner, ::navigateToServiceError)

        viewModel.listOfDaysUi.observe(viewLifecycleOwner){
            // False marks the contribution mode, matching the contribution strings in
            // createCardState.
            if(it.second==false){
                // Only the first false emission captures the destination and its label; later ones
                // reuse them.
                if (relabelledDestination == null) {
                    relabelledDestination = findNavController().currentDestination
                    originalDestinationLabel = relabelledDestination?.label
                }
                relabelledDestination?.label = "Programma giorno"
            }
            binding.daysCard.setUiState(createCardState(it))

        }

        // Every new selected week asks the view model to show the sheet; the sheet itself opens in
        // the showBottomSheet observer below.
        viewModel.selectedWeek.observe(viewLifecycleOwner){
            viewModel.showBottomSheet()
        }

        viewModel.showBottomSheet.observe(viewLifecycleOwner){
            // The first value gates the sheet; the second picks the mode: (true, false) opens it
            // with isBonus false, (true, true) with the default true.
            if(it.first){
                if(it.second==false){
                    val weeks = viewModel.getFormattedWeeks()
                    val week = viewModel.getSelectedWeek()
                    val endDate = week?.endDate
                    // With no selected week or no end date, no sheet is opened.
                    if (week != null && endDate != null) {
                        showDatePicker(week.startDate,endDate,weeks,false)
                    }
                }
                else{
                    val weeks = viewModel.getFormattedWeeks()
                    val week = viewModel.getSelectedWeek()
                    val endDate = week?.endDate
                    if (week != null && endDate != null) {
                        showDatePicker(week.startDate,endDate,weeks)
                    }
                }
            }
        }
    }

    /**
     * Both branches differ only in their strings; the adapter also receives the mode flag, a row
     * tap passes its position to weekSelection and the button calls saveInfo.
     */
    private fun createCardState(data: Pair<List<Hera2GCardGGDayItem>, Boolean>): Hera2GCardGgDaysListUiState {

        if(data.second){
            return Hera2GCardGgDaysListUiState(
                icon = R.drawable.ic_calendar_month,
                title = resources.getString(R.string.hera_2g_png_program_discount_card_title),
                discussion = resources.getString(R.string.hera_2g_png_program_discount_card_discussion),
                btnText = resources.getString(R.string.hera_2g_png_program_discount_card_submit),
                adapter = GGProgramDiscountAdapter(data.first.toMutableList(),data.second),
                selectedItem = { position -> viewModel.weekSelection(position) },
                btnSubmit = {viewModel.saveInfo()}
            )
        }
        else{
            return Hera2GCardGgDaysListUiState(
                icon = R.drawable.ic_calendar_month,
                title = resources.getString(R.string.hera_2g_png_program_discount_card_title_contribution),
                discussion = resources.getString(R.string.hera_2g_png_program_discount_card_discussion_contribution),
                btnText = resources.getString(R.string.hera_2g_png_program_discount_card_submit_contribution),
                adapter = GGProgramDiscountAdapter(data.first.toMutableList(),data.second),
                selectedItem = { position -> viewModel.weekSelection(position) },
                btnSubmit = {viewModel.saveInfo()}
            )
        }

    }

    /**
     * isBonus defaults to true, which is the value the bonus branch of the show observer relies
     * on.
     */
    private fun showDatePicker(dayStart: LocalDate,dayEnd: LocalDate,weeks:List<WeekWithDaySelectionUiState>,isBonus:Boolean=true){
        val bottomSheetSpecialDay = HeraBottomSheetSpecialDaySelection.newInstance(
            HeraBottomSheetSpecialDaySelection.Config(selectedWeek = DateSelection(dayStart,dayEnd),
                weeks = weeks, isBonus = isBonus)
        )
        // The result listener is tied to the view lifecycle, and showNow adds the sheet right away
        // under the "DayBottomsheet" tag.
        bottomSheetSpecialDay.registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner,
            ) { _, action ->
            viewModel.updateFormattedWeeks(action.weeks.map { it })
        }.showNow(childFragmentManager,"DayBottomsheet")
    }
    /**
     * Called for each navigationToProgrammedDiscounts emission, passing its arguments to the
     * programmed-discounts screen.
     */
    private fun navigateToProgrammedDiscounts(
        navArgs: GGProgrammedDiscountsViewModel.NavArgs
    ) {
        findNavController().navigate(
            directions = GGProgramDiscountFragmentDirections
                .actionSpecialDayProgramDiscountsToSpecialDayProgrammedDiscounts(navArgs)
        )
    }

    /**
     * Called for each navigationToServiceError emission, opening the service error screen with the
     * given message arguments.
     */
    private fun navigateToServiceError(
        navArgs: MessageViewModel.NavArgs
    ) {
        findNavController().navigate(
            directions = GGProgramDiscountFragmentDirections
                .actionSpecialDayEditDiscountDetailToServiceError(navArgs)
        )
    }
}
