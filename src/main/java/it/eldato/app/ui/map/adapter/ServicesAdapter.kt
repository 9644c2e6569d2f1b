/*
 * Shows nearby location entries as RecyclerView rows, one per element of services. Each row's
 * views are found once in the holder, onBindViewHolder fills them from the entry at that index,
 * and row taps go to the supplied callback as that index.
 */
package it.eldato.app.ui.map.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import it.eldato.app.R
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationUiState
import it.eldato.app.ui.map.fragment.ServiceListFragment
import it.eldato.app.uikit.components.label.HeraTag
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

class ServicesAdapter(
    var services: List<CloseLocationUiState>,
    val onServiceItemClick: ServiceListFragment.OnServiceItemClick
) : RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder>() {

    class ServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val serviceIcon: ShapeableImageView = view.findViewById(R.id.serviceItemIcon)
        val serviceSubTitle: TextView = view.findViewById(R.id.serviceItemSubTitle)
        val serviceDistance: TextView = view.findViewById(R.id.serviceItemDistance)
        val serviceChip: HeraTag = view.findViewById(R.id.serviceItemAvailability)
        val serviceAddress: TextView = view.findViewById(R.id.serviceItemAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_service_item, parent, false)
        return ServicesViewHolder(view)
    }

    /**
     * Read on every layout pass, so after reassigning services the adapter must be notified before
     * RecyclerView shows the new rows; an empty list gives no rows.
     */
    override fun getItemCount() = services.size

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        val service = services[position]

        holder.serviceIcon.setImageResource(service.icon)

        holder.serviceSubTitle.text = service.subtitle
        holder.serviceDistance.text = service.distance

        // Holders are reused, so the chip is hidden first; without this, an entry with no status
        // would keep the chip left by whichever entry was bound there before.
        holder.serviceChip.visibility = View.GONE
        service.status?.let { tag ->
            holder.serviceChip.visibility = View.VISIBLE
            holder.serviceChip.setUiState(
                HeraTagUiState(
                    tag.text,
                    it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                    tag.bgColor,
                    tag.dotColor
                )
            )
        }

        holder.serviceAddress.text = service.address
        // The listener captures the index passed to this bind call, so a tap reports the position
        // the row had when it was last bound.
        holder.itemView.setOnClickListener {
            onServiceItemClick.onItemClick(position)
        }
    }
}
