/*
 * Reads a WaterQualityDataUiState.Information from the navigation arguments at construction and
 * publishes it through waterQualityInfo. Link taps are matched against localized titles to pick an
 * analytics event, then open the URI in a Chrome Custom Tab, or emit a generic error when no URI
 * is given. Scroll-to-top taps are only tracked.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.exception.DataError
import it.eldato.app.R
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import java.net.URI
import javax.inject.Inject

class WaterQualityInformationViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    private val _waterQualityInfo = MutableLiveData<WaterQualityDataUiState.Information>()
    val waterQualityInfo: LiveData<WaterQualityDataUiState.Information>
        get() = _waterQualityInfo

    /**
     * NB: this is a lazy call (reading its value will trigger related intent extras parsing).
     * Here is safe to access it before the post-init, as it is only used inside the post-init itself (and this will
     * trigger its value evaluation).
     */
    private val navArgs by viewModelArgs<WaterQualityDataUiState.Information>(savedStateHandle)

    init {
        emitWaterQualityInfo(navArgs)
    }

    private fun emitWaterQualityInfo(info: WaterQualityDataUiState.Information) {
        // Uses the synchronous LiveData setter, so this must run on the main thread; observers
        // that subscribe later still get this last value.
        _waterQualityInfo.value = info
    }

    fun actionLinkClick(uri: URI?, name: String) {
        // Matching is by display name against string resources, so a name matching neither title
        // sends no event but still navigates.
        if (name == getString(R.string.services_water_quality_technical_sheet)) {
            trackEvent(WaterQualityEvent.TechnicalSheetTap)
        } else if (name == getString(R.string.services_water_quality_summary_report)) {
            trackEvent(WaterQualityEvent.SummaryReportTap)
        }
        emitNavigateToUrl(uri)
    }

    private fun emitNavigateToUrl(uri: URI?) {
        uri?.let {
            // The java.net.URI is re-parsed from its string form into an android.net.Uri for the
            // custom tab.
            emitChromeCustomTabIntent(Uri.parse(it.toString()))
        } ?: run {
            emitErrorMessage(DataError.GenericError)
        }
    }

    fun actionScrollToTop() {
        trackEvent(WaterQualityEvent.ScrollToTopTap)
    }
}
