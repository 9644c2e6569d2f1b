package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.ModaleSheetBinding
import it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * Bottom sheet that shows the details of a chart.
 */
@AndroidEntryPoint
class ChartDetailBottomSheet : BaseBottomSheet(R.layout.modale_sheet) {

    /**
     * Locale is fixed to Italian, so day and month names are Italian whatever the device language.
     */
    private var dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("E d MMMM yyyy", Locale.ITALIAN)

    // Shared with the parent fragment, which owns the chart data
    private val sharedViewModelInner: H2GInnerFragmentViewModel by viewModels({ requireParentFragment() })

    /**
     * Binds the same layout passed to the BaseBottomSheet constructor; the two must stay in sync.
     */
    private val binding by viewBinding(ModaleSheetBinding::bind)

    override var fullScreen: Boolean = false

    override val fitToContent: Boolean = true

    /**
     * Fully qualified because the imported R is the app's, not the uikit module's.
     */
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

}
