package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import it.eldato.app.R
import it.eldato.app.databinding.CalendarioMensileBinding
import java.time.YearMonth

/**
 * One row per entry in years, each with twelve month buttons. The selection is kept as a year plus
 * a zero-based month index.
 */
class YearMonthCalendarAdapter(
    private val years: List<Int>,
    private val previouslySelectedMonth: YearMonth?,
    private val onMonthClick: (YearMonth) -> Unit,
) :
    RecyclerView.Adapter<YearMonthCalendarAdapter.YearMonthViewHolder>() {
    /**
     * Both bounds are inclusive, and null leaves that side open. Assigning them does not rebind,
     * so rows change only on their next bind.
     */
    var allowedStart: YearMonth? = null
    var allowedEnd: YearMonth? = null
    private var selectedYear: Int? = previouslySelectedMonth?.year
    /**
     * Converts the 1-based monthValue to the zero-based button index, e.g. March (3) becomes 2.
     */
    private var selectedMonthIndex: Int? = previouslySelectedMonth?.monthValue?.minus(1)

    // Create a view holder using ViewBinding for the year row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearMonthViewHolder {
        val binding =
            CalendarioMensileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YearMonthViewHolder(binding)
    }

    // Bind the view holder for the year row
    override fun onBindViewHolder(holder: YearMonthViewHolder, position: Int) {
        holder.bind(years[position])
    }

    override fun getItemCount(): Int {
        return years.size
    }

    inner class YearMonthViewHolder(private val binding: CalendarioMensileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read in parallel with monthButtons by index, so it must hold at least twelve labels.
         */
        private val months = getMonthList(1)
        private val monthButtons = listOf(
            binding.btnGennaio to 1, binding.btnFebbraio to 2,
            binding.btnMarzo to 3, binding.btnAprile to 4, binding.btnMaggio to 5,
            binding.btnGiugno to 6, binding.btnLuglio to 7, binding.btnAgosto to 8,
            binding.btnSettembre to 9, binding.btnOttobre to 10, binding.bntNov to 11,
            binding.btnDicembre to 12
        )

        fun bind(year: Int) {
            binding.yearTitle.text = "Anno $year"

            // index is zero-based and monthValue is 1-based, so index always equals monthValue -
            // 1.
            monthButtons.forEachIndexed { index, (button, monthValue) ->
                val month = YearMonth.of(year, monthValue)
                button.text = months[index]
                button.setTextAppearance(R.style.CustomMaterialButton)

                // Disabilita i mesi che sono prima del min o dopo il max
                val isDisabled = (allowedStart != null && month.isBefore(allowedStart)) ||
                        (allowedEnd != null && month.isAfter(allowedEnd))

                if (isDisabled) {
                    button.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    button.setTextColor(Color.GRAY)  // Colore per il testo
                    button.isClickable = false  // Disabilita il click
                    button.alpha = 0.4f  // Trasparenza per un aspetto "disabilitato"
                    button.isEnabled = false
                    button.setContentDescription(null)
                } else {
                    button.contentDescription = button.context.getString(
                        R.string.month_not_selected_content_description,
                        button.text
                    )
                    // Holders are recycled across years, so the selected flag and alpha are reset
                    // before this year's selection is applied.
                    button.isSelected = false
                    button.isClickable = true  // Riabilita il click se non è disabilitato
                    button.isEnabled = true
                    button.alpha = 1f  // Imposta l'opacità a piena visibilità

                    // The listener captures this bind's year and index. notifyDataSetChanged
                    // redraws every row, so a highlight in another year's row is cleared too.
                    button.setOnClickListener {
                        val selectedMonth = YearMonth.of(year, monthValue)
                        onMonthClick(selectedMonth)  // Callback

                        // Aggiorna il mese e anno selezionato
                        selectedYear = year
                        selectedMonthIndex = index  // È l'indice del mese (0 per Gennaio, ecc.)

                        // Notifica il cambiamento per aggiornare la visualizzazione
                        notifyDataSetChanged()
                    }

                    // A month is highlighted only when both the year and the index match. Any
                    // other enabled month gets the plain style.
                    if (selectedYear != null && year == selectedYear) {
                        if (selectedMonthIndex != null && index == selectedMonthIndex) {
                            // Evidenzia il mese selezionato
                            button.isSelected = true
                            button.contentDescription = null
                            button.setBackgroundColor(Color.parseColor("#e5eaf4"))
                            button.setTextColor(Color.BLACK)
                        } else {
                            // Mese non selezionato ma selezionabile
                            button.setBackgroundColor(Color.parseColor("#FFFFFFFF")) // Sfondo per i mesi non selezionati
                            button.setTextColor(Color.parseColor("#788193"))
                        }
                    } else {
                        // Mese non selezionato ma selezionabile
                        button.setBackgroundColor(Color.parseColor("#FFFFFFFF")) // Sfondo per i mesi non selezionati
                        button.setTextColor(Color.parseColor("#788193"))
                    }
                }
            }
        }
    }
}
