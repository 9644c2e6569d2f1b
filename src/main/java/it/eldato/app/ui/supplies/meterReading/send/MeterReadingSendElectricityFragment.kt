/*
 * Shows a form for sending electricity meter readings, made of three boxes (active energy,
 * reactive energy and power), each with three band inputs. When the view is created, each band
 * input is bound to its value and its validator's error in the view model. Each uiState emission
 * then shows, hides and fills the three boxes. Tapping a box header expands or collapses it and
 * updates its accessibility text, title gradient and background. Sending is delegated to the view
 * model, and a success event triggers navigation to the thank-you page.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.textview.applyTextGradient
import com.ey.androidutils.ui.view.textview.removeTextGradient
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyMeterReadingSendElectricityBinding
import it.eldato.app.databinding.ViewSupplyMeterReadingBoxInsertElectricityBinding
import it.eldato.app.presentation.supplies.meterReading.send.MeterReadingSendElectricityViewModel
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.presentation.supplies.meterReading.send.uistate.MeterReadingBoxSendElectricityUiState
import it.eldato.app.uikit.R as UikitR

/**
 * Hilt generates Hilt_MeterReadingSendElectricityFragment as a subclass of
 * BaseMeterReadingSendFragment, so the overridden hooks below come from that base through the
 * generated class.
 */
@AndroidEntryPoint(BaseMeterReadingSendFragment::class)
class MeterReadingSendElectricityFragment
    : Hilt_MeterReadingSendElectricityFragment(R.layout.fragment_supply_meter_reading_send_electricity) {

    companion object {
        /**
         * The navigation args go into the arguments bundle under the key "data", so any code that
         * reads them back has to use that same key.
         */
        fun newInstance(args: SupplyMeterReadingSendViewModel.NavArgs) =
            MeterReadingSendElectricityFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", args)
                }
            }
    }

    // The binding is created from the fragment's view, so it is only usable between onViewCreated
    // and the destruction of the view.
    private val binding by viewBinding(FragmentSupplyMeterReadingSendElectricityBinding::bind)

    private val viewModel: MeterReadingSendElectricityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered on the fragment's own lifecycle rather than the view
        // lifecycle, and doing it in onCreate registers it once per fragment instance even when
        // the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewsToViewModel()
    }

    // Wires the nine band inputs, three per box, each to its value holder and to its validator's
    // error. Every binding uses viewLifecycleOwner, so the subscriptions end when the view is
    // destroyed and are made again on the next onViewCreated.
    private fun bindViewsToViewModel() {
        binding.layoutActiveEnergy.viewMeterReadingBand1.bindValue(
            viewLifecycleOwner,
            viewModel.activeEnergyBand1
        )
        binding.layoutActiveEnergy.viewMeterReadingBand1.bindError(
            viewLifecycleOwner,
            viewModel.activeEnergyBand1Validator.error
        )
        binding.layoutActiveEnergy.viewMeterReadingBand2.bindValue(
            viewLifecycleOwner,
            viewModel.activeEnergyBand2
        )
        binding.layoutActiveEnergy.viewMeterReadingBand2.bindError(
            viewLifecycleOwner,
            viewModel.activeEnergyBand2Validator.error
        )
        binding.layoutActiveEnergy.viewMeterReadingBand3.bindValue(
            viewLifecycleOwner,
            viewModel.activeEnergyBand3
        )
        binding.layoutActiveEnergy.viewMeterReadingBand3.bindError(
            viewLifecycleOwner,
            viewModel.activeEnergyBand3Validator.error
        )

        binding.layoutReactiveEnergy.viewMeterReadingBand1.bindValue(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand1
        )
        binding.layoutReactiveEnergy.viewMeterReadingBand1.bindError(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand1Validator.error
        )
        binding.layoutReactiveEnergy.viewMeterReadingBand2.bindValue(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand2
        )
        binding.layoutReactiveEnergy.viewMeterReadingBand2.bindError(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand2Validator.error
        )
        binding.layoutReactiveEnergy.viewMeterReadingBand3.bindValue(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand3
        )
        binding.layoutReactiveEnergy.viewMeterReadingBand3.bindError(
            viewLifecycleOwner,
            viewModel.reactiveEnergyBand3Validator.error
        )

        // The power box follows the same value-plus-error pattern as the two energy boxes above.
        binding.layoutPower.viewMeterReadingBand1.bindValue(viewLifecycleOwner, viewModel.powerBand1)
        binding.layoutPower.viewMeterReadingBand1.bindError(viewLifecycleOwner, viewModel.powerBand1Validator.error)
        binding.layoutPower.viewMeterReadingBand2.bindValue(viewLifecycleOwner, viewModel.powerBand2)
        binding.layoutPower.viewMeterReadingBand2.bindError(viewLifecycleOwner, viewModel.powerBand2Validator.error)
        binding.layoutPower.viewMeterReadingBand3.bindValue(viewLifecycleOwner, viewModel.powerBand3)
        binding.layoutPower.viewMeterReadingBand3.bindError(viewLifecycleOwner, viewModel.powerBand3Validator.error)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // The shared message and progress indicators are attached before the screen-specific
        // observers.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        with(viewModel) {
            // Every emission redraws all three boxes, not only the box that changed.
            uiState.observe(viewLifecycleOwner) { state -> setupUiState(state) }
            actionSendSuccess.observe(viewLifecycleOwner) { args -> navigateToThankYouPage(args) }
        }
    }

    private fun setupUiState(uiState: MeterReadingBoxSendElectricityUiState) {
        setupUiStateForActiveEnergy(uiState.activeEnergyBoxUiState)
        setupUiStateForReactiveEnergy(uiState.reactiveEnergyBoxUiState)
        setupUiStateForPower(uiState.powerBoxUiState)
    }

    private fun setupUiStateForActiveEnergy(boxUiState: MeterReadingBoxSendElectricityUiState.ReadingBoxUiState?) {
        with(binding.layoutActiveEnergy) {
            setupUiStateForBox(this, boxUiState)
        }
    }

    private fun setupUiStateForReactiveEnergy(boxUiState: MeterReadingBoxSendElectricityUiState.ReadingBoxUiState?) {
        with(binding.layoutReactiveEnergy) {
            setupUiStateForBox(this, boxUiState)
        }
    }

    private fun setupUiStateForPower(boxUiState: MeterReadingBoxSendElectricityUiState.ReadingBoxUiState?) {
        with(binding.layoutPower) {
            setupUiStateForBox(this, boxUiState)
        }
    }

    private fun setupUiStateForBox(
        boxLayout: ViewSupplyMeterReadingBoxInsertElectricityBinding,
        boxUiState: MeterReadingBoxSendElectricityUiState.ReadingBoxUiState?,
    ) {
        // A null box state hides the whole box and skips the rest, so a hidden box keeps whatever
        // content it showed last.
        boxLayout.root.visibility = if (boxUiState != null) View.VISIBLE else View.GONE
        boxUiState ?: return

        boxLayout.textViewTitle.setText(boxUiState.title)
        // The description is derived from the box's current expanded state, because a new emission
        // can arrive while the box is open.
        boxLayout.layoutHeaderTitle.contentDescription =
            setLayoutHeaderContentDescription(
                boxLayout.layoutExpandableCollapsable.visibility == View.VISIBLE,
                boxUiState.title
            )
        boxLayout.textViewSubitle.setText(boxUiState.subtitle)

        with(boxUiState) {
            boxLayout.viewMeterReadingBand1.setupUiState(band1UiState)
            boxLayout.viewMeterReadingBand2.setupUiState(band2UiState)
            boxLayout.viewMeterReadingBand3.setupUiState(band3UiState)
        }

        // The listener is reassigned on every emission, replacing the previous one, so each tap
        // toggles the box exactly once.
        boxLayout.layoutHeaderTitle.setOnClickListener { toggleExpandedCollapsed(boxLayout) }
    }

    private fun toggleExpandedCollapsed(
        boxLayout: ViewSupplyMeterReadingBoxInsertElectricityBinding,
    ) {
        with(boxLayout) {
            layoutExpandableCollapsable.apply {
                // VISIBLE becomes GONE, and any other value, whether GONE or INVISIBLE, becomes
                // VISIBLE.
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            layoutHeaderTitle.apply {
                // The title is read back from the TextView because only the binding is available
                // here, not the ui state.
                contentDescription = setLayoutHeaderContentDescription(
                    layoutExpandableCollapsable.visibility == View.VISIBLE,
                    textViewTitle.text.toString()
                )
                // Announces the new expanded or collapsed state to screen readers after the tap.
                announceForAccessibility(contentDescription)
            }

            // An expanded box gets a gradient title and the gradient-stroke background, while a
            // collapsed box gets a plain title and the gray stroke. setupUiStateForBox never sets
            // these, so they keep the result of the last toggle.
            val backgroundRes =
                if (boxLayout.layoutExpandableCollapsable.visibility == View.VISIBLE) {
                    textViewTitle.applyTextGradient(
                        UikitR.color.gradient_dark_rhodamine,
                        UikitR.color.gradient_dark_blue,
                        UikitR.color.gradient_dark_green,
                    )

                    UikitR.drawable.bg_white_stroke_gradient
                } else {
                    textViewTitle.removeTextGradient()
                    UikitR.drawable.bg_transparent_rounded_stroke_gray
                }

            root.background = ContextCompat.getDrawable(requireContext(), backgroundRes)
        }
    }

    // Picks one of two format strings according to the state and inserts the box title into it.
    // For example, an expanded box titled with a given name yields the "expanded" string
    // containing that name.
    private fun setLayoutHeaderContentDescription(
        isExpanded: Boolean,
        boxTitle: String?
    ): String {
        return if (isExpanded) {
            resources.getString(
                R.string.meter_reading_send_box_title_content_description_status_expanded,
                boxTitle
            )
        } else {
            resources.getString(
                R.string.meter_reading_send_box_title_content_description_status_not_expanded,
                boxTitle
            )
        }
    }

    // Only starts the send. Its result comes back through actionSendSuccess, which is observed in
    // onAttachObservers.
    override fun sendMeterReadings() {
        viewModel.actionSendMeterReading()
    }
}
