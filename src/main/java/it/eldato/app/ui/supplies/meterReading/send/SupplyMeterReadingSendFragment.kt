/*
 * Lets the user send meter readings for a supply. The screen places a compact supply header and
 * one of two typology-specific send forms into child containers, each chosen when the view model's
 * LiveData emits its navigation arguments. The send button only forwards to whichever form is in
 * the typology container. The calendar card's link asks the view model for the suggested reading
 * period, and the view model's answer opens a bottom sheet whose result is reported back to it.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyMeterReadingSendBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.ui.supplies.meterReading.period.SelfreadingPeriodBottomSheet
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

/**
 * Full-screen step: the toolbar is shown and the navigation bar is hidden.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyMeterReadingSendFragment :
    Hilt_SupplyMeterReadingSendFragment(R.layout.fragment_supply_meter_reading_send),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentSupplyMeterReadingSendBinding::bind)
    private val viewModel by viewModels<SupplyMeterReadingSendViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendarInfoMessage()

        // Sending is delegated to the typology-specific child fragment
        binding.buttonSend.setOnClickListener {
            // The container is empty until the view model emits a typology, so the lookup is
            // nullable and a tap in that state does nothing.
            val fragment = binding.fragmentContainerMeterReadingSendBySupplyTypology.getFragment<BaseMeterReadingSendFragment?>()
            fragment?.sendMeterReadings()
        }
    }

    private fun setupCalendarInfoMessage() {
        // The link does not open the period sheet directly; it asks the view model, which answers
        // through showReadingPeriods.
        binding.messageCardCalendarInfo.setUiState(
            HeraCardMessageUiState.Link(
                type = HeraCardMessageUiState.Type.INFO,
                message = getString(R.string.supply_meter_reading_send_calendar_message),
                link = getString(R.string.supply_meter_reading_send_calendar_link),
                linkAction = View.OnClickListener { viewModel.actionShowReadingSuggestedPeriod() }
            )
        )
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again when it is recreated.
        viewModel.headerData.observe(viewLifecycleOwner, ::attachHeaderFragment)
        viewModel.showReadingPeriods.observe(viewLifecycleOwner, ::showReadingSuggestedPeriod)

        viewModel.showMeterReadingSendMono.observe(
            viewLifecycleOwner,
            ::showMeterReadingSendMonoFragment
        )
        viewModel.showMeterReadingSendElectricity.observe(
            viewLifecycleOwner,
            ::showMeterReadingSendElectricityFragment
        )
    }

    private fun showReadingSuggestedPeriod(calendarUiState: HeraCalendarUiState) {
        // The sheet and its result listener are both bound to childFragmentManager, so the result
        // reaches this fragment. Whatever the sheet returns, the view model is told it was
        // dismissed.
        SelfreadingPeriodBottomSheet.newInstance(
            SelfreadingPeriodBottomSheet.Config(calendarUiState = calendarUiState)
        ).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner,
        ) {
            viewModel.actionSuggestedPeriodDismiss()
        }.showNow(childFragmentManager, "readingSuggestedPeriod")
    }

    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) =
        replaceFragment(R.id.fragmentContainerHeader, SupplyHeaderCompactFragment.newInstance(navArgs))

    /**
     * The electricity form and the mono form replace each other in the same container, so only the
     * form from the latest emission stays.
     */
    private fun showMeterReadingSendElectricityFragment(navArgs: SupplyMeterReadingSendViewModel.NavArgs) =
        replaceFragment(
            R.id.fragmentContainerMeterReadingSendBySupplyTypology,
            MeterReadingSendElectricityFragment.newInstance(navArgs)
        )

    private fun showMeterReadingSendMonoFragment(navArgs: SupplyMeterReadingSendViewModel.NavArgs) =
        replaceFragment(
            R.id.fragmentContainerMeterReadingSendBySupplyTypology,
            MeterReadingSendMonoFragment.newInstance(navArgs)
        )
}
