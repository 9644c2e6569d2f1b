/*
 * Shows programmed discounts in a RecyclerView, one row per list entry, with a date title and an
 * hour-range subtitle. onCreateViewHolder inflates the row layout, and ViewHolder looks up its two
 * TextViews once. onBindViewHolder fills those TextViews from the entry at the given position. The
 * list is fixed at construction, so the row count and getItemAt both index straight into it.
 */
package it.eldato.app.ui.offerh2g.bd.programmedDiscounts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.uistate.BDProgrammedDiscountsListItemUiState

import java.time.format.DateTimeFormatter
import java.util.Locale

class ProgrammedDiscountsAdapter(private val data: List<BDProgrammedDiscountsListItemUiState>) : RecyclerView.Adapter<ProgrammedDiscountsAdapter.ViewHolder>() {
    /**
     * The pattern gives the full weekday name, the day without zero padding, the full month name
     * and a four-digit year, all in Italian, where day and month names come out lowercase.
     */
    private var dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ITALIAN)
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val date: TextView = itemView.findViewById(R.id.programmedDiscountItemTitle)
        val hour: TextView = itemView.findViewById(R.id.programmedDiscountItemSubTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_item_programmed_discount, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // replaceFirstChar capitalises only the leading weekday, so "lunedì" becomes "Lunedì"
        // while the month name stays lowercase.
        holder.date.text = item.title.format(dateFormatter).replaceFirstChar { it.uppercase() }
        // Start and end hours are printed as given, joined by " - ", with no formatting applied
        // here.
        holder.hour.text = "${item.startHour} - ${item.endHour}"
    }

    override fun getItemCount() = data.size

    /**
     * Like getItemCount, this reads the constructor list directly, so a position outside it throws
     * IndexOutOfBoundsException.
     */
    fun getItemAt(position: Int): BDProgrammedDiscountsListItemUiState = data[position]
}
