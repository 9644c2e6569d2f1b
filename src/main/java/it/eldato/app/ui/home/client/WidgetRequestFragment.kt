/*
 * Shows a horizontally scrolling strip of requests inside a parent screen, and hides itself when
 * there is nothing to show. The view model comes from the parent fragment's scope, so this
 * fragment shares its state with the parent, and it also listens to this fragment's lifecycle from
 * onCreate. Once the view exists, list item clicks and the show-more button go to the view model.
 * Observers send list data, visibility and navigation events back, and navigation events become
 * deep-link navigation.
 */
package it.eldato.app.ui.home.client

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.recyclerview.HorizontalLinearLayoutManagerPercentageWidth
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetRequestBinding
import it.eldato.app.presentation.home.client.WidgetRequestViewModel
import it.eldato.app.presentation.home.client.uiState.WidgetRequestsUiState
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.client.adapter.RequestAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetRequestFragment : Hilt_WidgetRequestFragment(R.layout.fragment_widget_request) {

    val binding by viewBinding(FragmentWidgetRequestBinding::bind)
    /**
     * Scoped to the parent fragment's store, so the instance is shared with the parent;
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel by viewModels<WidgetRequestViewModel>({ requireParentFragment() })

    val adapter: RequestAdapter by lazy { RequestAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model on the fragment lifecycle, not the view lifecycle, so it
        // receives events from creation to destruction.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRequestList()
        initializeListeners()
    }


    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed and
        // re-attaches them with a new view.
        viewModel.requestsUiState.observe(viewLifecycleOwner) { updateRequestList(it) }
        viewModel.navigateToRequestDetails.observe(viewLifecycleOwner) { navigateToRequestDetails(it) }
        viewModel.navigateToSupportRequests.observe(viewLifecycleOwner) {
            navigateToSupportRequests()
        }
        // Visibility is also set by updateRequestList, so the later of the two emissions decides.
        viewModel.hasContentToShow.observe(viewLifecycleOwner) { setFragmentVisibility(it) }
    }

    private fun initializeRequestList() {
        binding.recyclerViewActivations.apply {
            layoutManager = HorizontalLinearLayoutManagerPercentageWidth(requireContext())
            // The qualified this is needed because inside apply, adapter means the RecyclerView's
            // own property.
            adapter = this@WidgetRequestFragment.adapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.HORIZONTAL)
        }
        adapter.setOnItemActionClickCallback { viewModel.onItemClicked(it) }
    }

    private fun initializeListeners() {
        binding.buttonShowMore.setOnClickListener { viewModel.onActionShowMore() }
    }

    private fun updateRequestList(data: WidgetRequestsUiState) {
        adapter.submitList(data.items)
        // An empty list hides the whole root, so zero requests collapses the widget.
        setFragmentVisibility(data.items.isNotEmpty())
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.isVisible = isVisible
    }

    private fun navigateToSupportRequests() {
        navigateTo(Uri.parse(getString(R.string.deeplink_request_list)))
    }

    private fun navigateToRequestDetails(args: SupportRequestDetailViewModel.NavArgs) {
        // navArgs passes the clicked request's arguments along with the details deep link.
        navigateTo(Uri.parse(getString(R.string.deeplink_request_details)), navArgs = args)
    }
}
