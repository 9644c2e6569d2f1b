/*
 * Shows one meter reading's detail card with a tab selector for bands, keeping the toolbar and
 * hiding the navigation bar. After the base observers are attached, it binds the shared message
 * and progress indicators to the view model. It then watches two streams: the band tabs and the
 * reading card state. Picking a tab only reports the choice to onBandSelected; the card is redrawn
 * only when meterReadingUiState emits.
 */
package it.eldato.app.ui.supplies.meterReading.detail

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.setAccessibilityFocus
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentMeterReadingDetailBinding
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardMeterReadingDetailUiState
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class MeterReadingDetailFragment : Hilt_MeterReadingDetailFragment(R.layout.fragment_meter_reading_detail),
    ToolbarFragmentDelegate, NavigationBarDelegate {
  override val hasToolbar: Boolean = true
  override val hasNavigationBar: Boolean = false

  private val binding: FragmentMeterReadingDetailBinding by viewBinding(FragmentMeterReadingDetailBinding::bind)
  private val viewModel: MeterReadingDetailViewModel by viewModels()

  /**
   * Observing with viewLifecycleOwner stops updates once the view, and with it the binding, is
   * destroyed.
   */
  override fun onAttachObservers() {
    super.onAttachObservers()
    bindMessageIndicatorTo(viewModel)
    bindProgressIndicatorTo(viewModel)

    // A null band list is skipped, so the selector keeps whatever tabs and listener it already
    // had.
    viewModel.bandSelectorUiState.observe(viewLifecycleOwner) { it?.let(::setupBandSelectorUiState) }
    viewModel.meterReadingUiState.observe(viewLifecycleOwner) {
      setupMeterReadingDetailCardUiState(it)
    }
  }

  private fun setupBandSelectorUiState(uiState: List<HeraSelectorItemUiState.Tab>) {
    // The listener is replaced on every emission and set before the tabs are applied. After
    // reporting a selection, it moves accessibility focus to the card that the choice affects.
    binding.bandSelector.onTabItemSelectedListener = HeraSelector.OnTabItemSelected { selectedItem ->
      viewModel.onBandSelected(selectedItem)
      binding.meterReadingDetailCard.setAccessibilityFocus()
    }
    binding.bandSelector.setUiStateList(uiState)
  }

  private fun setupMeterReadingDetailCardUiState(uiState: HeraCardMeterReadingDetailUiState) {
    binding.meterReadingDetailCard.setUiState(uiState)
  }
}
