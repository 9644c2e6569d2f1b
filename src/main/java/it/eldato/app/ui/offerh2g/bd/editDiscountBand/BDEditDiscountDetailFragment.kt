package it.eldato.app.ui.offerh2g.bd.editDiscountBand

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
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
import it.eldato.app.databinding.FragmentBdEditDiscountBandBinding
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.uiState.BDEditDiscountDetailUiState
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
import it.eldato.app.uikit.R as UikitR

/**
 This fragment manages the editing of discount band details.

 It displays a calendar for selecting dates and a custom view for    selecting hours, handling transitions and content management    through a state machine logic. The selection of date and hour    triggers updates to the UI and application state.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BDEditDiscountDetailFragment :
    Hilt_BDEditDiscountDetailFragment(R.layout.fragment_bd_edit_discount_band), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    // whether the navigation bar is shown
    override val hasNavigationBar: Boolean = false

    // Shows the toolbar
    override val hasToolbar: Boolean = true

    // Enum defining the names of UI elements managed within this fragment
    private enum class UiElementsName {
        /**
         * Each key holds the view built for one step so that clear() can find it and remove it
         * later. The DAY step fills CalendarDaySelector and HourCompactSection, and the HOUR step
         * fills CalendarCompactSection and HourSelector.
         */
        CalendarCompactSection, CalendarDaySelector, HourCompactSection, HourSelector
    }

    // Binding object for accessing views in the fragment layout
    private val binding by viewBinding(FragmentBdEditDiscountBandBinding::bind)

    // ViewModel associated with this fragment
    private val viewModel: BDEditDiscountDetailViewModel by viewModels()

    // Mutable map to store UI elements dynamically
    private val uiElements: MutableMap<UiElementsName, View> = mutableMapOf()

    // LiveData to track the current selection state (DAY or HOUR)
    private val _selectionState = MutableLiveData<BDEditDiscountDetailUiState.SelectionState>()

    // Random key used for BottomSheet dialog result handling
    private val requestKeyBS = generateRandomAlphaNumeric(5)

    // Formatter for displaying dates in the format "16 dicembre 2024"
    val dateFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("it"))

    // Formatter for displaying dates in the format "EEEE d MMMM yyyy" (detailed with weekday)
    val dateFormatterInfoBox = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale("it"))

    /**
     * This registration runs in onCreate, which happens once for each fragment instance, so the
     * ViewModel is not added again each time the view hierarchy is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the ViewModel as an observer of the fragment's lifecycle
        lifecycle.addObserver(viewModel)
    }

    /**
     * Any DAY or HOUR state kept from a previous view would match the next emission, and
     * updateSelectionState would skip it. The new parentLayout would then stay empty, so the state
     * is cleared before anything else runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view hierarchy has no step built yet, so the next step emission must rebuild.
        _selectionState.value = null
        // The base setup runs after the reset, so every step emission seen by the new view starts
        // from a null state.
        super.onViewCreated(view, savedInstanceState)

        // Enables interception of back press events on this fragment
        enableInterceptOnBackPressed(true)
    }

    /**
     * This always returns true, so the default back handling never pops this screen. Leaving the
     * screen only happens through the popBackStack calls inside showBottomSheet.
     */
    override fun onBackPressed(): Boolean {

        // Show the custom bottomsheet banner anytime the user
        // goes back from the screen
        showBottomSheet()

        // Consume the event and do not propagate it forward
        return true
    }

    /**
     * The ViewModel streams drive the step machine here: contractDetail requests DAY, and
     * selectedDate requests HOUR. The other streams update or leave the current screen. Observing
     * with viewLifecycleOwner ties every observer to the current view, so none outlive it.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel) // binds the message indicator to the viewModel

        // Observe contract detail changes and update the selection state to DAY
        viewModel.contractDetail.observe(viewLifecycleOwner) {
            // Every contract detail emission asks for DAY. When the screen is already in DAY,
            // updateSelectionState ignores the request, so the calendar is not rebuilt. After the
            // view is recreated, LiveData replays the last value and this builds the first step
            // again.
            updateSelectionState(BDEditDiscountDetailUiState.SelectionState.DAY)
        }

        // Observe selected date changes and update the selection state to HOUR
        viewModel.selectedDate.observe(viewLifecycleOwner) {
            // The calendar's onClick calls emitSelectedDate, and that emission moves the screen to
            // HOUR. Picking another date while already in HOUR changes nothing on screen, because
            // the state is unchanged.
            updateSelectionState(BDEditDiscountDetailUiState.SelectionState.HOUR)
        }

        // Observe selected hour changes and update the HourSelector view
        viewModel.selectedHour.observe(viewLifecycleOwner) {
            // This relies on the HOUR step having stored a HourSelector under this key. The map
            // entry is not removed by clear(), so after a return to DAY it still points at the
            // detached selector.
            val hourSelector = uiElements[UiElementsName.HourSelector] as HourSelector
            hourSelector.updateSelectedHourBand(it)
        }

        // Observe navigation actions for returning to band discount details
        viewModel.navigateToBDDiscountDetail.observe(viewLifecycleOwner) {
            // A navigation emission from the ViewModel, presumably after saveInfo, unwinds the
            // stack back to the band discount detail screen.
            navigateToDiscountDetail()
        }

        // Like the selectedHour observer, this looks up the HourSelector stored by the HOUR step
        // and casts it.
        viewModel.hourSelectionEmpty.observe(viewLifecycleOwner) {
            (uiElements[UiElementsName.HourSelector] as HourSelector).hourSelectionEmpty()
        }

        // The NavArgs from the ViewModel are passed through unchanged to the error destination.
        viewModel.navigationToServiceError.observe(viewLifecycleOwner) {
            navigateToServiceError(it)
        }
    }

    /**
     * Only the views are taken out of parentLayout; the uiElements entries stay. Calling
     * removeView on a view that is not currently a child, such as one left from an earlier step,
     * leaves the layout unchanged. This lets one method empty the screen whichever step built it.
     */
    private fun clear() {
        binding.parentLayout.removeView(uiElements[UiElementsName.CalendarCompactSection])
        binding.parentLayout.removeView(uiElements[UiElementsName.HourSelector])
        binding.parentLayout.removeView(uiElements[UiElementsName.CalendarDaySelector])
        binding.parentLayout.removeView(uiElements[UiElementsName.HourCompactSection])
    }

    // Updates the UI based on the selected state (DAY or HOUR)
    private fun updateSelectionState(newState: BDEditDiscountDetailUiState.SelectionState) {

        // Skip the update when the state hasn't changed
        if (newState != _selectionState.value) {

            // The new state is recorded before clear() and the build, so the when below reads the
            // value just set.
            _selectionState.value = newState
            // The previous step's views are removed first, so the layout only ever holds the two
            // views of the current step.
            clear()

            // Both branches add exactly two views and store them in uiElements under that step's
            // keys.
            when (_selectionState.value) {
                BDEditDiscountDetailUiState.SelectionState.DAY -> {
                    // The calendar range is the current month through the next one. plusMonths
                    // clamps the day to the end of a shorter month, such as the 31st rolling into
                    // a 30-day month, so the next month is never skipped.
                    val date = LocalDate.now()
                    val nextYearMonth = YearMonth.from(date.plusMonths(1))
                    val firstAvailableYearMonth = YearMonth.now() // in this case, it is actual year and month
                    // nextYearMonth is already a YearMonth, so this yields the same month. The
                    // last selectable month is therefore the one after the current month.
                    val lastAvailableYearMonth = YearMonth.from(nextYearMonth)  // show only 1 month in advance
                    val currentYearMonth = YearMonth.now() // current year and month

                    // The date already chosen, if any, is handed to the calendar as its
                    // selections, so reopening DAY through the edit icon keeps the earlier choice.
                    val dateData = viewModel.getSelectedDateData()

                    // Only a false result from getIsBonus() selects the PNB contribution text; any
                    // other result selects the BD text. The same test picks the texts in the other
                    // builders below.
                    val calendarDaySelector = getCalendarDaySelector(
                        uiState = HeraCalendarWithDaySelectionUiState(
                            title = resources.getString(R.string.hera_2g_bd_edit_discount_calendar_title),
                            description =
                            if (viewModel.getIsBonus() == false) resources.getString(R.string.hera_2g_pnb_contribution_edit_discount_calendar_description)
                            else resources.getString(R.string.hera_2g_bd_edit_discount_calendar_description),
                            buttonText = resources.getString(R.string.hera_2g_bd_edit_discount_calendar_button_text),
                            monthStart = firstAvailableYearMonth,
                            monthEnd = lastAvailableYearMonth,
                            selectedMonth = currentYearMonth,
                            selections = dateData,
                            onClick = { date -> viewModel.emitSelectedDate(date) }
                        )
                    )

                    // This section has no right icon and no click handler. It only marks the hour
                    // step that follows, shown with a grey check.
                    val hourCompactSection = getHourCompactSection(
                        uiState = CompactSectionUiState(
                            title = resources.getString(R.string.hera_2g_bd_edit_discount_compact_section_hour_text),
                            leftIcon = R.drawable.ic_check_circle_gray
                        )
                    )

                    // Both views are stored so that clear() can remove them when the state
                    // changes.
                    uiElements[UiElementsName.CalendarDaySelector] = calendarDaySelector
                    uiElements[UiElementsName.HourCompactSection] = hourCompactSection

                    // The views are added in this order, so the calendar sits above the hour
                    // section in parentLayout.
                    binding.parentLayout.addView(calendarDaySelector)
                    binding.parentLayout.addView(hourCompactSection)
                }

                // The HOUR step has two forms. The creation form shows the current band and lets
                // the user go back to the calendar. The other form shows the band already chosen,
                // and its date section has no edit action.
                BDEditDiscountDetailUiState.SelectionState.HOUR -> {
                    // A null date is tolerated below: the compact section body then falls back to
                    // an empty string.
                    val dateData = viewModel.getSelectedDateData()
                    // isCreation() chooses between the two forms; both end by storing and adding a
                    // calendar compact section and an HourSelector.
                    if (viewModel.isCreation()) {
                        // The current band is taken from the first default config of a PNB or BD
                        // offer and joined as "start - end". With no default config, or any other
                        // offer type, it is an empty string.
                        val actualBand = viewModel.getContractDetailData().let { contract ->
                            when (contract) {
                                is OfferConfig.OfferConfigPNB -> {
                                    contract.defaultConfigs.firstOrNull()?.let {
                                        "${it.startHourBandDiscount} - ${it.endHourBandDiscount}"
                                    } ?: ""
                                }

                                is OfferConfig.OfferConfigBD -> {
                                    contract.defaultConfigs.firstOrNull()?.let {
                                        "${it.startHourBandDiscount} - ${it.endHourBandDiscount}"
                                    } ?: ""
                                }

                                else -> {
                                    ""
                                }
                            }
                        }

                        // In this form the right edit icon calls updateSelectionState(DAY). That
                        // differs from the current HOUR, so the calendar is rebuilt, while the
                        // chosen date stays in the ViewModel.
                        val calendarCompactSection = getCalendarCompactSection(
                            uiState = CompactSectionUiState(
                                title = resources.getString(R.string.hera_2g_bd_edit_discount_compact_section_calendar),
                                bodyText = dateData?.startDate?.format(dateFormatter) ?: "",
                                leftIcon = R.drawable.ic_check_circle_green,
                                rightIcon = R.drawable.ic_edit,
                                onRightIconClick = {
                                    updateSelectionState(BDEditDiscountDetailUiState.SelectionState.DAY)
                                }
                            )
                        )

                        // Outside the bonus case, the description is written inline with the
                        // current band. In the bonus case, the band is passed as a format
                        // argument. The info box is shown in this form only.
                        val hourSelector = getHourSelector(
                            uiState = HourSelectorUiState(
                                icon = R.drawable.ic_system_clock,
                                title = getString(R.string.hera_2g_bd_edit_discount_hour_selector_title),
                                description = if (viewModel.getIsBonus() == false) "La tua attuale fascia oraria con contributo: $actualBand "
                                else getString(R.string.hera_2g_bd_edit_discount_hour_selector_description, actualBand),
                                infoText = if (viewModel.getIsBonus() == false) HtmlCompat.fromHtml(
                                    getString(
                                        R.string.hera_2g_bd_edit_contribution_hour_selector_info_text,
                                        dateData?.startDate?.format(dateFormatterInfoBox).toString()
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                                else HtmlCompat.fromHtml(
                                    getString(
                                        R.string.hera_2g_bd_edit_discount_hour_selector_info_text,
                                        dateData?.startDate?.format(dateFormatterInfoBox).toString()
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ),
                                selectorText = getString(R.string.hera_2g_bd_edit_discount_hour_selector_select_band),
                                buttonText = getString(R.string.hera_2g_bd_edit_discount_hour_selector_button_text),
                                isEditable = true,
                                showInfoBox = true,
                                onClickSelector = { showHourPicker() },
                                onClickButton = { viewModel.saveInfo() }
                            )
                        )
                        // The same keys are overwritten on each HOUR build, so the map always
                        // points to the latest views.
                        uiElements[UiElementsName.CalendarCompactSection] = calendarCompactSection
                        uiElements[UiElementsName.HourSelector] = hourSelector

                        // The date summary is added above the hour selector, the same order the
                        // DAY step uses for its own views.
                        binding.parentLayout.addView(calendarCompactSection)
                        binding.parentLayout.addView(hourSelector)
                    } else {
                        // This is built from the hour band already stored in the ViewModel, so the
                        // description repeats the current choice.
                        val selectedHour = "${viewModel.getSelectedHourData()?.startHour} - ${viewModel.getSelectedHourData()?.endHour}"
                        // The pattern "d MMM yyyy" uses the short month name, unlike
                        // dateFormatter's full month name, to keep the description compact.
                        val descriptionDateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ITALIAN)

                        // Without a right icon or handler, this section gives no way back to the
                        // calendar in this form.
                        val calendarCompactSection = getCalendarCompactSection(
                            uiState = CompactSectionUiState(
                                title = resources.getString(R.string.hera_2g_bd_edit_discount_compact_section_calendar),
                                bodyText = dateData?.startDate?.format(dateFormatter) ?: "",
                                leftIcon = R.drawable.ic_check_circle_green
                            )
                        )

                        // Missing start or end values each fall back to "00" in the selector text.
                        // The info box is hidden here, although infoText is still built.
                        val hourSelector = getHourSelector(
                            uiState = HourSelectorUiState(
                                icon = R.drawable.ic_system_clock,
                                title = getString(R.string.hera_2g_bd_edit_discount_hour_selector_title),
                                description = getString(
                                    R.string.hera_2g_bd_edit_new_discount_hour_selector_description,
                                    dateData?.startDate?.format(descriptionDateFormatter) ?: "",
                                    selectedHour
                                ),
                                infoText = if (viewModel.getIsBonus() == false) HtmlCompat.fromHtml(
                                    "La nuova fascia oraria con contributo sarà attiva dal giorno " +
                                            "${dateData?.startDate?.format(dateFormatterInfoBox) ?: ""}" + ". Potrai modificarla fino a <b>15 minuti prima.</b>",
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                                else HtmlCompat.fromHtml(
                                    getString(
                                        R.string.hera_2g_bd_edit_discount_hour_selector_info_text,
                                        dateData?.startDate?.format(dateFormatterInfoBox).toString()
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                ),
                                selectorText = "${viewModel.getSelectedHourData()?.startHour ?: "00"} - ${
                                    viewModel.getSelectedHourData()?.endHour ?: "00"
                                }",
                                buttonText = getString(R.string.hera_2g_bd_edit_discount_hour_selector_button_text),
                                isEditable = true,
                                showInfoBox = false,
                                onClickSelector = { showHourPicker() },
                                onClickButton = { viewModel.saveInfo() }
                            )
                        )

                        // These entries replace any views stored by an earlier HOUR build.
                        uiElements[UiElementsName.CalendarCompactSection] = calendarCompactSection
                        uiElements[UiElementsName.HourSelector] = hourSelector

                        // The same order is used as in the creation form, so both forms lay out
                        // alike.
                        binding.parentLayout.addView(calendarCompactSection)
                        binding.parentLayout.addView(hourSelector)
                    }
                }

                // newState is not null and was just assigned, so this branch is not taken. It only
                // covers the nullable subject of the when.
                null -> {}
            }
        }
    }

    /**
     * Back navigation asks for confirmation only once a date or an hour has been chosen in the
     * ViewModel.
     */
    private fun showBottomSheet() {
        // If the user hasn't selected a date or an hour, navigate back without asking
        if (viewModel.getSelectedDateData() == null && viewModel.getSelectedHourData() == null) {
            // With nothing chosen, there is nothing to lose, so the screen pops straight away.
            findNavController().popBackStack()
        } else {
            // requestKeyBS is generated once for each fragment instance, so the result is
            // delivered to this screen's listener. registerForResult uses viewLifecycleOwner, so
            // the listener is tied to the current view.
            val modal = HeraBottomSheetDialogMessage.newInstance(
                config = HeraBottomSheetDialogMessage.Config(
                    title = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title),
                    message = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title),
                    firstActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label),
                    secondActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label),
                    requestKey = requestKeyBS
                )
            ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    // The first action only records the cancel event. The user stays on the screen
                    // and the current step is kept.
                    HeraBottomSheetDialogMessage.Action.FIRST -> {
                        viewModel.trackEventInterruptCancel()
                    }

                    // The second action records the confirmation and then leaves. The tracking
                    // call comes first, so the event is recorded before navigation.
                    HeraBottomSheetDialogMessage.Action.SECOND -> {
                        viewModel.trackEventInterruptConfirm()
                        findNavController().popBackStack()
                    }

                    else -> {}
                }
            }
            // showNow adds the sheet to childFragmentManager at once, under a fixed tag.
            modal.showNow(childFragmentManager, "BottomSheetEditDiscount")
        }
    }

    // Displays the hour picker BottomSheet
    private fun showHourPicker() {
        // Get the hourSizeBandDiscount from the OfferConfig
        val hourSizeBandDiscount = when (val contractDetailData = viewModel.getContractDetailData()) {
            is OfferConfig.OfferConfigBD -> contractDetailData.hourSizeBandDiscount
            is OfferConfig.OfferConfigPNB -> contractDetailData.hourSizeBandDiscount
            else -> 0 // Default value in case of unexpected type
        }
        // The picker opens at the start hour already chosen; with no choice yet, it starts from
        // midnight.
        val startHour = if (viewModel.getSelectedHourData() != null) viewModel.getSelectedHourData()!!.startHour
        else LocalTime.of(0, 0)

        // Show the BottomSheet only if a date is selected
        viewModel.getSelectedDateData()?.let { date ->
            val txtTitle = if (viewModel.getIsBonus() == false) getString(R.string.hera_2g_pnb_contribution_edit_discount_bottom_sheet_title)
            else
                getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_title)
            // The sheet is built only inside this let, so with no date chosen the click does
            // nothing.
            val startDate = date.startDate
            // LocalTime arithmetic wraps around midnight. A band of 3 hours gives 21:00, the
            // latest start that still ends by midnight; a size of 0 gives 00:00.
            val maxAvailableHour = LocalTime.of(0, 0).minusHours(hourSizeBandDiscount.toLong())
            val txtBtnConfirm = getString(R.string.hera_2g_bd_edit_discount_bottom_sheet_button_text)
            // The error text receives the same wrapped time as maxAvailableHour, so the message
            // matches the limit the picker enforces.
            val txtError = HtmlCompat.fromHtml(
                getString(
                    R.string.hera_2g_bd_edit_discount_bottom_sheet_error_message,
                    LocalTime.of(0, 0).minusHours(hourSizeBandDiscount.toLong())
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // The band size is passed as hoursAmount, and canBePastHour is false, so the
            // configured day and start hour bound what the picker offers.
            val modal = HeraBottomSheetHourChoose.newInstance(
                config = HeraBottomSheetHourChoose.Config(
                    title = txtTitle,
                    buttonText = txtBtnConfirm,
                    startHour = startHour!!,
                    errorText = txtError,
                    selectedDay = startDate,
                    maxSelectableHour = maxAvailableHour,
                    hoursAmount = hourSizeBandDiscount,
                    canBePastHour = false
                )
            ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, item ->
                // Handle the selection result
                viewModel.emitSelectedHour(item)
            }

            // The picked band goes to emitSelectedHour, and the selectedHour observer then updates
            // the HourSelector on screen.
            modal.showNow(childFragmentManager, "HourBottomsheet")
        }
    }

    // Creates a `CompactSection` view for the calendar-like interaction
    private fun getCalendarCompactSection(uiState: CompactSectionUiState): View {
        // Each factory builds its view from requireContext(), so it may only run while the
        // fragment is attached.
        return CompactSection(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The top margin separates this section from the view added above it.
                topMargin = resources.getDimensionPixelSize(UikitR.dimen.spacing_6)
            }

            setUiState(uiState)

        }
    }

    // Creates a `CompactSection` view for the hour-like interaction
    private fun getHourCompactSection(uiState: CompactSectionUiState): View {
        // This builds the same kind of view, with the same layout, as getCalendarCompactSection;
        // only the state passed in differs.
        return CompactSection(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The same spacing is used as for the calendar section, so the stacked sections
                // stay evenly spaced.
                topMargin = resources.getDimensionPixelSize(UikitR.dimen.spacing_6)
            }
            setUiState(uiState)

        }
    }


    // Creates a calendar view for day selection
    private fun getCalendarDaySelector(
        uiState: HeraCalendarWithDaySelectionUiState,
    ): View {
        // The calendar gets no top margin because it is always the first view in the DAY step.
        return HeraCalendarWithDaySelection(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // The state carries the month range, the earlier selection and the onClick handler
            // that starts the move to HOUR.
            setUiState(uiState)
        }
    }

    // Creates a view for hour selection
    private fun getHourSelector(uiState: HourSelectorUiState): View {
        // The selector's click handlers open the hour picker and call saveInfo, so this view holds
        // both actions of the HOUR step.
        return HourSelector(context = requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The margin keeps the selector apart from the date summary added just before it.
                topMargin = resources.getDimensionPixelSize(UikitR.dimen.spacing_6)
            }

            setUiState(uiState)
        }
    }

    // Navigates back to the band discount detail fragment
    private fun navigateToDiscountDetail() {
        // Passing false keeps bandDiscountDetail itself and pops every screen above it. If that
        // destination is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.bandDiscountDetail, false)
    }

    // Navigates to the service error fragment with arguments
    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        // The generated directions class carries navArgs as the argument of the action to the
        // service error screen.
        findNavController().navigate(
            BDEditDiscountDetailFragmentDirections.actionBandDiscountEditDiscountDetailToServiceErrorBD(
                navArgs
            )
        )
    }
}
