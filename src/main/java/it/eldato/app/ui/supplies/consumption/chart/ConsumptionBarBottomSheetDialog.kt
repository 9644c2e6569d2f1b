/*
 * Shows the details of one chart bar in a bottom sheet. newInstance stores a parcelable
 * ChartBarDetailUiState in the fragment arguments. onCreateView inflates the binding, and
 * onViewCreated reads the state back to fill the title, the consumption type and a vertical list.
 * The nested adapter turns each consumption entry into a row. Each row always shows a total and a
 * daily average, and shows a percentage block only when a percent value exists.
 */
package it.eldato.app.ui.supplies.consumption.chart

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.recyclerview.disableAnimationChange
import com.ey.androidutils.ui.view.recyclerview.setVerticalLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.databinding.RecyclerviewItemConsumptionBarBinding
import it.eldato.app.databinding.ViewBottomsheetConsumptionBarBinding
import it.eldato.app.presentation.supplies.consumption.chart.uiState.ChartBarDetailUiState
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.uikit.R

/**
 * With a base class given in the annotation, Hilt generates Hilt_ConsumptionBarBottomSheetDialog
 * extending BaseBottomSheetDialogFragment, and this class extends that generated class.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ConsumptionBarBottomSheetDialog : Hilt_ConsumptionBarBottomSheetDialog() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so onViewCreated relies on the normal fragment call
     * order.
     */
    private lateinit var binding: ViewBottomsheetConsumptionBarBinding

    override val themeId: Int = R.style.Hera_Theme_BottomSheetDialog

    override val fitToContent: Boolean = true

    companion object {
        private const val KEY_UI_STATE = "uiState"
        /**
         * Putting the state in the arguments Bundle lets the framework hand it back when the
         * fragment is recreated, which a constructor parameter would not survive.
         */
        fun newInstance(uiState: ChartBarDetailUiState) = ConsumptionBarBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_UI_STATE, uiState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewBottomsheetConsumptionBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getParcelable is used; older releases use the deprecated
        // untyped call with a safe cast, so a missing key or a value of another type gives null
        // instead of a crash.
        val uiState: ChartBarDetailUiState? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(KEY_UI_STATE, ChartBarDetailUiState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_UI_STATE) as? ChartBarDetailUiState
            }
        }
        binding.run {
            handle.setOnClickListener { dismiss() }
            consumptions.apply {
                setHasFixedSize(true)
                setVerticalLayoutManager()
                disableAnimationChange()
            }
            // With no state, the list gets no adapter and the title and type views keep whatever
            // the layout defines.
            uiState?.let { state ->
                title.text = state.title
                consumptionType.text = state.consumptionType
                consumptions.adapter = ConsumptionAdapter(state.consumptions)
            }
        }
    }

    /**
     * The list is fixed at construction and never changed, so item count and positions stay stable
     * for the adapter's lifetime.
     */
    class ConsumptionAdapter(
        private val elements: List<ChartBarDetailUiState.Consumption>,
    ) : RecyclerView.Adapter<ConsumptionAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(RecyclerviewItemConsumptionBarBinding.inflate(parent.context.inflater, parent, false))
        }

        override fun getItemCount(): Int = elements.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(elements[position])
        }

        inner class Holder(var viewBinding: RecyclerviewItemConsumptionBarBinding) : RecyclerView.ViewHolder(viewBinding.root) {

            fun bind(consumption: ChartBarDetailUiState.Consumption) {
                viewBinding.run {
                    title.text = consumption.title
                    // Only the left drawable is set from a resource id; the zeros mean no drawable
                    // on the other three sides.
                    title.setCompoundDrawablesWithIntrinsicBounds(consumption.titleDrawableLeft, 0, 0, 0)

                    consumptionTotalTitle.text = consumption.totalTitle
                    consumptionTotal.text = consumption.total
                    consumptionTotalUnit.text = consumption.totalUnit

                    dailyAverageTitle.text = consumption.dailyAverageTitle
                    dailyAverage.text = consumption.dailyAverage
                    dailyAverageUnit.text = consumption.dailyAverageUnit

                    // Both branches set visibility because holders are recycled. A row without a
                    // percent would otherwise keep the visible percentage views of an earlier row.
                    // GONE removes the three views and the separator sep2 from the layout, so they
                    // take no space.
                    if (consumption.percent != null) {
                        consumptionPercentageTitle.visibility = View.VISIBLE
                        consumptionPercentage.visibility = View.VISIBLE
                        consumptionPercentageUnit.visibility = View.VISIBLE
                        sep2.visibility = View.VISIBLE

                        consumptionPercentageTitle.text = consumption.percentTitle
                        consumptionPercentage.text = consumption.percent
                        consumptionPercentageUnit.text = consumption.percentUnit
                    } else {
                        consumptionPercentageTitle.visibility = View.GONE
                        consumptionPercentage.visibility = View.GONE
                        consumptionPercentageUnit.visibility = View.GONE
                        sep2.visibility = View.GONE
                    }
                }
            }
        }
    }
}
