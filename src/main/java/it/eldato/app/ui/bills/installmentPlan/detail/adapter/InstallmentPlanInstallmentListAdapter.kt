/*
 * Shows the installments of one plan in a RecyclerView, one row per InstallmentPlanUiState, and
 * reports taps on a row's pay button. ListAdapter diffs each submitted list with DiffUtilCallback,
 * which matches rows by id and rebinds them only when the states are not equal. onCreateViewHolder
 * wires the pay button once per holder, and onBindViewHolder only copies state into the views.
 */
package it.eldato.app.ui.bills.installmentPlan.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemInstallmentDetailBinding
import it.eldato.app.presentation.bills.installmentPlan.detail.uiState.InstallmentPlanUiState

class InstallmentPlanInstallmentListAdapter :
    ListAdapter<InstallmentPlanUiState, InstallmentPlanInstallmentListAdapter.ViewHolder>(
        DiffUtilCallback
    ) {

    /**
     * Read at tap time, so it can be set or replaced after holders exist; while it is null, taps
     * do nothing.
     */
    var onPayClickListener: OnPayClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.from(viewGroup)
        // Attached once when the holder is created, and the position is looked up when tapped, so
        // a recycled holder reports the item it shows now.
        holder.binding.buttonPayNow.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position is NO_POSITION while the row is being removed or the list changed
            // before a new layout, and getItem would then fail or pick the wrong item.
            if (position != RecyclerView.NO_POSITION) {
                onPayClickListener?.onPayClick(getItem(holder.bindingAdapterPosition))
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Throws IndexOutOfBoundsException outside currentList, while getItemAtOrNull returns null
     * instead.
     */
    fun getItemAt(position: Int): InstallmentPlanUiState = currentList[position]

    fun getItemAtOrNull(position: Int): InstallmentPlanUiState? = currentList.getOrNull(position)

    private object DiffUtilCallback : DiffUtil.ItemCallback<InstallmentPlanUiState>() {

        override fun areItemsTheSame(
            oldItem: InstallmentPlanUiState,
            newItem: InstallmentPlanUiState,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InstallmentPlanUiState,
            newItem: InstallmentPlanUiState
        ): Boolean {
            // Any difference that equals detects makes the same row bind again.
            return oldItem == newItem
        }
    }

    class ViewHolder(
        val binding: RecyclerviewItemInstallmentDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InstallmentPlanUiState) {
            binding.textviewAmount.text = item.amount
            binding.buttonPayNow.isVisible = item.isPayButtonVisible
            binding.textviewInstallmentNumber.text = item.title
            binding.textviewDescription.text = item.description
            // A null description sets the view to GONE, so it takes no space in the row.
            binding.textviewDescription.isVisible = item.description != null
            binding.textViewSecondaryDescription.text = item.secondaryDescription
            binding.tagInstallmentStatus.setUiState(item.paymentTagUiState)
        }

        companion object {

            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing the parent applies its layout params, and false leaves attaching the row
                // to RecyclerView.
                val binding = RecyclerviewItemInstallmentDetailBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                return ViewHolder(binding)
            }
        }
    }

    fun interface OnPayClickListener {
        fun onPayClick(uiState: InstallmentPlanUiState)
    }
}
