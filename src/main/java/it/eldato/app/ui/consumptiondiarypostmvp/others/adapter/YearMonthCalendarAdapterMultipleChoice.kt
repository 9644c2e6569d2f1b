/*
 * Shows one card of twelve month buttons per year and lets the user pick a range of consecutive
 * months across all the cards. The range lives in the adapter fields, so every view holder reads
 * and changes the same selection. Each tap goes through handleMonthClick, which updates the range
 * and passes it to onRangeSelected. All cards are then rebound so the highlight stays the same
 * across years. Months outside allowedStart/allowedEnd are dimmed and not clickable, and these
 * bounds take effect only when the items are next bound.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import it.eldato.app.R
import it.eldato.app.databinding.CalendarioMensileBinding
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly.getMonthList
import java.time.YearMonth

class YearMonthCalendarAdapterMultipleChoice(
    private val years: List<Int>,
    private val onRangeSelected: (YearMonth?, YearMonth?) -> Unit,
) : RecyclerView.Adapter<YearMonthCalendarAdapterMultipleChoice.YearMonthViewHolder>() {

    // Variabili per la selezione
    private var rangeStart: YearMonth? = null
    /**
     * rangeEnd is non-null only while rangeStart is non-null, and handleMonthClick keeps
     * rangeStart on or before rangeEnd.
     */
    private var rangeEnd: YearMonth? = null

    /**
     * Inclusive bounds, where null means no limit; bind reads them, so a change shows only after a
     * rebind.
     */
    var allowedStart: YearMonth? = null
    var allowedEnd: YearMonth? = null


    inner class YearMonthViewHolder(private val binding: CalendarioMensileBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Labels are read by index together with monthButtons, so this list needs at least twelve
         * entries in January-to-December order.
         */
        private val months =
            getMonthList(monthSystemNum = 1)

        private val monthButtons: List<MaterialButton> = listOf(
            binding.btnGennaio, binding.btnFebbraio, binding.btnMarzo,
            binding.btnAprile, binding.btnMaggio, binding.btnGiugno,
            binding.btnLuglio, binding.btnAgosto, binding.btnSettembre,
            binding.btnOttobre, binding.bntNov, binding.btnDicembre
        )

        fun bind(year: Int) {
            binding.yearTitle.text = "Anno $year"

            for ((index, button) in monthButtons.withIndex()) {
                // Index 0 is month 1, so the button order above must run January to December.
                val monthNumber = index + 1
                val monthYear = YearMonth.of(year, monthNumber)
                button.text = months[index]

                // Imposta lo stile del bottone
                button.setTextAppearance(R.style.CustomMaterialButton)

                // Both ends are inclusive: with allowedStart 2023-03, 2023-02 is disabled and
                // 2023-03 stays enabled.
                if ((allowedStart != null && monthYear.isBefore(allowedStart)) ||
                    (allowedEnd != null && monthYear.isAfter(allowedEnd))
                ) {
                    button.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    button.setTextColor(Color.GRAY)
                    button.isClickable = false
                    button.alpha =
                        0.4f // Rendi i bottoni semitrasparenti per indicare che non sono cliccabili
                } else {
                    // Ripristina lo stato di default se il mese è ammesso
                    button.isClickable = true
                    button.alpha = 1.0f

                    // Gestione del click
                    button.setOnClickListener {
                        handleMonthClick(monthYear)
                        // Rebinds every year card, because one range can span months shown on
                        // several cards.
                        notifyDataSetChanged()
                    }

                    // Evidenzia il range selezionato
                    if (isMonthSelected(monthYear)) {
                        button.setBackgroundColor(Color.parseColor("#e5eaf4"))
                        button.setTextColor(Color.BLACK)

                    } else {
                        button.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                        button.setTextColor(Color.parseColor("#788193"))

                    }
                }
            }
        }

        /**
         * With only a start, just that month counts; with both ends, the span is inclusive, e.g.
         * 2023-11..2024-02 includes 2024-01.
         */
        private fun isMonthSelected(monthYear: YearMonth): Boolean {
            if (rangeStart == null) return false
            if (rangeEnd == null) return monthYear == rangeStart
            return !monthYear.isBefore(rangeStart) && !monthYear.isAfter(rangeEnd)
        }


        /**
         * Small state machine: no selection, start only, or start and end; the selection is
         * reported to the callback after every tap.
         */
        private fun handleMonthClick(selectedMonthYear: YearMonth) {
            when {
                rangeStart == null && rangeEnd == null -> {
                    rangeStart = selectedMonthYear
                }

                rangeStart != null && rangeEnd == null -> {
                    // Tapping the lone start again clears the selection.
                    if (selectedMonthYear == rangeStart) {
                        rangeStart = null
                    } else if (selectedMonthYear.isBefore(rangeStart)) {
                        rangeEnd = rangeStart
                        rangeStart = selectedMonthYear
                    } else {
                        rangeEnd = selectedMonthYear
                    }
                }

                rangeStart != null && rangeEnd != null -> {

                    // Tapping the start shrinks the range by one month from the left; a one-month
                    // range (start == end) goes past end and is cleared.
                    if (selectedMonthYear == rangeStart) {

                        val newRangeStart = rangeStart!!.plusMonths(1)
                        if (!newRangeStart.isAfter(rangeEnd)) {
                            rangeStart = newRangeStart
                        } else {
                            rangeStart = null
                            rangeEnd = null
                        }

                    } else if (selectedMonthYear == rangeEnd) {

                        // Tapping the end shrinks the range from the right in the same way.
                        val newRangeEnd = rangeEnd!!.minusMonths(1)
                        if (!newRangeEnd.isBefore(rangeStart)) {
                            rangeEnd = newRangeEnd
                        } else {
                            rangeStart = null
                            rangeEnd = null
                        }

                    } else if (selectedMonthYear == rangeStart!!.minusMonths(1)) {
                        rangeStart = selectedMonthYear
                    } else if (selectedMonthYear == rangeEnd!!.plusMonths(1)) {
                        rangeEnd = selectedMonthYear

                    } else {

                        // Any other month, including one inside the range, starts a new selection
                        // with that month alone.
                        rangeStart = selectedMonthYear
                        rangeEnd = null

                    }
                }
            }

            // Can report (null, null) when the selection was cleared.
            onRangeSelected(rangeStart, rangeEnd)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearMonthViewHolder {
        val binding = CalendarioMensileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return YearMonthViewHolder(binding)
    }

    override fun onBindViewHolder(holder: YearMonthViewHolder, position: Int) {
        // Adapter position maps directly to an index in years.
        holder.bind(years[position])
    }

    override fun getItemCount(): Int = years.size
}
