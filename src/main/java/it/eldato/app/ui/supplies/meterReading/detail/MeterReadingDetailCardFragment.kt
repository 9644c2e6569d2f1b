/*
 * Hosts a meter reading card layout and lets a caller push a detail UI state straight into that
 * card.
 */
package it.eldato.app.ui.supplies.meterReading.detail

import com.ey.androidutils.ui.fragment.binding.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentMeterReadingCardBinding
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardMeterReadingDetailUiState

/**
 * Hilt generates the Hilt_ parent class, which extends HeraBaseFragment and performs injection.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class MeterReadingDetailCardFragment : Hilt_MeterReadingDetailCardFragment(R.layout.fragment_meter_reading_card) {

    private val binding by viewBinding(FragmentMeterReadingCardBinding::bind)

    /**
     * Call this only while the fragment's view exists, because the binding is built from that
     * view.
     */
    fun setupCardUiState(uiState: HeraCardMeterReadingDetailUiState){
        binding.meterReadingCard.setUiState(uiState)
    }
}
