/*
 * Shows the "no content" error message for water analysis. Its single action tells the ViewModel
 * first, then pops back to the previous screen.
 */
package it.eldato.app.ui.map.services.waterAnalysis.error

import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.map.services.waterAnalysis.error.WaterAnalysisNoContentViewModel
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class WaterAnalysisNoContentFragment : Hilt_WaterAnalysisNoContentFragment() {

    private val viewModel by viewModels<WaterAnalysisNoContentViewModel>()

    /**
     * The action's args are ignored. The ViewModel call comes before navigateBack, so it runs
     * while the fragment is still on screen.
     */
    override fun onAction(args: Parcelable?) {
        viewModel.actionGoBack()
        navigateBack()
    }
}
