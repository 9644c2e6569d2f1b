package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.ui.offerh2g.model.H2GPosition

@AndroidEntryPoint
class ChartDetailBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            xLabel: String,
            yValue: Float,
            index: Int,
            position: H2GPosition
        ): ChartDetailBottomSheet {
            val args = Bundle()
            args.putString("x_label", xLabel)
            args.putFloat("y_value", yValue)
            args.putInt("index", index)
            // Stores the ordinal, so reordering or inserting H2GPosition constants changes which
            // position saved arguments restore.
            args.putInt("position_of_bs", position.ordinal)
            val fragment = ChartDetailBottomSheet()
            // Values go in arguments rather than constructor parameters so they survive fragment
            // recreation.
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Omits x_label, y_value and index, so those keys are absent from this sheet's arguments.
         */
        fun newInstance(
            position: H2GPosition,
            isNoDataCard: Boolean = false
        ): ChartDetailBottomSheet {
            val args = Bundle()
            args.putInt("position_of_bs", position.ordinal)
            args.putBoolean("is_no_data_card", isNoDataCard)
            val fragment = ChartDetailBottomSheet()
            fragment.setArguments(args)
            return fragment
        }
    }
}
