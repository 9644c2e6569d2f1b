/*
 * Shows a booking card inside a parent fragment. It shares WidgetBookingViewModel with that parent
 * because the view model is scoped to requireParentFragment(). Card clicks are forwarded to the
 * view model, and its LiveData streams drive the widget's visibility, the card's state and
 * navigation to the booking detail.
 */
package it.eldato.app.ui.home.client

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetBookingBinding
import it.eldato.app.presentation.home.client.WidgetBookingViewModel
import it.eldato.app.presentation.home.client.uiState.WidgetBookingDataUiState
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetBookingFragment : Hilt_WidgetBookingFragment(R.layout.fragment_widget_booking) {

    val binding by viewBinding(FragmentWidgetBookingBinding::bind)

    /**
     * requireParentFragment throws if this fragment has no parent, and the first access to the
     * view model already happens in onCreate.
     */
    val viewModel by viewModels<WidgetBookingViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attiva l'observe lifecycle event della ViewModel
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.cardBooking.setOnCardClickCallback(viewModel::onActionOpenBookingDetails)
        binding.cardBooking.setOnActionClickCallback(viewModel::onActionOpenTicket)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again on each new view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // hasContentToShow can set the root to GONE, but later bookingData makes it visible again.
        // Whichever of the two emits last decides the visibility.
        viewModel.hasContentToShow
            .observe(viewLifecycleOwner, ::setFragmentVisibility)

        viewModel.bookingData
            .observe(viewLifecycleOwner, ::updateBooking)

        viewModel.navigateToBookingDetail
            .observe(viewLifecycleOwner, ::navigateToBookingDetails)
    }

    private fun updateBooking(data: WidgetBookingDataUiState) {
        // Any booking data forces the widget visible, even if hasContentToShow last emitted false.
        setFragmentVisibility(true)

        binding.cardBooking.setUiState(data.cardUiState)
    }

    private fun navigateToBookingDetails(args: SupportBookingDetailViewModel.NavArgs) {
        navigateTo(navDirection = MainGraphDirections.toBookingDetail(args))
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
