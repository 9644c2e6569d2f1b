/*
 * Shows the user's support reservations as a card list, with a header holding a profile dropdown,
 * a filter button with a badge, and a results count, plus an empty state when nothing matches.
 * Data flows one way: the view model publishes the list, the header state and one-off events, and
 * this fragment renders them in onAttachObservers. User actions (picking a profile, tapping
 * filters, tapping a card) go to the view model. The view model answers through observed events
 * that open the filters bottom sheet or navigate to a request or booking detail screen.
 */
package it.eldato.app.ui.support.requestList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.getColor
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupportListReservationsBinding
import it.eldato.app.presentation.support.requestList.SupportReservationListViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.presentation.support.requestList.uiState.SupportProfileDropdownUiState
import it.eldato.app.presentation.support.requestList.uiState.SupportReservationHeaderUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestList.adapter.ReservationListAdapter
import it.eldato.app.uikit.components.bottomsheet.checkBox.HeraBottomSheetCheckboxList
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown

@AndroidEntryPoint(HeraBaseFragment::class)
class SupportReservationListFragment : Hilt_SupportReservationListFragment(R.layout.fragment_support_list_reservations),
    NavigationBarDelegate,
    ReservationListAdapter.OnCardClickListener {
    override val hasNavigationBar = false
    private val binding by viewBinding(FragmentSupportListReservationsBinding::bind)
    private val viewModel: SupportReservationListViewModel by viewModels()
    /**
     * Created lazily once per fragment instance, so the same adapter is reused if the view is
     * rebuilt; the fragment itself is the card click listener.
     */
    private val reservationsAdapter by lazy {
        ReservationListAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Set the viewModel as a lifecycle observer */
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableInterceptOnBackPressed(true)
        binding.layoutEmptyState.buttonBackToSupport.setOnClickListener {
            navigateBack()
        }
        /* Set the dropdown for the profile selection */
        binding.header.chipDropdownProfile.onItemSelectedListener = HeraChipDropDown.OnItemSelected { _, item ->
            onProfileSelected(item as SupportProfileDropdownUiState)
            // The dropdown callback returns true on its own; the Boolean returned by
            // onProfileSelected is not used here.
            true
        }

        /* Set up the recycler view for the reservations */
        setupRecyclerView()

        /* Set the filters button action */
        binding.header.chipButtonFilter.setOnClickListener {
            // The button only tells the view model; the sheet opens later, when the view model
            // emits actionOpenFilters.
            viewModel.actionOpenFilters()
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops back to fragmentService and keeps it on screen; popBackStack returns false when
        // that destination is not on the back stack, and only then does the plain navigateBack
        // run.
        if (!findNavController().popBackStack(R.id.fragmentService, false)) {
            navigateBack()
        }
        // Returns true whichever branch ran.
        return true
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        /* Set up the messages and progress indicators */
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.apply {
            // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are attached again for a new view.
            reservationsList.observe(viewLifecycleOwner) { reservations ->
                setupList(reservations)
            }
            reservationsListHeader.observe(viewLifecycleOwner) { state ->
                setupHeader(state)
            }
            actionOpenFilters.observe(viewLifecycleOwner) {
                showFiltersBottomSheet()
            }
            navigateToRequestDetail.observe(viewLifecycleOwner) {
                navigateToRequestDetail(it)
            }
            navigateToBookingDetail.observe(viewLifecycleOwner) {
                navigateToBookingDetail(it)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reservationsAdapter
        }
    }

    private fun setupList(reservations: List<HeraCardSupportUiState>) {
        // Whether the list is empty decides what is shown: an empty list hides the recycler, shows
        // the empty-state layout and uses default_background, while a list of three cards shows
        // the recycler on default_darker_background.
        reservationsAdapter.submitList(reservations)
        val emptyVisible = reservations.isEmpty()
        binding.recyclerView.isVisible = !emptyVisible
        binding.layoutEmptyState.root.isVisible = emptyVisible
        updateBackgroundColor(emptyVisible)
    }

    private fun updateBackgroundColor(isEmptyStateVisible: Boolean) {
        val color = if (isEmptyStateVisible) {
            it.eldato.app.uikit.R.color.default_background
        } else {
            it.eldato.app.uikit.R.color.default_darker_background
        }
        binding.coordinatorLayout.setBackgroundColor(getColor(color))
    }

    private fun setupHeader(state: SupportReservationHeaderUiState) {
        state.run {
            binding.header.chipButtonFilter.badgeCounter = selectedFiltersCount
            binding.header.textViewResults.text = resultsCount
            // The header's profile list is converted to a HeraChipDropDown.Item array and set
            // again on every header emission.
            binding.header.chipDropdownProfile.setData(profilesDropdown.toTypedArray<HeraChipDropDown.Item>())

            binding.header.apply {
                chipButtonFilter.isVisible = isButtonFilterVisible
                textViewResults.isVisible = isResultsCounterVisible
            }
        }
    }

    private fun showFiltersBottomSheet() {
        // showNow adds the sheet at once rather than queuing it; the tag is the
        // HeraBottomSheetCheckboxList class name, not this sheet's own class name.
        ReservationListFiltersBottomSheet.newInstance().showNow(
            childFragmentManager,
            HeraBottomSheetCheckboxList::class.java.name
        )
    }

    private fun onProfileSelected(supportProfileDropdownUiState: SupportProfileDropdownUiState): Boolean {
        viewModel.updateProfileSelected(supportProfileDropdownUiState)
        return true
    }

    override fun onReservationItemClick(position: Int) {
        // The clicked position is turned into the adapter's current item, and the view model
        // decides from that item whether a request or a booking detail event follows.
        viewModel.onRequestReservationClick(reservationsAdapter.getItemAt(position))
    }

    private fun navigateToRequestDetail(navArgs: SupportRequestDetailViewModel.NavArgs) {
        // The view model's NavArgs are passed straight to the generated directions action.
        navigateTo(SupportReservationListFragmentDirections.toSupportRequestDetailFragment(navArgs))
    }

    private fun navigateToBookingDetail(navArgs: SupportBookingDetailViewModel.NavArgs) {
        navigateTo(SupportReservationListFragmentDirections.toSupportBookingDetailFragment(navArgs))
    }

}
