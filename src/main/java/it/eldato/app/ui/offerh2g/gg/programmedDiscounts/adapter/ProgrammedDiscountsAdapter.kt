/*
 * Shows a fixed list of programmed-discount entries in a RecyclerView, one row per list item. Rows
 * are inflated from recyclerview_item_programmed_discount, and each holder keeps its two
 * TextViews. Binding writes an Italian week label and a formatted special day into those views.
 * The list is set once at construction, so the item count always equals its size.
 */
package it.eldato.app.ui.offerh2g.gg.programmedDiscounts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.uistate.GGProgrammedDiscountsListItemUiState
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class ProgrammedDiscountsAdapter(
    private val data: List<GGProgrammedDiscountsListItemUiState>,
) : RecyclerView.Adapter<ProgrammedDiscountsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_item_programmed_discount, parent, false)
        return ViewHolder(view)
    }

    /**
     * findViewById runs once per inflated row, not on every bind.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val week: TextView = itemView.findViewById(R.id.programmedDiscountItemTitle)
        val day: TextView = itemView.findViewById(R.id.programmedDiscountItemSubTitle)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = data[position]
        // A new formatter is built on each bind. The pattern gives the full Italian weekday name,
        // the day number and the full month name, with no year.
        val formatter = DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ITALIAN)
        // Only the day of month comes from startWeek, while the month and year come from endWeek.
        // A week that starts on day 29 and ends on day 4 is therefore labelled "Settimana 29 - 4"
        // followed by the end month and end year.
        val week =
            "Settimana ${current.startWeek.dayOfMonth} - ${current.endWeek.dayOfMonth} ${current.endWeek.month.getDisplayName(
                TextStyle.FULL,
                Locale.ITALIAN
            )} ${current.endWeek.year}"
        val day = current.specialDay.format(formatter)
        holder.week.text = week
        holder.day.text = day
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * This delegates to List.get, so a position outside 0 until getItemCount() throws
     * IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int) = data[position]
}
