/*
 * Shows a bottom sheet where the user picks a consumption period, either from three preset cards
 * or from a month-range calendar, and writes the choice into the activity-scoped
 * SharedCalendarViewModel before dismissing. onCreate reads NavArgs and picks compact or
 * full-screen mode; onCreateView inflates the binding, wires every listener and fills the card
 * labels; onAttachObservers then feeds year bounds to the range selector. selectedCard,
 * selectedRangeStart/End and isFullScreen hold the pending choice between taps. The card confirm
 * button and the calendar confirm button each end by calling applyPeriodDdc or
 * applyFilterMainFixVar, chosen by isFixVar, and then dismiss.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth
import com.ey.utils.datetime.toYearMonth
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.BottomSheetCalendarioSceltaMultipleBinding
import it.eldato.app.databinding.CardViewScelteMultipleBinding
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.ui.consumptiondiarypostmvp.others.utils.toFormattedMonthYear
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import it.eldato.app.uikit.components.selector.dateRangeSelector.HeraYearMonthRangeSelectorUiState
import it.eldato.app.uikit.R as UikitR
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Hilt generates Hilt_BottomSheetCalendarioSceltaMultipla as a subclass of
 * SimpleBottomSheetDialogFragmentCalendar, so fullScreen, fitToContent, themeId and
 * onAttachObservers come from that base.
 */
@AndroidEntryPoint(SimpleBottomSheetDialogFragmentCalendar::class)
class BottomSheetCalendarioSceltaMultipla : Hilt_BottomSheetCalendarioSceltaMultipla() {

    override val themeId = UikitR.style.Hera_Theme_BottomSheetDialog
    /**
     * Read by onCreateView to decide which panel starts visible, and rewritten by toggle on each
     * mode change.
     */
    override var fullScreen: Boolean = false
    private lateinit var binding: BottomSheetCalendarioSceltaMultipleBinding
    private val sharedViewModel: SharedCalendarViewModel by activityViewModels()
    /**
     * Assigned in onCreate; every later method reads it, so touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navArgs: NavArgs

    /**
     * Local mirror of the mode that toggle flips; it starts true only when showOnlyCalendar is
     * set, so the first toggle in that case collapses the sheet.
     */
    private var isFullScreen = false

    // Stati per immagazzinare le scelte temporanee
    private var selectedCard: Int? = null
    /**
     * Written only by the range selector listener. A null end with a non-null start means a single
     * month, and both null means nothing was chosen, which makes the calendar confirm clear the
     * selection.
     */
    private var selectedRangeStart: YearMonth? = null
    private var selectedRangeEnd: YearMonth? = null

    companion object {
        /**
         * Helper per creare una nuova istanza del BottomSheet con gli argomenti necessari.
         */
        fun newInstance(navArgs: NavArgs) =
            BottomSheetCalendarioSceltaMultipla().apply {
                // The "data" key must match the one read in onCreate, so the sheet has to be built
                // through this factory or with the same key.
                arguments = bundleOf("data" to navArgs)
            }
    }

    /**
     * Argomenti passati al BottomSheet.
     */
    @Parcelize
    data class NavArgs(
        val showOnlyCalendar: Boolean = false,
        val startDate: LocalDate?,
        val isFixVar: Boolean = false,
        val fixvarEndRange: LocalDate? = null,
        val supplyType: SupplyType? = null
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without arguments or without a NavArgs under
        // "data".
        navArgs = arguments?.getParcelable<NavArgs>("data")!!
        // showOnlyCalendar opens the sheet straight on the calendar at full height; otherwise the
        // sheet wraps its card menu.
        if (navArgs.showOnlyCalendar) {
            fullScreen = true
            fitToContent = false
            isFullScreen = true
        } else {
            fitToContent = true
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?
    ): android.view.View {
        binding = BottomSheetCalendarioSceltaMultipleBinding.inflate(inflater, container, false)

        // In fix/var mode only the title text changes here; the card labels are switched later by
        // setViews.
        if (navArgs.isFixVar){
            binding.tvTitolo.setText("Seleziona un periodo")
        }
        // Must run before setupSelectableCards, whose updateCardVisuals call highlights the card
        // restored from the view model.
        selectedCard = sharedViewModel.selectedCard
        // The back arrow switches between the card menu and the calendar rather than closing the
        // sheet.
        setBack { toggle() }
        setupActionListeners()
        setupSelectableCards()
        setViews()
        // Initial visibility follows the fullScreen flag set in onCreate; after that only toggle
        // changes it.
        if (fullScreen) {
            binding.bottonMenu.visibility = View.GONE
            binding.clandarioSceltaMultipla.visibility = View.VISIBLE
        } else {
            binding.bottonMenu.visibility = View.VISIBLE
            binding.clandarioSceltaMultipla.visibility = View.GONE
        }
        // Despite the name, this only binds the customize-period button to toggle and does not
        // change the mode itself.
        toggleFullScreen()
        return binding.root
    }
    override fun onAttachObservers() {
        super.onAttachObservers()
        // A null value is ignored; each non-null pair resets the selector to the new bounds, so
        // any range picked before the emission is visually replaced.
        sharedViewModel.years.observe(viewLifecycleOwner) { it?.let(::setupDateRangeSelector) }
    }

    /**
     * Sets the selector bounds and mirrors every selection change into selectedRangeStart/End and
     * the range label, then announces the label to accessibility services.
     */
    private fun setupDateRangeSelector(years: Pair<YearMonth, YearMonth>) {
        // Imposta lo stato iniziale
        binding.heraYearMonthRangeSelector.setUiState(
            HeraYearMonthRangeSelectorUiState(years.first, years.second)
        )

        binding.heraYearMonthRangeSelector.setOnSelectionChangedListener { state ->
            if (state == null) return@setOnSelectionChangedListener
            selectedRangeStart = state.start
            // Se inizio e fine coincidono si tratta di un singolo mese
            selectedRangeEnd = if (state.start == state.end) null else state.end
            updateSelectedRangeText(selectedRangeStart, selectedRangeEnd)
            binding.tvMostraRange.announceForAccessibility(
                getString(
                    R.string.ddc_personalized_calendar_bottomsheet_range_content_description,
                    binding.tvMostraRange.text
                )
            )
        }
    }
    /**
     * Start and end give "Marzo 2024 - Maggio 2024", a start alone gives "Marzo 2024", and no
     * start shows the no-range string.
     */
    private fun updateSelectedRangeText(startMonth: YearMonth?, endMonth: YearMonth?) {
        when {
            startMonth != null && endMonth != null -> {
                val startText = formatYearMonth(startMonth)
                val endText = formatYearMonth(endMonth)
                binding.tvMostraRange.text = "$startText - $endText"
            }
            startMonth != null -> {
                val singleText = formatYearMonth(startMonth)
                binding.tvMostraRange.text = singleText
            }
            else -> {
                binding.tvMostraRange.text = getString(R.string.ddc_personalized_calendar_bottomsheet_no_range)
            }
        }
    }

    private fun formatYearMonth(yearMonth: YearMonth): String {
        // The Italian locale yields lower-case month names such as "marzo 2024", so the first
        // character is upper-cased to get "Marzo 2024".
        return yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale("it")))
            .replaceFirstChar { it.uppercaseChar() }
    }

    private fun toggleFullScreen() {
        binding.buttonCustomizePeriod.setOnClickListener {
            toggle()
        }
    }
    /**
     * Keeps three things in step: isFullScreen, the base fullScreen/fitToContent flags, and the
     * sheet's height and state. It also swaps which of the card menu and the calendar is visible.
     */
    private fun toggle() {
        isFullScreen = !isFullScreen
        if (isFullScreen) {
            // Espandi bottom sheet
            fullScreen = true
            fitToContent = false
            expandBottomSheet()
            binding.bottonMenu.visibility = View.GONE
            binding.clandarioSceltaMultipla.visibility = View.VISIBLE
        } else {
            // Riduci bottom sheet
            fullScreen = false
            fitToContent = true
            collapseBottomSheet()
            binding.clandarioSceltaMultipla.visibility = View.GONE
            binding.bottonMenu.visibility = View.VISIBLE
        }
    }

    private fun expandBottomSheet() {
        // If the dialog is absent or has no design_bottom_sheet container, nothing is resized, but
        // toggle still swaps the visible panels.
        val dialog = dialog as BottomSheetDialog?
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val layoutParams = bottomSheet.layoutParams
            // MATCH_PARENT lets the expanded sheet fill the screen instead of stopping at the
            // content height.
            layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun collapseBottomSheet() {
        val dialog = dialog as BottomSheetDialog?
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val layoutParams = bottomSheet.layoutParams
            // WRAP_CONTENT returns the sheet to the card menu's own height before it is collapsed.
            layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setBack(back:() -> Unit) {
        binding.frecciaBack.setOnClickListener {
            back()
        }
    }

    /**
     * True only for a two-month range; a single month leaves the end null and returns false.
     */
    private fun hasValidRangeSelected(): Boolean {
        return selectedRangeStart != null && selectedRangeEnd != null
    }

    private fun setupActionListeners() {
        binding.buttonActionFirstCalendario.setOnClickListener {
            // Controlla se il calendario è visibile. Se lo è, esegui la validazione.
            if (binding.clandarioSceltaMultipla.isVisible) {
                if (!binding.heraYearMonthRangeSelector.validate()) return@setOnClickListener
            }
            // Se il calendario non è visibile, la validazione viene saltata.

            // Applica la selezione al viewmodel
            if (hasValidRangeSelected()) {
                // Card 4 marks a choice made on the calendar; from the menu the current card is
                // kept instead.
                if (binding.clandarioSceltaMultipla.isVisible) {
                    sharedViewModel.setCurrentSelectedCard(4)
                    selectedCard = 4
                } else {
                    selectedCard?.let { sharedViewModel.setCurrentSelectedCard(it) }
                }
                sharedViewModel.selectMonthRange(selectedRangeStart!!, selectedRangeEnd!!)
                // After a range the view model's remembered card is reset to 0, so no preset card
                // is highlighted when the sheet is reopened.
                sharedViewModel.selectedCard = 0
            } else if (selectedRangeStart != null) { // Gestisce il caso di singola selezione
                if (binding.clandarioSceltaMultipla.isVisible) {
                    sharedViewModel.setCurrentSelectedCard(4)
                    selectedCard = 4
                } else {
                    selectedCard?.let { sharedViewModel.setCurrentSelectedCard(it) }
                }
                sharedViewModel.selectSingleMonth(selectedRangeStart!!)
                // A single month remembers card 1 for the consumption diary, but 0 in fix/var
                // mode.
                if (!navArgs.isFixVar) {
                    sharedViewModel.selectedCard = 1
                } else {
                    sharedViewModel.selectedCard = 0
                }
            } else {
                // With no month chosen the selection is cleared, but the period is still applied
                // below with the current selectedCard, which may be null.
                sharedViewModel.clearSelection()
            }
            if (!navArgs.isFixVar) sharedViewModel.applyPeriodDdc(selectedCard, navArgs.supplyType)
            else sharedViewModel.applyFilterMainFixVar(selectedCard)
            dismiss()
        }
        // The second calendar button goes back to the card menu without storing the range.
        binding.buttonActionSecondCalendario.setOnClickListener {
            toggle()
        }
    }

    /**
     * Sets the card titles, binds card taps to selectCard and wires the confirm and cancel
     * buttons. The titles set here are replaced by setViews, which onCreateView calls afterwards.
     */
    private fun setupSelectableCards() {
        binding.cardSceltaMultipleUno.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_giornalieri)
        binding.cardSceltaMultipleDue.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_settimanali)
        binding.cardSceltaMultipleTre.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_mensili)
        binding.cardSceltaMultipleUno.cardSceltaMultiple.setOnClickListener {
            selectCard(1)
        }
        binding.cardSceltaMultipleDue.cardSceltaMultiple.setOnClickListener { selectCard(2) }
        binding.cardSceltaMultipleTre.cardSceltaMultiple.setOnClickListener {
            selectCard(3); }

        binding.buttonActionFirst.setOnClickListener {
            val targetDate = navArgs.startDate
            // Without a start date the sheet closes and no period is applied.
            if (targetDate == null) {
                dismiss()
                Log.d("BottomSheetCalendarioSceltaMultipla", "Nessuna data")
                return@setOnClickListener
            }

            // Fix/var mode stores month ranges ending at the start date's month: card 1 goes back
            // 3 months, card 2 goes back 7 and card 3 goes back 11. With a start date of 15 June
            // 2024 this gives March–June 2024, November 2023–June 2024 and July 2023–June 2024.
            // Otherwise card 1 selects one month, card 2 selects the month and the two before it,
            // and card 3 selects the year. A null or other card value matches no branch, and the
            // sheet just closes.
            when (selectedCard) {
                1 -> {
                    if (navArgs.isFixVar) {
                        val startMonth = targetDate.toFirstDayOfMonth().toYearMonth().minusMonths(3)
                        val endMonth = targetDate.toLastDayOfMonth().toYearMonth()
                        if (binding.clandarioSceltaMultipla.isVisible) sharedViewModel.setCurrentSelectedCard(4) else sharedViewModel.setCurrentSelectedCard(
                            selectedCard!!
                        )
                        sharedViewModel.selectMonthRange(startMonth, endMonth)
                        sharedViewModel.selectedCard = 1
                    } else {
                        val monthToSelect = targetDate.toYearMonth()
                        sharedViewModel.selectSingleMonth(monthToSelect)
                        sharedViewModel.selectedCard = 1
                    }
                }

                2 -> {
                    if (navArgs.isFixVar) {
                        val startMonth = targetDate.toFirstDayOfMonth().toYearMonth().minusMonths(2 + 5)
                        val endMonth = targetDate.toLastDayOfMonth().toYearMonth()
                        if (binding.clandarioSceltaMultipla.isVisible) sharedViewModel.setCurrentSelectedCard(4) else sharedViewModel.setCurrentSelectedCard(
                            selectedCard!!
                        )
                        sharedViewModel.selectMonthRange(startMonth, endMonth)
                        sharedViewModel.selectedCard = 2
                    } else {
                        val startMonth = targetDate.toFirstDayOfMonth().toYearMonth().minusMonths(2)
                        val endMonth = targetDate.toLastDayOfMonth().toYearMonth()
                        sharedViewModel.selectMonthRange(startMonth, endMonth)
                        sharedViewModel.selectedCard = 2
                    }
                }

                3 -> {
                    if (navArgs.isFixVar) {
                        val startMonth = targetDate.toFirstDayOfMonth().toYearMonth().minusMonths(11)
                        val endMonth = targetDate.toLastDayOfMonth().toYearMonth()
                        if (binding.clandarioSceltaMultipla.isVisible) sharedViewModel.setCurrentSelectedCard(4) else sharedViewModel.setCurrentSelectedCard(
                            selectedCard!!
                        )
                        sharedViewModel.selectMonthRange(startMonth, endMonth)
                        sharedViewModel.selectedCard = 3
                    } else {
                        sharedViewModel.selectYear(targetDate)
                        sharedViewModel.selectedCard = 3
                    }
                }
            }

            // The apply calls run only when a card is selected, so a null card stores nothing.
            if (!navArgs.isFixVar) {
                selectedCard?.let { sharedViewModel.applyPeriodDdc(it, navArgs.supplyType) }
            } else {
                selectedCard?.let { sharedViewModel.applyFilterMainFixVar(it) }
            }
            dismiss()
        }

        // Cancel tells the view model the chooser was closed, using the call that matches the
        // mode, and then dismisses.
        binding.buttonActionSecond.setOnClickListener {
            if (!navArgs.isFixVar) {
                sharedViewModel.tapCloseScegliPeriodo()
            } else {
                sharedViewModel.cancelSelectionMainFixVar()
            }
            dismiss()
        }

        updateCardVisuals()
    }

    /**
     * Both visuals and content descriptions must be refreshed so the highlighted card and its
     * spoken state stay in agreement.
     */
    private fun selectCard(cardNumber: Int) {
        selectedCard = cardNumber
        updateCardVisuals()
        updateCardContentDescription()
    }

    /**
     * Any value other than 1, 2 or 3, including null and the calendar's 4, shows all three cards
     * unchecked with the grey background.
     */
    private fun updateCardVisuals() {
        val cardUnoLayout = binding.cardSceltaMultipleUno.constraintLayout
        val cardDueLayout = binding.cardSceltaMultipleDue.constraintLayout
        val cardTreLayout = binding.cardSceltaMultipleTre.constraintLayout

        if (selectedCard == 1) {
            cardUnoLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un)
            binding.cardSceltaMultipleUno.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_scelta_multipla_checked)
        } else {
            cardUnoLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un_griggio)
            binding.cardSceltaMultipleUno.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_uncheck)
        }

        if (selectedCard == 2) {
            binding.cardSceltaMultipleDue.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_scelta_multipla_checked)
            cardDueLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un)
        } else {
            cardDueLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un_griggio)
            binding.cardSceltaMultipleDue.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_uncheck)
        }

        if (selectedCard == 3) {
            binding.cardSceltaMultipleTre.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_scelta_multipla_checked)
            cardTreLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un)
        } else {
            cardTreLayout.background = ContextCompat.getDrawable(requireContext(), UikitR.drawable.bg_un_griggio)
            binding.cardSceltaMultipleTre.imgCheckCalendarBtnSheet.setImageResource(R.drawable.radio_button_uncheck)
        }
    }

    /**
     * Only the card matching selectedCard is described as selected; any other value marks all
     * three as unselected.
     */
    private fun updateCardContentDescription() {
        when(selectedCard) {
            1 -> {
                setCardContentDescription(binding.cardSceltaMultipleUno, true, 1)
                setCardContentDescription(binding.cardSceltaMultipleDue, false, 2)
                setCardContentDescription(binding.cardSceltaMultipleTre, false, 3)
            }
            2 -> {
                setCardContentDescription(binding.cardSceltaMultipleUno, false, 1)
                setCardContentDescription(binding.cardSceltaMultipleDue, true, 2)
                setCardContentDescription(binding.cardSceltaMultipleTre, false, 3)
            }
            3 -> {
                setCardContentDescription(binding.cardSceltaMultipleUno, false, 1)
                setCardContentDescription(binding.cardSceltaMultipleDue, false, 2)
                setCardContentDescription(binding.cardSceltaMultipleTre, true, 3)
            }
            else -> setAllCardContentDescriptionUnselected()
        }
    }

    private fun setCardContentDescription(
        card: CardViewScelteMultipleBinding,
        isSelected: Boolean,
        cardNumber: Int
    ) {
        if (isSelected)
            // The text reads, for example, "selezionato <title> <period> 2 di 3". It is built from
            // the current TextViews, so it must be set after the labels are filled.
            card.constraintLayout.contentDescription = "selezionato ${card.cardViewTexTitle.text} ${card.tvMeseCorrente.text} ${cardNumber} di 3"
        else
            card.constraintLayout.contentDescription = "non selezionato ${card.cardViewTexTitle.text} ${card.tvMeseCorrente.text} ${cardNumber} di 3"
    }

    private fun setAllCardContentDescriptionUnselected() {
        setCardContentDescription(binding.cardSceltaMultipleUno, false, 1)
        setCardContentDescription(binding.cardSceltaMultipleDue, false, 2)
        setCardContentDescription(binding.cardSceltaMultipleTre, false, 3)
    }

    private fun setMeseCorrente() {
        val startDate = navArgs.startDate
        // A null start date leaves the period line empty.
        binding.cardSceltaMultipleUno.tvMeseCorrente.text = startDate?.toFormattedMonthYear()
        binding.cardSceltaMultipleUno.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_mensili)
    }

    private fun setTrimestraleCard() {
        binding.cardSceltaMultipleDue.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_trimestrali)
        val startDate = navArgs.startDate
        startDate?.let {
            // For 15 June 2024 the label covers April 2024 to June 2024; a null start date keeps
            // the layout's own text.
            val (start, end) = calculateQuarter(it)
            val quarterRange = "${start.toFormattedMonthYear()} - ${end.toFormattedMonthYear()}"
            binding.cardSceltaMultipleDue.tvMeseCorrente.text = quarterRange
        }
    }

    fun setAnnoCard() {
        binding.cardSceltaMultipleTre.cardViewTexTitle.text = getString(R.string.confronta_i_consumi_annuali)
        // Shows only the year of the start date, for example "2024", or nothing when the date is
        // null.
        binding.cardSceltaMultipleTre.tvMeseCorrente.text = navArgs.startDate?.year?.toString()
    }

    fun setViews() {
        // In fix/var mode the cards show the last 4, 8 and 12 months. The arguments 3, 7 and 11
        // are the months counted back from the end month, which itself is included.
        if (navArgs.isFixVar) {
            binding.cardSceltaMultipleUno.constraintLayout.setAccessibilityRole(AccessibilityRoleType.RADIO_BUTTON)
            binding.cardSceltaMultipleUno.cardViewTexTitle.text = "Ultimi 4 mesi"
            binding.cardSceltaMultipleUno.tvMeseCorrente.text = calcolaRangeMesi(3)
            binding.cardSceltaMultipleDue.constraintLayout.setAccessibilityRole(AccessibilityRoleType.RADIO_BUTTON)
            binding.cardSceltaMultipleDue.cardViewTexTitle.text = "Ultimi 8 mesi"
            binding.cardSceltaMultipleDue.tvMeseCorrente.text = calcolaRangeMesi(7)
            binding.cardSceltaMultipleTre.constraintLayout.setAccessibilityRole(AccessibilityRoleType.RADIO_BUTTON)
            binding.cardSceltaMultipleTre.cardViewTexTitle.text = "Ultimi 12 mesi"
            binding.cardSceltaMultipleTre.tvMeseCorrente.text = calcolaRangeMesi(11)
        } else {
            setAnnoCard()
            setTrimestraleCard()
            setMeseCorrente()
        }
        // Content descriptions are built only after all labels are set, because they read the
        // title and period text.
        updateCardContentDescription()
    }

    private fun calcolaRangeMesi(numMesi: Long): String {
        val endDate = if (navArgs.isFixVar){
            // Without fixvarEndRange, the end is taken from the month before the current one.
            navArgs.fixvarEndRange ?: LocalDate.now().minusMonths(1).toLastDayOfMonth()
        } else {
            LocalDate.now().toLastDayOfMonth()
        }
        // The start is the first day of the end's month moved back numMesi months, so the range
        // spans numMesi + 1 calendar months, e.g. an end in May 2024 with numMesi 3 starts on
        // 01/02/24.
        val startDate = endDate.toFirstDayOfMonth().minusMonths(numMesi)

        return "dal ${startDate.formatDate()} al ${endDate.formatDate()}"
    }

    // Helper per formattare le date in modo più leggibile, ad esempio dd/MM/yy
    private fun LocalDate.formatDate(): String {
        // The two-digit year gives strings such as "01/02/24".
        return this.format(DateTimeFormatter.ofPattern("dd/MM/yy"))
    }

    /**
     * Moves back two months and takes day 1, then ends on the last day of the given month: 15 June
     * 2024 gives 1 April 2024 to 30 June 2024. lengthOfMonth handles February and leap years.
     */
    fun calculateQuarter(selectedMonth: LocalDate): Pair<LocalDate, LocalDate> {
        val startDate = selectedMonth.minusMonths(2)
        val start = startDate.withDayOfMonth(1)
        val end = selectedMonth.withDayOfMonth(selectedMonth.lengthOfMonth())
        return Pair(start, end)
    }

    private fun getCurrentYear(): Int {
        return LocalDate.now().year
    }


}
