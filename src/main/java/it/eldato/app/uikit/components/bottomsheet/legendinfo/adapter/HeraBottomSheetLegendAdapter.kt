/*
 * Binds each ServiceLegendUiState to a row inflated from recycler_service_legend. The icon id goes
 * to the image, the description id is resolved to text through the row's context, and a separator
 * shows under every row but the last.
 */
package it.eldato.app.uikit.components.bottomsheet.legendinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.legendinfo.uiState.ServiceLegendUiState

class HeraBottomSheetLegendAdapter(private val legends: List<ServiceLegendUiState>) :
    RecyclerView.Adapter<HeraBottomSheetLegendAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_service_legend, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = legends.size

    /**
     * With 3 legends, positions 0 and 1 show the separator and 2 hides it. Visibility is set in
     * both branches so a recycled row that was hidden gets reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = legends[position]
        val context = holder.itemView.context

        holder.icon.setImageResource(info.icon)

        holder.title.text = context.getString(info.description)

        // the last item has no separator below it
        holder.separator.visibility = if (position != legends.size - 1) View.VISIBLE else View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a missing view id fail when the holder is created, not later during
         * binding.
         */
        val icon: ImageView = itemView.findViewById(R.id.recyclerInfoServiceIcon)!!
        val title: TextView = itemView.findViewById(R.id.recyclerInfoServiceTitle)!!
        val separator: View = itemView.findViewById(R.id.recyclerInfoServiceSeparator)!!
    }
}
