/*
 * A bottom sheet for filtering a reservation list by period, request type and status, keeping
 * every choice in the view model it shares with its parent fragment. Dropdown picks are written
 * straight to viewModel.period and viewModel.requestType, and checkbox toggles go through
 * onCheckedChanged to checkStatus. Each filterStatusUiState emission goes to setupUiState, which
 * rebuilds both dropdowns and restores the boxes. The picked request type's id decides which
 * checkbox group is visible. Apply calls actionApplyFilter and closes the sheet, while reset calls
 * actionResetFilters and leaves it open.
 */
package it.eldato.app.ui.support.requestList

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import com.ey.androidutils.ui.view.setSilentlyChecked
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.BottomsheetReservationListFiltersBinding
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.support.requestList.SupportReservationListViewModel
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationFilterStatusUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown
import it.eldato.app.uikit.components.textinput.adapter.HeraTitleSubtitleAdapter

@AndroidEntryPoint(SimpleBottomSheetDialogFragment::class)
class ReservationListFiltersBottomSheet : Hilt_ReservationListFiltersBottomSheet(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: BottomsheetReservationListFiltersBinding
    /**
     * Set in onCreateView and compared with request type ids in showHideCheckboxes, so it must be
     * assigned before any dropdown or state callback runs.
     */
    private lateinit var labelAppointment: String

    // Shares the view model of the parent fragment
    private val viewModel: SupportReservationListViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    companion object {

        fun newInstance(): ReservationListFiltersBottomSheet {
            return ReservationListFiltersBottomSheet()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetReservationListFiltersBinding.inflate(inflater, container, false)
        labelAppointment = getString(R.string.support_reservations_request_type_label_appointment)

        binding.buttonApplyFilters.setOnClickListener { applyFilters() }
        binding.buttonResetFilters.setOnClickListener { resetFilters() }
        // The cast assumes every adapter item is an ElementFilter; any other item type throws
        // ClassCastException.
        binding.textInputPeriod.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.period = it as SupportReservationFilterStatusUiState.ElementFilter
        }
        binding.textInputRequestType.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            val requestTypePicked = it as SupportReservationFilterStatusUiState.ElementFilter
            viewModel.requestType = requestTypePicked
            // A new request type swaps the visible checkbox group and clears all statuses, so
            // boxes checked for the previous type do not stay in the filter.
            handleRequestTypeSelect(requestTypePicked.id)
        }
        binding.checkboxOpen.setOnCheckedChangeListener(this)
        binding.checkboxClosed.setOnCheckedChangeListener(this)
        binding.checkboxConfirmed.setOnCheckedChangeListener(this)
        binding.checkboxCanceled.setOnCheckedChangeListener(this)

        return binding.root
    }

    /**
     * Each of the four boxes maps to one status, and checkStatus is called with its new checked
     * value; ids not listed fall through with no effect.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            binding.checkboxOpen.id -> {
                viewModel.checkStatus(SupportRequest.Status.Request.Open, isChecked)
            }

            binding.checkboxClosed.id -> {
                viewModel.checkStatus(SupportRequest.Status.Request.Closed, isChecked)
            }

            binding.checkboxConfirmed.id -> {
                viewModel.checkStatus(SupportRequest.Status.Booking.Confirmed, isChecked)
            }

            binding.checkboxCanceled.id -> {
                viewModel.checkStatus(SupportRequest.Status.Booking.Canceled, isChecked)
            }
        }
    }

    override val fitToContent: Boolean = true

    override var fullScreen: Boolean = true

    override val themeId: Int? = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * Dismisses explicitly when the dialog is cancelled, for example by tapping outside or
     * pressing back.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner means updates stop when the view is destroyed, so
        // setupUiState never touches a dead binding.
        viewModel.filterStatusUiState.observe(viewLifecycleOwner) { setupUiState(it) }
    }

    private fun setupUiState(uiState: SupportReservationFilterStatusUiState) {
        val allOptionBillStatus = getString(R.string.bill_list_filter_code_bs_all)
        val allOptionRequestType =
            getString(R.string.support_reservations_list_filter_request_all_types)

        // When nothing is picked, the field shows the "all" string taken from the bill list
        // resources.
        binding.textInputPeriod.setAdapter(
            HeraTitleSubtitleAdapter(requireContext(), uiState.period),
            uiState.periodPicked ?: allOptionBillStatus
        )
        binding.textInputRequestType.setAdapter(
            HeraTitleSubtitleAdapter(requireContext(), uiState.requestType),
            uiState.requestTypePicked ?: allOptionRequestType
        )

        // Each box's checked state is rebuilt from statusStates, one status per box.
        binding.checkboxOpen.setSilentlyChecked(uiState.statusStates.contains(SupportRequest.Status.Request.Open), this)
        binding.checkboxClosed.setSilentlyChecked(uiState.statusStates.contains(SupportRequest.Status.Request.Closed), this)
        binding.checkboxConfirmed.setSilentlyChecked(uiState.statusStates.contains(SupportRequest.Status.Booking.Confirmed), this)
        binding.checkboxCanceled.setSilentlyChecked(uiState.statusStates.contains(SupportRequest.Status.Booking.Canceled), this)

        // With no request type picked, visibility is left as it already was rather than both
        // groups being hidden.
        uiState.requestTypePicked?.let {
            showHideCheckboxes(it.id)
        }

    }

    private fun handleRequestTypeSelect(requestTypePicked: String?) {
        showHideCheckboxes(requestTypePicked)
        resetCheckboxes()
    }

    /**
     * An id equal to labelAppointment shows only Confirmed/Canceled, a null id hides both groups,
     * and any other id shows only Open/Closed.
     */
    private fun showHideCheckboxes(requestTypePicked: String?) {
        when (requestTypePicked) {
            labelAppointment -> {
                binding.layoutCheckboxesOpenClosedStatus.visibility = View.GONE
                binding.layoutCheckboxesConfirmedCanceledStatus.visibility = View.VISIBLE
            }

            null -> {
                binding.layoutCheckboxesOpenClosedStatus.visibility = View.GONE
                binding.layoutCheckboxesConfirmedCanceledStatus.visibility = View.GONE
            }

            else -> {
                binding.layoutCheckboxesOpenClosedStatus.visibility = View.VISIBLE
                binding.layoutCheckboxesConfirmedCanceledStatus.visibility = View.GONE
            }
        }
    }

    /**
     * Setting isChecked here goes through onCheckedChanged, so any box that was checked reports
     * false to checkStatus before status is replaced with an empty list.
     */
    private fun resetCheckboxes() {
        binding.checkboxOpen.isChecked = false
        binding.checkboxClosed.isChecked = false
        binding.checkboxConfirmed.isChecked = false
        binding.checkboxCanceled.isChecked = false
        viewModel.status = arrayListOf()
    }

    /**
     * The filter is applied only on this button; choices made before it are held in the view
     * model.
     */
    private fun applyFilters() {
        viewModel.actionApplyFilter()
        dismiss()
    }

    /**
     * The view model does the reset; the sheet stays open.
     */
    private fun resetFilters() {
        viewModel.actionResetFilters()
    }


}
