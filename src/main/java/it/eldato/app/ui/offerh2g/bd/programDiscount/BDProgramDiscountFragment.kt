/*
 * Runs a two-step flow: the user picks a day from a calendar covering this month and the next,
 * then picks an hour band for that day, and the view model saves the result. The step views are
 * not in the layout file; updateSelectionState removes the current step's views from parentLayout
 * and adds new ones, keeping each in uiElements under its slot name. View model LiveData drives
 * the steps: contract detail shows the day step, a date emission moves to the hour step, and hour
 * emissions update the hour selector. _selectionState records the step that is built, so a
 * repeated request for the same step is ignored. Back presses ask for confirmation once a date or
 * hour has been chosen.
 */
package it.eldato.app.ui.offerh2g.bd.programDiscount

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.utils.strings.generateRandomAlphaNumeric

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gBdProgramDiscountBinding
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.uiState.BDEditDiscountDetailUiState
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.uiState.BDEditDiscountDetailUiState.SelectionState
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetHourChoose
import it.eldato.app.uikit.components.calendar.HeraCalendarWithDaySelection
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarWithDaySelectionUiState
import it.eldato.app.uikit.components.compactSection.CompactSection
import it.eldato.app.uikit.components.compactSection.CompactSectionUiState
import it.eldato.app.uikit.components.hourSelector.HourSelector
import it.eldato.app.uikit.components.hourSelector.uiState.HourSelectorUiState

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Hilt-injected screen that hides the navigation bar and shows a toolbar, and takes over the back
 * button to guard unsaved choices.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BDProgramDiscountFragment :
    Hilt_BDProgramDiscountFragment(R.layout.fragment_hera_2g_bd_program_discount),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * Only parentLayout is used from the binding; it is the container that every step view is
     * added to and removed from.
     */
    private val binding: FragmentHera2gBdProgramDiscountBinding by viewBinding(
        FragmentHera2gBdProgramDiscountBinding::bind
    )

    private val viewModel by viewModels<BDProgramDiscountViewModel>()

    /**
     * Generated once per fragment instance and passed as the request key of the back confirmation
     * sheet.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(STRING_LENGTH)

    /**
     * Holds the view last built for each slot. Entries are overwritten but never removed, so after
     * clear() the map can still point at detached views. The hour observers cast the HourSelector
     * entry, so they rely on the hour step having been built at least once.
     */
    private val uiElements: MutableMap<UiElementsName, View> = mutableMapOf()

    /**
     * The step currently on screen, or null when nothing is built yet; only updateSelectionState
     * and onViewCreated write it.
     */
    private val _selectionState = MutableLiveData<BDEditDiscountDetailUiState.SelectionState>()

    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    /**
     * Italian day, month name and year, used as the body text of the collapsed date section in the
     * hour step.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("it"))
    /**
     * Same as formatter with the weekday name in front; it fills the info box text of the hour
     * selector.
     */
    val dateFormatterInfoBox: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale("it"))

    /**
     * Registering in onCreate rather than per view means the view model observes the fragment's
     * lifecycle once per instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view hierarchy has no step built yet, so the next step emission must rebuild.
        _selectionState.value = null
        super.onViewCreated(view, savedInstanceState)
        enableInterceptOnBackPressed(true)
    }

    /**
     * Always consumes the back press; showBottomSheet decides whether the screen is actually left.
     */
    override fun onBackPressed(): Boolean {
        showBottomSheet()
        return true
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so they are dropped with the view and attached
     * again for a new one.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        with(viewModel) {
            // Any contract detail emission asks for the day step. While already on the day step
            // nothing is rebuilt, but an emission during the hour step sends the user back to the
            // calendar.
            contractDetail.observe(viewLifecycleOwner) {
                updateSelectionState(SelectionState.DAY)
            }
            // The emitted value is not used here; the hour step reads selectedDate back from the
            // view model while it builds.
            selectedDate.observe(viewLifecycleOwner) {
                updateSelectionState(SelectionState.HOUR)
            }
            // Updates the selector already on screen rather than rebuilding the step.
            selectedHour.observe(viewLifecycleOwner) { hour ->
                (uiElements[UiElementsName.HourSelector] as HourSelector)
                    .updateSelectedHourBand(hour)
            }
            // Emitted by the view model, presumably after saveInfo succeeds; this screen then
            // returns to the discount detail.
            navigateToBDDiscountDetail.observe(viewLifecycleOwner) {
                navigateToDiscountDetail()
            }
            hourSelectionEmpty.observe(viewLifecycleOwner) {
                (uiElements[UiElementsName.HourSelector] as HourSelector)
                    .hourSelectionEmpty()
            }
            navigationToServiceError.observe(viewLifecycleOwner) {
                navigateToServiceError(it)
            }
        }
    }

    /**
     * Leaves at once when neither a date nor an hour is selected. Otherwise it shows a
     * confirmation sheet and pops only on its second action; any other action keeps the user here.
     */
    private fun showBottomSheet() {
        if (viewModel.getSelectedHourData() != null || viewModel.getSelectedDateData() != null) {
            HeraBottomSheetDialogMessage.newInstance(
                config = HeraBottomSheetDialogMessage.Config(
                    title = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title),
                    message = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title),
                    firstActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label),
                    secondActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label),
                    requestKey = requestKeyBS
                )
            ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.SECOND -> findNavController().popBackStack()
                    else -> Unit
                }
            }.showNow(childFragmentManager, EDIT_DISCOUNT_BOTTOM_SHEET_TAG)
        } else {
            findNavController().popBackStack()
        }

    }

    /**
     * Detaches the views of both steps. Unfilled slots give null, and removing a view that is not
     * a child of the layout has no effect, so this can run before any step exists.
     */
    private fun clear() {
        binding.parentLayout.removeView(uiElements[UiElementsName.CalendarCompactSection])
        binding.parentLayout.removeView(uiElements[UiElementsName.HourSelector])
        binding.parentLayout.removeView(uiElements[UiElementsName.CalendarDaySelector])
        binding.parentLayout.removeView(uiElements[UiElementsName.HourCompactSection])
    }

    /**
     * Rebuilds only on a real change of step; clearing first keeps the views of the two steps from
     * being stacked in the container.
     */
    private fun updateSelectionState(newState: SelectionState) {
        if (newState != _selectionState.value) {
            _selectionState.value = newState
            clear()
            when (_selectionState.value) {
                SelectionState.DAY -> {
                    // The calendar spans the current month to the next one; in December
                    // plusMonths(1) rolls over to January of the following year.
                    val nextMonth = YearMonth.from(LocalDate.now()).plusMonths(1)
                    // Band length in hours, taken from either config type; a null or other config
                    // gives 0.
                    val numberOfHour = when (val contractDetail = viewModel.contractDetail.value) {
                        is OfferConfig.OfferConfigBD -> {
                            contractDetail.hourSizeBandDiscount
                        }
                        is OfferConfig.OfferConfigPNB -> {
                            contractDetail.hourSizeBandDiscount
                        }
                        else -> 0
                    }
                    val uiStateCalendar = HeraCalendarWithDaySelectionUiState(
                        title = resources.getString(R.string.hera_2g_bd_program_discount_title),
                        description = if(viewModel.getIsBonus() == false){
                            resources
                                .getString(
                                R.string.hera_2g_pnb_contribution_program_discount_description)
                        } else
                            resources
                                .getString(
                                    R.string.hera_2g_bd_program_discount_description,
                                    numberOfHour.toString()
                                ),
                        buttonText = resources
                            .getString(R.string.hera_2g_bd_program_discount_button),
                        monthStart = YearMonth.now(),
                        monthEnd = YearMonth.from(nextMonth),
                        selectedMonth = YearMonth.now(),
                        selections = viewModel.selectedDate.value,
                        onClick = {
                            viewModel.emitSelectedDate(it)
                        }
                    )

                    val hourSectionTitle = if(viewModel.getIsBonus() == false)
                        "Scegli fascia oraria con contributo"
                    else
                        resources.getString(
                        R.string.hera_2g_bd_program_discount_compact_section_hour_text
                    )
                    // Collapsed placeholder for the hour step, with a gray check and no click
                    // action, shown below the calendar.
                    val uiStateHour = CompactSectionUiState(
                        title = hourSectionTitle,
                        leftIcon = R.drawable.ic_check_circle_gray
                    )

                    val calendarDaySelector = getCalendarDaySelector(uiStateCalendar)
                    val hourCompactSection = getHourCompactSection(uiStateHour)

                    uiElements[UiElementsName.CalendarDaySelector] = calendarDaySelector
                    uiElements[UiElementsName.HourCompactSection] = hourCompactSection

                    // Order of addView sets the vertical order: calendar first, hour section under
                    // it.
                    binding.parentLayout.addView(calendarDaySelector)
                    binding.parentLayout.addView(hourCompactSection)
                }
                SelectionState.HOUR -> {
                    val selectedDate = viewModel.selectedDate.value
                    val contractDetail = viewModel.contractDetail.value

                    // Start and end come from the first default config only; a missing config, a
                    // null list or an empty list gives the pair (null, null).
                    val (startHour, endHour) = when {
                        contractDetail is OfferConfig.OfferConfigBD -> {
                            contractDetail.defaultConfigs?.firstOrNull()?.let {
                                it.startHourBandDiscount to it.endHourBandDiscount
                            }
                        }

                        contractDetail is OfferConfig.OfferConfigPNB -> {
                            contractDetail.defaultConfigs?.firstOrNull()?.let {
                                it.startHourBandDiscount to it.endHourBandDiscount
                            }
                        }

                        else -> null
                    } ?: (null to null)

                    // Both ends are needed. For example, start 10 and end 14 give "10 - 14"; if
                    // either is missing the description gets an empty string.
                    val descriptionExpanded = if (startHour != null && endHour != null) {
                        "$startHour - $endHour"
                    } else {
                        ""
                    }

                    // Collapsed date section with a green check. Its edit icon returns to the day
                    // step, which rebuilds the calendar with the chosen date still selected.
                    val uiStateCalendar = CompactSectionUiState(
                        title = resources.getString(R.string.hera_2g_bd_program_discount_compact_section_calendar),
                        bodyText = selectedDate?.startDate?.format(formatter).orEmpty(),
                        leftIcon = R.drawable.ic_check_circle_green,
                        rightIcon = R.drawable.ic_edit,
                        onRightIconClick = { updateSelectionState(SelectionState.DAY) },
                    )

                    // Title, description and info text all switch on getIsBonus() == false, just
                    // as in the day step.
                    val hourSelectorUiState = HourSelectorUiState(
                        icon = R.drawable.ic_system_clock,
                        title = if(viewModel.getIsBonus() == false){
                            getString(R.string.hera_2g_pnb_contribution_edit_discount_hour_selector_title)
                        } else {
                            getString(R.string.hera_2g_bd_edit_discount_hour_selector_title)
                        },
                        description = if(viewModel.getIsBonus() == false){
                            getString(
                                R.string.hera_2g_bd_program_discount_hour_selector_description_with_contribution,
                                descriptionExpanded
                            )
                        } else {
                            getString(
                                R.string.hera_2g_bd_program_discount_hour_selector_description,
                                descriptionExpanded
                            )
                        },
                        infoText = if(viewModel.getIsBonus() == false){
                            HtmlCompat.fromHtml(
                                getString(
                                    R.string.hera_2g_bd_program_contribution_hour_selector_info_text,
                                    "${selectedDate?.startDate?.format(dateFormatterInfoBox)}"
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            HtmlCompat.fromHtml(
                                getString(
                                    R.string.hera_2g_bd_program_discount_hour_selector_info_text,
                                    "${selectedDate?.startDate?.format(dateFormatterInfoBox)}"
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        },
                        selectorText = getString(R.string.hera_2g_bd_edit_discount_hour_selector_select_band),
                        buttonText = getString(R.string.hera_2g_bd_program_discount_toolbar_title),
                        isEditable = true,
                        showInfoBox = true,
                        onClickSelector = { showHourPicker() },
                        onClickButton = { viewModel.saveInfo() }
                    )

                    val hourSelector = getHourSelector(hourSelectorUiState)

                    // The date section is added before the hour selector, so it sits on top.
                    uiElements[UiElementsName.CalendarCompactSection] = getCalendarCompactSection(
                        uiStateCalendar
                    )
                    uiElements[UiElementsName.HourSelector] = hourSelector

                    binding.parentLayout
                        .addView(uiElements[UiElementsName.CalendarCompactSection])

                    binding.parentLayout
                        .addView(uiElements[UiElementsName.HourSelector])
                }
                null -> {}
            }
        }
    }

    /**
     * Opens the hour chooser for the selected day and does nothing when no date is set. The chosen
     * hour goes to emitSelectedHour, which comes back through the selectedHour observer.
     */
    private fun showHourPicker() {
        // Same band length rule as the day step: 0 when the config is neither type.
        val numberOfHour = when (val contractDetail = viewModel.contractDetail.value) {
            is OfferConfig.OfferConfigBD -> {
                contractDetail.hourSizeBandDiscount
            }
            is OfferConfig.OfferConfigPNB -> {
                contractDetail.hourSizeBandDiscount
            }
            else -> 0
        }
        val dateData = viewModel.selectedDate.value

        if (dateData != null) {
            HeraBottomSheetHourChoose.newInstance(
                HeraBottomSheetHourChoose.Config(
                    title = getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_title),
                    buttonText = getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_button_text),
                    errorText = HtmlCompat.fromHtml(
                        getString(
                            R.string.hera_2g_bd_edit_discount_bottom_sheet_error_message,
                            LocalTime.of(0, 0).minusHours(numberOfHour.toLong())
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    selectedDay = dateData.startDate,
                    maxSelectableHour = LocalTime.of(0, 0).minusHours(numberOfHour.toLong()),
                    hoursAmount = numberOfHour,
                    canBePastHour = false
                )
            ).registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, selectedHour ->
                viewModel.emitSelectedHour(selectedHour)
            }.showNow(childFragmentManager, HOUR_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Full-width section with a top margin that spaces it from the view above.
     */
    private fun getCalendarCompactSection(uiState: CompactSectionUiState) =
        CompactSection(requireContext()).apply {
            layoutParams = (
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ).apply {
                topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_6)
            }
            setUiState(uiState)
        }

    /**
     * Built the same way as the calendar section; it is kept as its own builder for the hour
     * placeholder.
     */
    private fun getHourCompactSection(uiState: CompactSectionUiState) =
        CompactSection(requireContext()).apply {
            layoutParams = (
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ).apply {
                topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_6)
            }
            setUiState(uiState)
        }

    /**
     * No top margin because the calendar is the first view of the day step.
     */
    private fun getCalendarDaySelector(uiState: HeraCalendarWithDaySelectionUiState) =
        HeraCalendarWithDaySelection(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setUiState(uiState)
        }

    /**
     * Full-width hour selector with the same top margin as the sections.
     */
    private fun getHourSelector(uiState: HourSelectorUiState) =
        HourSelector(requireContext()).apply {
            layoutParams = (
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                ).apply {
                topMargin = resources.getDimensionPixelSize(it.eldato.app.uikit.R.dimen.spacing_6)
            }
            setUiState(uiState)
        }

    /**
     * Pops back to the discount detail destination and keeps it on the stack, since inclusive is
     * false.
     */
    private fun navigateToDiscountDetail() {
        findNavController().popBackStack(R.id.bandDiscountDetail, false)
    }

    /**
     * Hands the view model's error arguments to the service error screen.
     */
    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        findNavController().navigate(
            BDProgramDiscountFragmentDirections.actionProgramDiscountFragmentToServiceErrorBD(
                navArgs
            )
        )
    }

    private companion object {
        /**
         * Length of the random request key.
         */
        const val STRING_LENGTH = 5
        /**
         * The tags name the sheets in childFragmentManager.
         */
        const val EDIT_DISCOUNT_BOTTOM_SHEET_TAG = "BottomSheetEditDiscount"
        const val HOUR_BOTTOM_SHEET_TAG = "HourBottomsheet"
    }

    /**
     * Slot names used as keys in uiElements; each step fills two of them.
     */
    private enum class UiElementsName {
        CalendarCompactSection, CalendarDaySelector, HourCompactSection, HourSelector
    }
}
