/*
 * Shows each week item as a title plus a day drop-down. The drop-down style follows the item's
 * programmed flag, and its hint follows the adapter-wide isBonus flag. getItemAt reads the held
 * list, so a caller can map a clicked position back to its item.
 */
package it.eldato.app.uikit.components.card.hera2g.gg.programDays.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.hera2g.gg.programDays.uiState.Hera2GCardGGDayItem
import it.eldato.app.uikit.components.textinput.Hera2GTextInputDropDown

class GGProgramDiscountAdapter(
    private val data: MutableList<Hera2GCardGGDayItem>,
    private val isBonus: Boolean
) : RecyclerView.Adapter<GGProgramDiscountAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The !! throws at holder creation if the inflated row lacks either id.
         */
        val textTitle: TextView = itemView.findViewById(R.id.ggSelectedWeekText)!!
        val textSelection: Hera2GTextInputDropDown = itemView.findViewById(R.id.ggDaySelector)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val nextItem = LayoutInflater.from(parent.context).inflate(R.layout.hera_2g_gg_day_item, parent, false)
        return ViewHolder(nextItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // Both branches set the layout on every bind, so a recycled row does not keep the previous
        // item's style.
        if (item.programmed) {
            holder.textSelection.setLayout(true)
        } else {
            holder.textSelection.setLayout()
        }

        if (isBonus) {
            holder.textSelection.hint = "Giorno scontato"
        } else {
            holder.textSelection.hint = "Giorno con contributo"
        }

        holder.textTitle.text = item.week
        holder.textSelection.text = item.selectedDay
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until getItemCount().
     */
    fun getItemAt(index: Int) = data[index]
}
