/*
 * Displays one support booking and its delete and add-to-calendar actions, leaving all decisions
 * to the view model and only rendering what it emits. The view model joins the fragment lifecycle
 * in onCreate, button clicks are wired in onViewCreated, and onAttachObservers subscribes to every
 * view-model stream. Deletion takes two steps: the delete button asks the view model, which emits
 * a bottom-sheet config, and the sheet's answer then confirms or aborts.
 */
package it.eldato.app.ui.support.requestList.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupportBookingDetailBinding
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.FIRST
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.SECOND
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

/**
 * Hilt generates Hilt_SupportBookingDetailFragment, which extends HeraBaseFragment and injects
 * this fragment's dependencies when it attaches.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupportBookingDetailFragment : Hilt_SupportBookingDetailFragment(R.layout.fragment_support_booking_detail),
    NavigationBarDelegate,
    ToolbarFragmentDelegate {

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true
    private val binding: FragmentSupportBookingDetailBinding by viewBinding(FragmentSupportBookingDetailBinding::bind)
    private val viewModel: SupportBookingDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the view model react to the fragment's lifecycle events; it is
        // added again on each fragment instance, because the view model outlives recreated
        // fragments.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddToCalendar.setOnClickListener {
            viewModel.addToCalendar()
        }
        binding.buttonDeleteBooking.setOnClickListener {
            viewModel.actionDeleteBooking()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // retained fragment never touches a stale binding.
        viewModel.bookingUiState.observe(viewLifecycleOwner, ::setupBookingUiState)
        viewModel.showConfirmDeleteBooking.observe(viewLifecycleOwner, ::showConfirmDeleteBookingBottomSheet)
        viewModel.navigateBack.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.addToCalendarIntent.observe(viewLifecycleOwner, ::addToCalendar)
        viewModel.deleteBookingUiState.observe(viewLifecycleOwner, ::setupDeleteBooking)
    }

    private fun setupBookingUiState(uiState: HeraCardSupportUiState) {
        with(binding.cardRequestReservation) {
            setUiState(uiState)
            // The action-button listener is set again on every uiState emission, so it always
            // calls downloadTicket on the current view model.
            onClickActionButton {
                viewModel.downloadTicket()
            }
        }
    }

    private fun showConfirmDeleteBookingBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The result callback is registered on childFragmentManager before show, so the answer
        // arrives even after the sheet is recreated.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    // FIRST confirms and SECOND aborts; any other action leaves the booking
                    // untouched.
                    FIRST -> viewModel.actionConfirmDeleteBooking()
                    SECOND -> viewModel.actionAbortDeleteBooking()
                    else -> {
                        // do nothing
                    }
                }
            }
            .show(childFragmentManager, "ConfirmDeleteBookingBottomsheet")
    }

    private fun addToCalendar(intent: Intent) {
        // The view model builds the calendar intent, and this method only launches it.
        startActivity(intent)
    }

    private fun setupDeleteBooking(isVisible: Boolean) {
        // A false value makes the button GONE, so it also gives up its layout space.
        binding.buttonDeleteBooking.isVisible = isVisible
    }
}
