/*
 * Shows ValueItem rows through a ListAdapter, so callers hand it new lists with submitList instead
 * of passing them to a constructor. DIFF decides which rows to keep, move or rebind by comparing
 * the old and new lists, and only changed rows reach onBindViewHolder. Each row shows the item's
 * label with a left drawable, a caption, the value and its suffix.
 */
package it.eldato.app.ui.fixBar.chart.bottomsheetdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemConsumptionMonthlyBarFixVarBinding
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.ValueItem

class FixVarConsumptionMonthlyAdapter :
    ListAdapter<ValueItem, FixVarConsumptionMonthlyAdapter.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ValueItem>() {
            // Rows are matched by label, so each label should be unique within a list; duplicates
            // make the diff pair the wrong rows.
            override fun areItemsTheSame(old: ValueItem, new: ValueItem): Boolean =
                (old.label == new.label)

            // Uses ValueItem's equals. If that equality is identity-based, every new instance
            // counts as changed and its row is bound again.
            override fun areContentsTheSame(old: ValueItem, new: ValueItem): Boolean =
                old == new
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RecyclerviewItemConsumptionMonthlyBarFixVarBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted, not from a list owned by this
        // class.
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: RecyclerviewItemConsumptionMonthlyBarFixVarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ValueItem) {
            with(binding) {
                // Only the left slot gets the item's drawable id; the zeros leave the other three
                // slots empty.
                title.setCompoundDrawablesWithIntrinsicBounds(item.drawableRes, 0, 0, 0)
                title.text = item.label
                consumptionTotalTitle.text = item.correlatedCaption
                consumptionTotal.text = item.value
                consumptionTotalUnit.text = item.suffix
            }
        }
    }
}
