/*
 * Shows a banner of other services and relays its clicks to WidgetOtherServicesViewModel. A click
 * sends only the item id to the view model through onAction. The fragment then reacts to three
 * observed streams: banner state to render, a package name handed to IntentUtils, and navigation
 * args that open the service graph.
 */
package it.eldato.app.ui.home.guest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetOtherServicesBinding
import it.eldato.app.presentation.home.guest.WidgetOtherServicesViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.banner.serviceGeneric.uiState.HeraBannerServiceGenericListUiState

/**
 * Hilt generates Hilt_WidgetOtherServicesFragment on top of HeraBaseFragment, so this class
 * extends that generated base and passes it the layout id.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetOtherServicesFragment :
    Hilt_WidgetOtherServicesFragment(R.layout.fragment_widget_other_services) {

    val binding by viewBinding(FragmentWidgetOtherServicesBinding::bind)
    val viewModel by viewModels<WidgetOtherServicesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            // Binding to viewLifecycleOwner drops these observers when the view is destroyed, so a
            // recreated view does not receive duplicate callbacks.
            data.observe(viewLifecycleOwner, ::setBannerData)
            openAppByPackage.observe(viewLifecycleOwner, ::openAppByPackage)
            navigateToServices.observe(viewLifecycleOwner, ::navigateToServices)
        }
    }

    private fun initializeListeners() {
        with(binding) {
            bannerGenericServices.setOnActionClick {
                // Only the clicked item's id reaches the view model.
                viewModel.onAction(it.id)
            }
        }
    }

    private fun setBannerData(data: HeraBannerServiceGenericListUiState) {
        with(binding) {
            bannerGenericServices.setUiState(data)
        }
    }

    private fun openAppByPackage(packageName: String) {
        IntentUtils.openAppByPackageOrOpenPlayStore(requireContext(), packageName)
    }

    private fun navigateToServices(navArgs: ServiceViewModel.NavArgs) {
        navigateTo(MainGraphDirections.actionGlobalToServiceGraphPostmvp(navArgs))
    }
}
