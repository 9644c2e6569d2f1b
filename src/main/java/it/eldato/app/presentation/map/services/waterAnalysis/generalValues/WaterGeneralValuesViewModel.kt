/*
 * Shows the general water-quality values received as navigation arguments, and opens a details
 * bottom sheet when a value's info icon is tapped. The arguments are published once, at
 * construction. Later taps only log analytics events or post a sheet config. Both outputs are
 * exposed as read-only LiveData backed by private mutable holders.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.entity.analytics.event.waterquality.WaterQualityEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterResultBottomsheetUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject

class WaterGeneralValuesViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    private val _generalValuesUiState = MutableLiveData<WaterQualityDataUiState.GeneralValues>()
    val generalValuesUiState: LiveData<WaterQualityDataUiState.GeneralValues> =
        _generalValuesUiState

    /**
     * Single-live event: each config is delivered once, so the sheet is not shown again when an
     * observer reattaches, for example after rotation.
     */
    private val _showValueInformationBs =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showValueInformationBs: LiveData<HeraBottomSheetDialogMessage.Config> =
        _showValueInformationBs

    /**
     * Read through the viewModelArgs delegate backed by the saved state; the init block below is
     * its first read.
     */
    private val navArgs: WaterQualityDataUiState.GeneralValues by viewModelArgs(
        savedStateHandle
    )

    init {
        emitGeneralValues(navArgs)
    }

    fun actionScrollToTop() = trackEvent(WaterQualityEvent.ScrollToTopTap)

    fun actionBottomSheetCancel() = trackEvent(WaterQualityEvent.BottomSheetCancelTap)

    /**
     * The tap is logged before emitting, so the event is recorded even if building the sheet
     * config throws.
     */
    fun actionShowDescription(uiState: WaterGeneralValueUiState.Data) {
        trackEvent(WaterQualityEvent.InfoIconTap)
        emitShowDescription(uiState)
    }

    private fun emitGeneralValues(waterResultItemList: WaterQualityDataUiState.GeneralValues) {
        // Uses setValue, which LiveData only allows on the main thread.
        _generalValuesUiState.value = waterResultItemList
    }

    private fun emitShowDescription(uiState: WaterGeneralValueUiState.Data) {
        _showValueInformationBs.value = WaterResultBottomsheetUiState.buildConfig(resources, uiState)
    }
}
