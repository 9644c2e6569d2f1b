/*
 * Shows a user's programmed weeks, each with a special day, rendering the week that starts on the
 * current week's start as a separate card above a list of the remaining weeks. The fragment is
 * driven by view-model LiveData: onCreate registers the view model as a lifecycle observer,
 * onViewCreated asks for a refresh, and onAttachObservers binds each stream to view updates,
 * bottom sheets or navigation. Texts and sheet options depend on the second component of
 * currentContractType, and nothing contract-specific is drawn while that is null. Deleting all
 * weeks, editing one week and leaving with changes all go through bottom sheets whose results call
 * back into the view model.
 */
package it.eldato.app.ui.offerh2g.gg.programmedDiscounts

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import com.ey.utils.datetime.toStartOfWeek
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gProgrammedDiscountsBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.offerh2g.gg.programmedDiscounts.adapter.ProgrammedDiscountsAdapter
import it.eldato.app.ui.supplies.detail.h2g.utils.TitleGenerator
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetSpecialDaySelection
import it.eldato.app.uikit.components.calendar.uiState.WeekWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Has the toolbar but no navigation bar, as set by the two delegate flags below.
 */
class GGProgrammedDiscountsFragment :
    HeraBaseFragment(R.layout.fragment_hera_2g_programmed_discounts),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val viewModel by viewModels<GGProgrammedDiscountsViewModel>()
    private val binding by viewBinding(FragmentHera2gProgrammedDiscountsBinding::bind)
    /**
     * Generated once per fragment instance and shared by the delete-all, delete-all-alternate and
     * leave-confirmation message sheets. A recreated fragment gets a new key.
     */
    private val requestKeyBS = generateRandomAlphaNumeric(5)
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, not onViewCreated, so the view model is registered once per fragment
        // instance instead of once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the onBackPressed override below, so back presses reach goBackBottomSheet
        // instead of popping straight away.
        enableInterceptOnBackPressed(true)

        // Requested on every view creation, including when the user comes back to this destination
        // from the back stack.
        viewModel.refresh()
        // The delete-all button actually used is deleteAllProgrammedDiscountsButtonGGWCurrentWeek.
        // Its visibility is set by the week-list observer.
        binding.deleteAllProgrammedDiscountsButton.isVisible = false
        binding.bottomButton.setOnClickListener { viewModel.emitNavigationToProgramDiscount() }
    }

    override fun onBackPressed(): Boolean {
        goBackBottomSheet()
        // Always consumes the press. Popping the back stack happens only inside goBackBottomSheet.
        return true
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        viewModel.isLoading.observe(this.viewLifecycleOwner) { isLoading(it) }
        bindMessageIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.showBottomSheet.observe(this.viewLifecycleOwner) {
            showBottomSheet()
        }

        // Each emission rebuilds the screen in two steps: texts chosen by contract type, then the
        // split of weeks into the current-week card and the list.
        viewModel.emitGGProgrammedDiscountsListItemUiState.observe(this.viewLifecycleOwner) { weeks ->
            val viewModelContractType = viewModel.currentContractType
            // Only the second component is used. If currentContractType is null, no texts are
            // touched. A false flag picks the first branch, while true or null falls into the else
            // branch.
            viewModelContractType?.let { (_, isContribution) ->
                if (isContribution == false) {
                    this.updateToolbarLayout { copy(title = "Giorni diversi per settimana") }
                    val res = resources
                    // A null default special day fills the placeholder with an empty string
                    // instead of failing.
                    val titleString = res.getString(R.string.hera_2g_png_programmed_discounts_title_contribution, viewModel.getDefaultSpecialDay()?.lowercase() ?: "")
                    val sectionsToBold = listOf("settimana specifica")
                    binding.programmedDiscountsTitle.text = TitleGenerator.applyBoldSpans(titleString, sectionsToBold)
                    binding.programmedDayHint.text = res.getString(R.string.hera_2g_special_day_current_week_hint_contribution)
                    binding.programmedDiscountsDiscussion.text = res.getString(R.string.hera_2g_gg_programmed_discounts_description)
                    binding.bottomButton.text = res.getString(R.string.hera_2g_gg_programmed_discounts_submit_button)
                    binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.text = res.getString(R.string.hera_2g_png_programmed_discounts_delete_all_contribution)
                } else {
                    // Same layout as the contribution branch, but with the discounted hint, title
                    // and delete-button strings.
                    this.updateToolbarLayout { copy(title = "Giorni scontati diversi") }
                    binding.programmedDayHint.text = resources.getString(R.string.hera_2g_special_day_current_week_hint_discounted)
                    val res = resources
                    val titleString = res.getString(R.string.hera_2g_gg_programmed_discounts_title, viewModel.getDefaultSpecialDay()?.lowercase() ?: "")
                    val sectionsToBold = listOf("settimana specifica")
                    binding.programmedDiscountsTitle.text = TitleGenerator.applyBoldSpans(titleString, sectionsToBold)
                    binding.programmedDiscountsDiscussion.text = res.getString(R.string.hera_2g_gg_programmed_discounts_description)
                    binding.bottomButton.text = res.getString(R.string.hera_2g_gg_programmed_discounts_submit_button)
                    binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.text = res.getString(R.string.hera_2g_gg_programmed_discounts_delete_button)
                }
            }

            // Ascending by start date, so first() is the earliest programmed week.
            val sortedWeeks = weeks.sortedBy { it.startWeek }

            // Expects a non-empty list, because first() throws on an empty one. The card appears
            // only when the earliest week starts exactly on the value toStartOfWeek gives for
            // today. Otherwise every week goes into the list.
            if (sortedWeeks.first().startWeek.isEqual(LocalDate.now().toStartOfWeek())) {
                val currentWeek = sortedWeeks.first()
                // Gives the full Italian weekday name, the day number and the full month name for
                // the card subtitle.
                val italianFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ITALIAN)
                binding.programmedDiscountsGGCurrentWeek.isVisible = true
                // Only the end date's month and year are used. A week running from the 30th of one
                // month to the 5th of the next shows 30, 5 and the later month's name.
                binding.programmedGGCurrentWeekData.programmedDiscountItemTitle.text =
                    resources.getString(
                        R.string.hera_2g_gg_programmed_discounts_list_card_title,
                        currentWeek.startWeek.dayOfMonth,
                        currentWeek.endWeek.dayOfMonth,
                        currentWeek.endWeek.month.getDisplayName(TextStyle.FULL, Locale.ITALIAN),
                        currentWeek.endWeek.year
                    )
                binding.programmedGGCurrentWeekData.programmedDiscountItemSubTitle.text = currentWeek.specialDay.format(italianFormatter)
                // The card body and its edit button both select the same current week.
                binding.programmedGGCurrentWeekData.root.setOnClickListener {
                    viewModel.onItemSelected(currentWeek)
                }
                binding.programmedGGCurrentWeekData.programmedDiscountItemEditButton.setOnClickListener {
                    viewModel.onItemSelected(currentWeek)
                }
                // Compares start dates, so any other entry sharing the current week's start is
                // left out of the list as well.
                val remainingWeeks = sortedWeeks.filterNot { it.startWeek.isEqual(currentWeek.startWeek) }
                // With later weeks present, the list and the delete-all button are shown. With
                // none, the button is hidden and the description cleared.
                if (remainingWeeks.isNotEmpty()) {
                    setupRecyclerView(ProgrammedDiscountsAdapter(remainingWeeks))
                    binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.isVisible = true
                    binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.setOnClickListener {
                        viewModel.clickShowBottomSheet()
                    }
                } else {
                    binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.isVisible = false
                    binding.programmedDiscountsDiscussion.text = ""
                    // An empty adapter replaces whatever list an earlier emission set up, so old
                    // rows disappear.
                    setupRecyclerView(ProgrammedDiscountsAdapter(listOf()))
                }
            } else {
                // No card: all sorted weeks, including past-start ones, go into the list and
                // delete-all stays available.
                binding.programmedDiscountsGGCurrentWeek.isVisible = false
                binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.isVisible = true
                setupRecyclerView(ProgrammedDiscountsAdapter(sortedWeeks))
                binding.deleteAllProgrammedDiscountsButtonGGWCurrentWeek.setOnClickListener {
                    viewModel.clickShowBottomSheet()
                }
            }
        }

        // Updates only the title when the default special day changes. The first branch uses the
        // emitted value, while the else branch reads getDefaultSpecialDay() again.
        viewModel.defaultSpecialDay.observe(viewLifecycleOwner) { specialDay ->
            val viewModelContractType = viewModel.currentContractType
            viewModelContractType?.let { (_, isContribution) ->
                if (isContribution == false) {
                    val res = resources
                    val titleString = res.getString(R.string.hera_2g_png_programmed_discounts_title_contribution, specialDay.lowercase())
                    val sectionsToBold = listOf("settimana specifica")
                    binding.programmedDiscountsTitle.text = TitleGenerator.applyBoldSpans(titleString, sectionsToBold)
                } else {
                    val res = resources
                    val titleString = res.getString(R.string.hera_2g_gg_programmed_discounts_title, viewModel.getDefaultSpecialDay()?.lowercase() ?: "")
                    val sectionsToBold = listOf("settimana specifica")
                    binding.programmedDiscountsTitle.text = TitleGenerator.applyBoldSpans(titleString, sectionsToBold)
                }
            }
        }

        // The picker opens only when the selected week has an end date. Otherwise the event is
        // dropped silently.
        viewModel.showDatePicker.observe(this.viewLifecycleOwner) {
            val templateWeeks = viewModel.weeksWithDaySelection
            val selectedWeek = viewModel.selectedWeek
            selectedWeek.endDate?.let { endDate ->
                showDatePicker(selectedWeek.startDate, endDate, templateWeeks)
            }
        }

        viewModel.actionNavigateToProgramDiscount.observe(this.viewLifecycleOwner) {
            navigateToProgramDiscount(it)
        }

        viewModel.actionNavigateToServiceError.observe(this.viewLifecycleOwner) {
            navigateToServiceError(it)
        }

        viewModel.actionNavigateToEmptyProgrammedDiscounts.observe(this.viewLifecycleOwner) {
            navigateToEmptyProgrammedDiscounts(it)
        }
    }

    /**
     * Called on every list emission with a fresh adapter and layout manager. The decoration-count
     * check keeps the custom divider from being added once per emission.
     */
    private fun setupRecyclerView(programmedDiscountsAdapter: ProgrammedDiscountsAdapter) {
        with(binding.programDiscountRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = programmedDiscountsAdapter
            if (itemDecorationCount == 0) addCustomDivider(this)
        }

        // The position is resolved against the adapter passed to this call, so it matches the list
        // just installed.
        binding.programDiscountRecycler.onItemClick { _, _, position ->
            val selectedWeek = programmedDiscountsAdapter.getItemAt(position)
            viewModel.onItemSelected(selectedWeek)
        }
    }

    /**
     * Opens the day-selection sheet in edit mode for the given week. The weeks chosen there are
     * handed to saveInfo.
     */
    private fun showDatePicker(
        dayStart: LocalDate,
        dayEnd: LocalDate,
        weeks: List<WeekWithDaySelectionUiState>,
    ) {
        val viewModelContractType = viewModel.currentContractType
        // Nothing is shown while currentContractType is null.
        viewModelContractType?.let { (_, isContribution) ->
            if (isContribution != null) {
                // The contribution flag goes straight into isBonus.
                HeraBottomSheetSpecialDaySelection
                    .newInstance(
                        HeraBottomSheetSpecialDaySelection.Config(
                            selectedWeek = DateSelection(startDate = dayStart, endDate = dayEnd),
                            weeks = weeks,
                            isBonus = isContribution,
                            editMode = true
                        )
                    )
                    .registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                        viewModel.saveInfo(result.weeks)
                    }
                    .showNow(childFragmentManager, "DayBottomsheet")
            } else {
                // A null flag falls back to isBonus = true.
                HeraBottomSheetSpecialDaySelection
                    .newInstance(
                        HeraBottomSheetSpecialDaySelection.Config(
                            selectedWeek = DateSelection(startDate = dayStart, endDate = dayEnd),
                            weeks = weeks,
                            isBonus = true,
                            editMode = true
                        )
                    )
                    .registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                        viewModel.saveInfo(result.weeks)
                    }
                    .showNow(childFragmentManager, "DayBottomsheet")
            }
        }
    }

    /**
     * Confirmation before deleting every programmed week. FIRST deletes everything, SECOND only
     * tracks the cancellation, and any other result does nothing.
     */
    private fun showBottomSheet() {
        val viewModelContractType = viewModel.currentContractType
        viewModelContractType?.let { (_, isContribution) ->
            if (isContribution == false) {
                val bsTitle = resources
                    .getString(R.string.hera_2g_png_programmed_discounts_bs_title)
                val bsMessage = resources
                    .getString(R.string.hera_2g_png_programmed_discounts_bs_message)
                val bsButton2 = resources
                    .getString(R.string.hera_2g_png_programmed_discounts_bs_second_button)
                val bsButton1 = resources
                    .getString(R.string.hera_2g_png_programmed_discounts_bs_first_button)
                // Actions map by position in the Config, not by the local names. Here
                // firstActionLabel gets the string named second_button, and choosing it still
                // triggers deletion.
                HeraBottomSheetDialogMessage.newInstance(
                    config = HeraBottomSheetDialogMessage.Config(
                        title = bsTitle,
                        message = bsMessage,
                        firstActionLabel = bsButton2,
                        secondActionLabel = bsButton1,
                        requestKey = requestKeyBS,
                    )
                ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                    when (result) {
                        HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.deleteAllProgrammedData()
                        HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.trackCancelRemovingDaysProcess()
                        else -> {}
                    }
                }.showNow(childFragmentManager, "BottomSheetProgrammedDiscounts")
            } else {
                // Same mapping in this branch: the string named second_button is the first action
                // and leads to deleteAllProgrammedData.
                val bsTitle1 = getString(R.string.hera_2g_programmed_discounts_bottom_sheet_first_title_gg)
                val bsTitle2 = getString(R.string.hera_2g_programmed_discounts_bottom_sheet_second_title_gg)
                val bsButton1 = resources
                    .getString(R.string.hera_2g_programmed_discounts_bottom_sheet_second_button_gg)
                val bsButton2 = resources
                    .getString(R.string.hera_2g_programmed_discounts_bottom_sheet_first_button_gg)
                HeraBottomSheetDialogMessage.newInstance(
                    config = HeraBottomSheetDialogMessage.Config(
                        title = bsTitle1,
                        message = bsTitle2,
                        firstActionLabel = bsButton1,
                        secondActionLabel = bsButton2,
                        requestKey = requestKeyBS,
                    )
                ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                    when (result) {
                        HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.deleteAllProgrammedData()
                        HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.trackCancelRemovingDaysProcess()
                        else -> {}
                    }
                }.showNow(childFragmentManager, "BottomSheetProgrammedDiscounts")
            }
        }
    }

    /**
     * Leaves at once when isModifiedDay() is false. Otherwise it asks first: SECOND pops the back
     * stack, and FIRST or any other result keeps the user here.
     */
    private fun goBackBottomSheet() {
        if (viewModel.isModifiedDay()) {
            val bsTitle1 = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_title)
            val bsTitle2 = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_title)
            val bsAction1 = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_first_action_label)
            val bsAction2 = getString(R.string.hera_2g_edit_discount_bottom_sheet_goback_second_action_label)
            HeraBottomSheetDialogMessage.newInstance(
                config = HeraBottomSheetDialogMessage.Config(
                    title = bsTitle1,
                    message = bsTitle2,
                    firstActionLabel = bsAction1,
                    secondActionLabel = bsAction2,
                    requestKey = requestKeyBS,
                )
            ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                when (result) {
                    HeraBottomSheetDialogMessage.Action.SECOND -> findNavController().popBackStack()
                    HeraBottomSheetDialogMessage.Action.FIRST -> {}
                    else -> {}
                }
            }.showNow(childFragmentManager, "BottomSheetEditDiscount")
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Drives the progress indicator from the view model's loading state.
     */
    private fun isLoading(value: Boolean) {
        binding.progressIndicator.isVisible = value
    }

    /**
     * The three navigate helpers each forward the NavArgs emitted by the view model to the
     * matching generated direction from this destination.
     */
    private fun navigateToProgramDiscount(navArgs: GGProgramDiscountViewModel.NavArgs) {
        findNavController().navigate(
            GGProgrammedDiscountsFragmentDirections
                .actionSpecialDayProgrammedDiscountsToSpecialDayProgramDiscounts(navArgs)
        )
    }

    private fun navigateToServiceError(navArgs: MessageViewModel.NavArgs) {
        findNavController().navigate(
            GGProgrammedDiscountsFragmentDirections
                .actionSpecialDayProgrammedDiscountsToServiceErrorGG(navArgs)
        )
    }

    private fun navigateToEmptyProgrammedDiscounts(navArgs: GGEmptyProgrammedDiscountsViewModel.NavArgs) {
        findNavController().navigate(
            GGProgrammedDiscountsFragmentDirections
                .actionSpecialDayProgrammedDiscountsToSpecialDayEmptyProgrammedDiscounts(navArgs)
        )
    }

    /**
     * Expects a LinearLayoutManager to be set already, as setupRecyclerView does just before
     * calling this. Any other manager makes the cast throw.
     */
    private fun addCustomDivider(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Subclasses the stock divider so that no line is drawn after the last visible row.
        val dividerItemDecoration = object : DividerItemDecoration(
            context,
            layoutManager.orientation
        ) {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // A missing adapter counts as zero items. With zero or one item, nothing is drawn.
                val itemCount = parent.adapter?.itemCount ?: 0
                if (itemCount > 1) {
                    // Draw a divider below every visible child except the last one
                    for (i in 0 until parent.childCount - 1) {
                        val child = parent.getChildAt(i)
                        val top = child.bottom
                        // Each divider is a band the drawable's height tall, starting at the
                        // child's bottom. A child ending at 200 px with a 2 px drawable gives the
                        // band 200 to 202, spanning the padded width.
                        val bottom = top + drawable!!.intrinsicHeight

                        drawable?.setBounds(
                            parent.paddingLeft,
                            top,
                            parent.width - parent.paddingRight,
                            bottom
                        )
                        drawable?.draw(c)
                    }
                }
            }
        }

        recyclerView.addItemDecoration(dividerItemDecoration)
    }
}
