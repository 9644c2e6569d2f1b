/*
 * Lists installment plans as cards in a RecyclerView, one HeraInstallmentPlanCardUiState per row.
 * Each row inflates a layout holding a card view and hands the whole state to it, so the card does
 * all the rendering. Updates go through ListAdapter, which diffs submitted lists with
 * DiffUtilCallback. Rows are matched by id and bound again only when the states are not equal. No
 * click handling is wired here.
 */
package it.eldato.app.ui.bills.installmentPlan.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemBillInstallmentListBinding
import it.eldato.app.uikit.components.card.bill.installmentPlan.uiState.HeraInstallmentPlanCardUiState

class InstallmentPlanListAdapter :
    ListAdapter<HeraInstallmentPlanCardUiState, InstallmentPlanListAdapter.ViewHolder>(
        DiffUtilCallback,
    ) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    /**
     * Throws IndexOutOfBoundsException outside currentList, while getItemAtOrNull returns null
     * instead.
     */
    fun getItemAt(position: Int): HeraInstallmentPlanCardUiState = currentList[position]

    fun getItemAtOrNull(position: Int): HeraInstallmentPlanCardUiState? = currentList.getOrNull(position)

    class ViewHolder(
        val binding: RecyclerviewItemBillInstallmentListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HeraInstallmentPlanCardUiState) {
            // Passes the state unchanged, so the layout's card view decides what is shown.
            binding.card.setupUiState(item)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerviewItemBillInstallmentListBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<HeraInstallmentPlanCardUiState>() {

        override fun areItemsTheSame(
            oldItem: HeraInstallmentPlanCardUiState,
            newItem: HeraInstallmentPlanCardUiState,
        ): Boolean {
            // The same id marks the same plan, so a changed plan updates in place rather than as a
            // removal and an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HeraInstallmentPlanCardUiState,
            newItem: HeraInstallmentPlanCardUiState,
        ): Boolean {
            // Any difference that equals detects calls setupUiState on that row again.
            return oldItem == newItem
        }
    }
}
