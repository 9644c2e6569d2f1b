/*
 * Shows and edits the weekly special day of a discount offer. A dropdown of seven Italian weekday
 * names sends the chosen day to the view model as a number from 1 to 7. The view model's
 * contractData emissions then drive the screen: each one carries an offer kind, a day number and
 * an optional flag. The observer marks that day selected, shows its name and calls canChangeDay,
 * which compares the current time with a cutoff before the chosen date to decide whether saving is
 * still offered. Back presses are intercepted: when viewModel.isModifiedDay() is true a bottom
 * sheet asks to continue or discard, otherwise the screen pops. Saving goes through
 * viewModel.saveInfo, and the view model's navigation events lead to an error screen or back to
 * specialDayDetail.
 */
package it.eldato.app.ui.offerh2g.gg.editSpecialDay

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import com.ey.utils.strings.capitalizeOnlyFirstWord
import com.ey.utils.strings.generateRandomAlphaNumeric
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gGgEditDiscountDetailBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.model.DayItem
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.textinput.Hera2GTextInputDropDown
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.textinput.adapter.Hera2GDayTitleAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import it.eldato.app.uikit.R as UikitR

@AndroidEntryPoint(HeraBaseFragment::class)
class GGEditDiscountDetailFragment :
    Hilt_GGEditDiscountDetailFragment(R.layout.fragment_hera_2g_gg_edit_discount_detail), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasNavigationBar = false
    override val hasToolbar = true

    /**
     * List position i stands for day number i + 1 in both directions: the dropdown listener sends
     * indexOf + 1 and the observer reads days[n - 1], so reordering this list changes which day
     * gets saved. The same list instance is handed to the dropdown adapter, so the selected flags
     * set in the observer are the ones the adapter holds.
     */
    private val days = listOf(
        DayItem("Lunedì", false),
        DayItem("Martedì", false),
        DayItem("Mercoledì", false),
        DayItem("Giovedì", false),
        DayItem("Venerdì", false),
        DayItem("Sabato", false),
        DayItem("Domenica", false)
    )

    /**
     * Gives the full weekday, day, full month name and year in Italian; it is used only for the
     * info message, where the result is lowercased.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ITALIAN)

    private val binding: FragmentHera2gGgEditDiscountDetailBinding by viewBinding(FragmentHera2gGgEditDiscountDetailBinding::bind)
    private val viewModel: GGEditDiscountDetailViewModel by viewModels()
    /**
     * A new random key is made for each fragment instance and used as the bottom sheet's request
     * key.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as a lifecycle observer of this fragment, so it receives
        // the fragment's lifecycle events from creation on.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return to this screen, so the data is reloaded
        // each time the view is rebuilt.
        viewModel.refreshData()
        // The next-week labels start hidden; canChangeDay shows them only when a next-week date
        // exists and the cutoff has not passed.
        binding.ggEditNextWeekDate.visibility = View.GONE
        binding.ggEditNextWeekDateSub.visibility = View.GONE

        // Back presses are routed to onBackPressed below. If a bottom sheet with the
        // "BottomSheetEditDiscount" tag is still attached after the view is recreated, its result
        // callback is registered again, so a choice made after recreation still reaches
        // onBottomSheetAction.
        enableInterceptOnBackPressed(true)

        (childFragmentManager.findFragmentByTag("BottomSheetEditDiscount") as? HeraBottomSheetDialogMessage)
            ?.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                onBottomSheetAction(action)
            }

        // Maps the picked item back to its list position, for example "Mercoledì" at index 2 is
        // sent as day 3.
        binding.dayDropdownFilter.onItemSelectedListener = Hera2GTextInputDropDown.OnItemSelected { item: Any ->
            viewModel.setSelectedDay(days.indexOf(item as DayItem) + 1)
        }

        initialSetup()

        // The result of saving comes back through the navigation observers in onAttachObservers,
        // not here.
        binding.saveButton.setOnClickListener {
            viewModel.saveInfo()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)

        // The day number in the second slot must be 1 to 7, otherwise days[it.second - 1] throws.
        viewModel.contractData.observe(viewLifecycleOwner) {
            when (it.first) {
                IDBRIM.GG -> {
                    // Clearing every flag first keeps exactly one day selected.
                    days.forEach { it.selected = false }
                    days[it.second - 1].selected = true
                    binding.dayDropdownFilter.text = days[it.second - 1].day
                    val specialDayChanged = viewModel.isSpecialDayChanged(it.second)
                    // The new special day date is shown only when the emitted day differs
                    // according to isSpecialDayChanged and the view model also reports a modified
                    // day; in every other case the current date is used.
                    canChangeDay(
                        if (specialDayChanged && viewModel.isModifiedDay()) {
                            viewModel.newSpecialDayDate
                        } else {
                            viewModel.currentSpecialDayDate
                        },
                        specialDayChanged,
                        viewModel.isSpecialDayInNextWeek,
                        viewModel.newDefaultDayInNextWeek()
                    )
                }
                // A null third value leaves the screen untouched. True follows the same path as
                // GG, and false switches the texts to the contribution variant and calls
                // canChangeDay with isBonus false.
                IDBRIM.PNG -> {
                    if (it.third != null) {
                        if (it.third == true) {
                            days.forEach { it.selected = false }
                            days[it.second - 1].selected = true
                            binding.dayDropdownFilter.text = days[it.second - 1].day
                            // Prints the whole day list, with its selected flags, to standard
                            // output.
                            System.out.println(days)
                            val specialDayChanged = viewModel.isSpecialDayChanged(it.second)
                            canChangeDay(
                                if (specialDayChanged && viewModel.isModifiedDay()) {
                                    viewModel.newSpecialDayDate
                                } else {
                                    viewModel.currentSpecialDayDate
                                },
                                specialDayChanged,
                                viewModel.isSpecialDayInNextWeek,
                                viewModel.newDefaultDayInNextWeek()
                            )
                        } else {
                            // Only the false branch changes the toolbar title, card texts and
                            // button label, and this code never sets them back.
                            updateToolbarLayout {
                                copy(
                                    title = "Cambia giorno",
                                )
                            }
                            binding.ggEditCardTitle.text = resources.getString(R.string.hera_2g_png_edit_discount_detail_title_contribution)
                            binding.ggEditCardDiscussion.text = resources.getString(R.string.hera_2g_png_edit_discount_detail_discussion_contribution)
                            binding.saveButton.text = "Salva giorno"
                            days.forEach { it.selected = false }
                            days[it.second - 1].selected = true
                            binding.dayDropdownFilter.text = days[it.second - 1].day
                            System.out.println(days)
                            val specialDayChanged = viewModel.isSpecialDayChanged(it.second)
                            canChangeDay(
                                if (specialDayChanged && viewModel.isModifiedDay()) {
                                    viewModel.newSpecialDayDate
                                } else {
                                    viewModel.currentSpecialDayDate
                                },
                                specialDayChanged,
                                viewModel.isSpecialDayInNextWeek,
                                viewModel.newDefaultDayInNextWeek(),
                                false
                            )
                        }
                    }
                }
                else -> {}
            }
        }

        // Service failures reported by the view model open the error screen with the arguments it
        // supplies.
        viewModel.navigationToServiceError.observe(viewLifecycleOwner, Observer {
            navigateToServiceError(it)
        })
        // The emitted value is ignored; any emission leads back to the detail screen.
        viewModel.navigateToGGDiscountDetail.observe(viewLifecycleOwner, Observer {
            navigateToDiscountDetail()
        })
    }

    /**
     * Chooses between the editable state (save button, info style, message naming newDay) and the
     * locked state (no save button, warning style, error text, dropdown disabled). isBonus only
     * selects which string resources are used.
     */
    private fun canChangeDay(newDay: LocalDate, isDayChanged: Boolean, isSpecialDayInNextWeek: Boolean, specialDayInNextWeek: LocalDate?, isBonus: Boolean = true) {
        // The cutoff moves one week later when the special day falls in next week. For a Thursday
        // newDay, the cutoff is Wednesday at 23:45 of the same week, or of the following week when
        // the flag is set.
        val updateNextWeekDate = if (isSpecialDayInNextWeek) newDay.plusWeeks(1) else newDay
        // Midnight of the target date minus 15 minutes, so the cutoff is 23:45 on the day before.
        val targetLocalDateTime = LocalDateTime.of(updateNextWeekDate, LocalTime.of(0, 0)).minusMinutes(15)
        // Short month form, used only in the next-week label.
        val formatterDate: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ITALIAN)
        if (isBonus) {
            // LocalDateTime.now() reads the device's default time zone, so the cutoff is checked
            // in device local time.
            if (LocalDateTime.now().isBefore(targetLocalDateTime)) {
                specialDayInNextWeek?.let {
                    binding.ggEditNextWeekDate.visibility = View.VISIBLE
                    binding.ggEditNextWeekDateSub.visibility = View.VISIBLE

                    binding.ggEditNextWeekDate.text = "Giorno speciale attivo dal ${it.format(formatterDate)}:"
                    binding.ggEditNextWeekDateSub.text = it.dayOfWeek.getDisplayName(
                        TextStyle.FULL,
                        Locale.ITALIAN
                    ).capitalizeOnlyFirstWord()
                }
                binding.saveButton.visibility = View.VISIBLE
                binding.infoIcon.setImageResource(UikitR.drawable.ic_alert_info)
                binding.infoTextBox.setBackgroundResource(UikitR.drawable.bg_card_info)
                // fromHtml is needed because the string resource holds markup, and the formatted
                // date is inserted into it in lowercase.
                binding.infoText.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.hera_2g_gg_edit_discount_detail_new_special_day,
                        newDay.format(formatter).lowercase()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.saveButton.visibility = View.GONE
                binding.infoIcon.setImageResource(UikitR.drawable.ic_alert_warning)
                binding.infoTextBox.setBackgroundResource(UikitR.drawable.bg_card_warning)
                binding.infoText.text = getString(R.string.hera_2g_gg_edit_discount_detail_error)
                // This code never enables the dropdown again, so it stays disabled for the life of
                // the view.
                binding.dayDropdownFilter.inputDisabled = true
            }
        } else {
            if (LocalDateTime.now().isBefore(targetLocalDateTime)) {
                specialDayInNextWeek?.let {
                    binding.ggEditNextWeekDate.visibility = View.VISIBLE
                    binding.ggEditNextWeekDateSub.visibility = View.VISIBLE

                    binding.ggEditNextWeekDate.text = "Giorno speciale attivo dal ${it.format(formatterDate)}:"
                    binding.ggEditNextWeekDateSub.text = it.dayOfWeek.getDisplayName(
                        TextStyle.FULL,
                        Locale.ITALIAN
                    ).capitalizeOnlyFirstWord()
                }
                binding.saveButton.visibility = View.VISIBLE
                binding.infoIcon.setImageResource(UikitR.drawable.ic_alert_info)
                binding.infoTextBox.setBackgroundResource(UikitR.drawable.bg_card_info)
                binding.infoText.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.hera_2g_gg_edit_discount_detail_new_special_day_contribution,
                        newDay.format(formatter).lowercase()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                binding.saveButton.visibility = View.GONE
                binding.infoIcon.setImageResource(UikitR.drawable.ic_alert_warning)
                binding.infoTextBox.setBackgroundResource(UikitR.drawable.bg_card_warning)
                binding.infoText.text = getString(R.string.hera_2g_gg_edit_discount_detail_error_contribution)
                binding.dayDropdownFilter.inputDisabled = true
            }
        }
    }

    /**
     * The adapter receives the shared days list, so changes to the selected flags made in the
     * observer apply to the same items the adapter holds.
     */
    private fun initialSetup() {
        with(binding.dayDropdownFilter) {
            setLayout()
            hint = "Ogni"
            setAdapter(Hera2GDayTitleAdapter(requireContext(), days))
        }
    }

    /**
     * Returning true consumes the back event, so leaving the screen depends only on
     * showBottomSheet and onBottomSheetAction.
     */
    override fun onBackPressed(): Boolean {
        showBottomSheet()
        return true // flag true: intercetto e blocco l'evento
    }

    /**
     * showNow attaches the sheet at once under the tag that onViewCreated looks up, which lets its
     * callback be reattached after recreation.
     */
    private fun showBottomSheet() {
        if (viewModel.isModifiedDay()) {
            HeraBottomSheetDialogMessage
                .newInstance(
                    HeraBottomSheetDialogMessage.Config(
                        title = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title),
                        message = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title),
                        firstActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label),
                        secondActionLabel = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label),
                        requestKey = requestKeyBS
                    )
                )
                .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                    onBottomSheetAction(action)
                }
                .showNow(childFragmentManager, "BottomSheetEditDiscount")
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * FIRST only records that the user keeps editing and stays on the screen. SECOND records the
     * cancel and pops back. Null or any other action does nothing.
     */
    private fun onBottomSheetAction(action: HeraBottomSheetDialogMessage.Action?) {
        when (action) {
            HeraBottomSheetDialogMessage.Action.FIRST -> {
                viewModel.trackContinueChange()
            }

            HeraBottomSheetDialogMessage.Action.SECOND -> {
                viewModel.trackCancelChange()
                findNavController().popBackStack()
            }

            else -> {}
        }
    }

    /**
     * Forwards the view model's navigation arguments unchanged to the error destination.
     */
    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        findNavController().navigate(
            GGEditDiscountDetailFragmentDirections.actionSpecialDayEditDiscountDetailToServiceError(navArgs)
        )
    }

    /**
     * Pops every destination above specialDayDetail and keeps specialDayDetail itself, because
     * inclusive is false.
     */
    private fun navigateToDiscountDetail() {
        findNavController().popBackStack(R.id.specialDayDetail, false)
    }
}
