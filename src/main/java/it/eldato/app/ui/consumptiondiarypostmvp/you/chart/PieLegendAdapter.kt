/*
 * Shows chart legend entries two per row. Each list item is a pair, and onBindViewHolder fills the
 * first and second halves of the row from the pair's two PieChartLegendData values. Rows are
 * inflated from RecyclerItemPieChartLegendBinding, and the holder keeps only that binding.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you.chart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ey.androidutils.context.inflater

import it.eldato.app.R
import it.eldato.app.databinding.RecyclerItemPieChartLegendBinding
import it.eldato.app.ui.consumptiondiarypostmvp.you.model.PieChartLegendData

/**
 * legends is a public var that is read on each bind and each item count, so the row count equals
 * the number of pairs.
 */
class PieLegendAdapter(var legends: List<Pair<PieChartLegendData, PieChartLegendData>>) :
    RecyclerView.Adapter<PieLegendAdapter.TipsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        val binding = RecyclerItemPieChartLegendBinding.inflate(
            parent.context.inflater,
            parent,
            false
        )
        return TipsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return legends.size
    }

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        val currentLegend = legends[position]
        holder.binding.pieChartLegend1Icon.setImageResource(currentLegend.first.iconResId)
        holder.binding.pieChartLegend1Percent.setText(currentLegend.first.percent)
        holder.binding.pieChartLegend1Description.setText(currentLegend.first.description)
        // The accessibility description is formatted from the entry's month label, description and
        // percent, in that order, so the string resource must accept three arguments in that
        // order.
        holder.binding.pieChartLegend1.contentDescription =
            holder.binding.root.resources.getString(
                R.string.ddc_pie_chart_legend_content_description,
                currentLegend.first.monthLabel,
                currentLegend.first.description,
                currentLegend.first.percent,
            )

        holder.binding.pieChartLegend2Icon.setImageResource(currentLegend.second.iconResId)
        holder.binding.pieChartLegend2Percent.setText(currentLegend.second.percent)
        holder.binding.pieChartLegend2Description.setText(currentLegend.second.description)
        // The second entry's description is built from the same string resource in the same way,
        // using the pair's second value.
        holder.binding.pieChartLegend2.contentDescription =
            holder.binding.root.resources.getString(
                R.string.ddc_pie_chart_legend_content_description,
                currentLegend.second.monthLabel,
                currentLegend.second.description,
                currentLegend.second.percent,
            )
    }

    /**
     * Holds the binding so onBindViewHolder can reach the row's views directly.
     */
    class TipsViewHolder(val binding: RecyclerItemPieChartLegendBinding) :
        RecyclerView.ViewHolder(binding.root)
}
