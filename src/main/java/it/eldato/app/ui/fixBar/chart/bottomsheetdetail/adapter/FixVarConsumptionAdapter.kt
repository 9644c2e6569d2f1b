/*
 * Shows a list of ConsumptionFixVar entries that is fixed when the adapter is built, one
 * RecyclerView row per element. onCreateViewHolder inflates a row binding, onBindViewHolder picks
 * the element at the row's position, and Holder.bind copies each of its fields onto the row's
 * views. There is no diffing, so showing a different list needs a new adapter.
 */
package it.eldato.app.ui.fixBar.chart.bottomsheetdetail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.textview.setTextOrHide
import it.eldato.app.databinding.RecyclerviewItemConsumptionBarFixVarBinding
import it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate.FixVarChartBarDetailUiState.ConsumptionFixVar

class FixVarConsumptionAdapter(
	private val elements: List<ConsumptionFixVar>
) : RecyclerView.Adapter<FixVarConsumptionAdapter.Holder>() {
	inner class Holder(val viewBinding: RecyclerviewItemConsumptionBarFixVarBinding) : RecyclerView.ViewHolder(viewBinding.root) {
		fun bind(consumption: ConsumptionFixVar) {
			viewBinding.title.text = consumption.title
			// Only the left slot gets the element's drawable id; the zeros leave the top, right
			// and bottom slots empty.
			viewBinding.title.setCompoundDrawablesWithIntrinsicBounds(consumption.titleDrawableLeft, 0, 0, 0)
			viewBinding.consumptionTotalTitle.text = consumption.totalTitle
			viewBinding.consumptionTotal.text = consumption.total
			viewBinding.consumptionTotalUnit.text = consumption.totalUnit
			viewBinding.dailyAverage.setTextOrHide(consumption.dailyAverage)
			viewBinding.dailyAverageTitle.setTextOrHide(consumption.dailyAverageTitle)
			viewBinding.dailyAverageUnit.setTextOrHide(consumption.dailyAverageUnit)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		// attachToRoot is false because RecyclerView attaches the row to the parent itself.
		val binding = RecyclerviewItemConsumptionBarFixVarBinding.inflate(parent.context.inflater, parent, false)
		return Holder(binding)
	}

	override fun getItemCount(): Int {
		return elements.size
	}

	override fun onBindViewHolder(holder: Holder, position: Int) {
		val consumption = elements[position]
		holder.bind(consumption)
	}
}
