/*
 * Displays ReportsData items as RecyclerView cards, each showing its from–to period and passing
 * taps to the onClick callback. Holders are inflated by ReportsViewHolder.from and filled by bind.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.R
import it.eldato.app.databinding.RecyclerItemReportBinding
import it.eldato.app.entity.ddc.consumptiondiary.ReportsData
import it.eldato.app.presentation.common.formatter.dateFormatter_MMM_YYYY

class ReportsAdapter(
    var reports: List<ReportsData>,
    var onClick: (ReportsData) -> Unit) : RecyclerView.Adapter<ReportsAdapter.ReportsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportsViewHolder {
        return ReportsViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: ReportsViewHolder, position: Int) {
        val data = reports[position]
        // The listener is set on every bind, so a recycled holder reports the item now shown, not
        // the one it held before.
        holder.itemView.setOnClickListener {
            onClick.invoke(data)
        }
        holder.bind(data)
    }

    class ReportsViewHolder(val binding: RecyclerItemReportBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(report: ReportsData){
            // Both ends of the period use the same month-year formatter, and the first character
            // is upper-cased.
            val periodFrom = report.periodFrom.format(dateFormatter_MMM_YYYY).replaceFirstChar { it.uppercase() }
            val periodTo = report.periodTo.format(dateFormatter_MMM_YYYY).replaceFirstChar { it.uppercase() }
            val itemPeriodText = binding.root.context.getString(R.string.consumption_diary_report_card_period_item, periodFrom, periodTo)
            binding.reportItemPeriod.text = itemPeriodText
            // The content description joins the layout's existing title text with the period, so
            // accessibility services read both together.
            binding.root.contentDescription = binding.root.context.getString(R.string.consumption_diary_report_card_content_description,
                binding.reportItemTitle.text.toString() + " " + itemPeriodText)

        }
        companion object{
            fun from(parent: ViewGroup) : ReportsViewHolder {
                // attachToRoot is false because the RecyclerView adds the item view itself.
                val binding = RecyclerItemReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ReportsViewHolder(binding)
            }
        }
    }
}
