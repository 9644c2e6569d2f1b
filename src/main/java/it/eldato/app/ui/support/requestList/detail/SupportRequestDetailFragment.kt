/*
 * Shows the detail of one support request in a card under a toolbar, and tells its delegates it
 * wants a toolbar but no navigation bar. The view model is added as an observer of the fragment's
 * own lifecycle in onCreate, so it gets the fragment's lifecycle events. Its LiveData outputs are
 * observed with viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
 * binding that is gone. Message and progress indicators are also bound to the same view model.
 */
package it.eldato.app.ui.support.requestList.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.toolbarController
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupportRequestDetailBinding
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupportRequestDetailFragment :
    Hilt_SupportRequestDetailFragment(R.layout.fragment_support_request_detail),
    NavigationBarDelegate,
    ToolbarFragmentDelegate {

    override val hasNavigationBar = false
    override val hasToolbar = true
    private val binding by viewBinding(FragmentSupportRequestDetailBinding::bind)
    private val viewModel: SupportRequestDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Each new uiState replaces the whole state of the card, while each title is written
        // straight to the toolbar held by the toolbar controller.
        viewModel.requestUiState.observe(viewLifecycleOwner, ::setupRequestUiState)
        viewModel.toolbarTitle.observe(viewLifecycleOwner, ::setupToolbarTitle)
    }

    private fun setupRequestUiState(uiState: HeraCardSupportUiState) = with(binding) {
        cardRequestReservation.setUiState(uiState)
    }

    private fun setupToolbarTitle(title: String) = with(toolbarController) {
        toolbar.setTitle(title)
    }
}
