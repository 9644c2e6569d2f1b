/*
 * Shows a screen for entering a single meter reading. The fragment binds the reading value and its
 * validator error to the meter reading view, renders UI state from the view model, and navigates
 * to the thank-you page when a send succeeds. The view model observes the fragment lifecycle, and
 * sendMeterReadings hands the submission to it.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.binding.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyMeterReadingSendMonoBinding
import it.eldato.app.presentation.supplies.meterReading.send.MeterReadingSendMonoMeasurementViewModel
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState

@AndroidEntryPoint(BaseMeterReadingSendFragment::class)
class MeterReadingSendMonoFragment :
    Hilt_MeterReadingSendMonoFragment(R.layout.fragment_supply_meter_reading_send_mono) {

    companion object {
        fun newInstance(args: SupplyMeterReadingSendViewModel.NavArgs): MeterReadingSendMonoFragment =
            MeterReadingSendMonoFragment().apply {
                // Packs the navigation arguments under the "data" key of the fragment arguments.
                arguments = bundleOf("data" to args)
            }
    }

    private val binding by viewBinding(FragmentSupplyMeterReadingSendMonoBinding::bind)
    private val viewModel by viewModels<MeterReadingSendMonoMeasurementViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered once, in onCreate, on the fragment lifecycle, so recreating
        // the view does not add it again.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // These bindings use viewLifecycleOwner so they stop when the view is destroyed while
            // the fragment itself survives.
            containerMeterReadingView.viewMeterReading.bindValue(
                viewLifecycleOwner,
                viewModel.readingValue,
            )
            containerMeterReadingView.viewMeterReading.bindError(
                viewLifecycleOwner,
                viewModel.readingValueValidator.error,
            )
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.uiState.observe(viewLifecycleOwner, ::setupUiState)
        // Each successful send emits the thank-you navigation arguments, which go straight to the
        // base class navigation.
        viewModel.actionSendSuccess.observe(viewLifecycleOwner, ::navigateToThankYouPage)
    }

    private fun setupUiState(uiState: HeraMeterReadingViewUiState) {
        with(binding) {
            containerMeterReadingView.viewMeterReading.setupUiState(uiState)
        }
    }

    override fun sendMeterReadings() {
        viewModel.actionSendMeterReading()
    }
}
