/*
 * Fills a supply detail header from a SupplyHeaderUiState. The view model is scoped to this
 * fragment, and once observers are attached each emitted state is passed to setupUiState, which
 * overwrites every header field. Instances come from the companion factories, one of which puts
 * navigation arguments into the fragment's arguments bundle.
 */
package it.eldato.app.ui.common.fragment.supply.header

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.ViewSupplyDetailHeaderBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderUiState
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailHeaderFragment :
    Hilt_SupplyDetailHeaderFragment(R.layout.view_supply_detail_header) {

    private val binding: ViewSupplyDetailHeaderBinding by viewBinding {
        ViewSupplyDetailHeaderBinding.bind(it)
    }

    private val viewModel: SupplyHeaderViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so this
        // path never calls setupUiState after the view is gone.
        viewModel.headerUiState.observe(viewLifecycleOwner) {
            setupUiState(it)
        }
    }

    /**
     * Must run only while the view exists and the fragment is attached, because it reads the
     * binding and calls requireContext.
     */
    fun setupUiState(uiState: SupplyHeaderUiState) {
        with(binding) {
            // The state's color field is resolved with getColor, so it must hold a color resource
            // id.
            viewSupplyColoredBand.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    uiState.supplyColorDrawableRes
                )
            )
            imageViewSupplyType.setImageResource(uiState.supplyIconDrawableRes)
            tagStatus.setUiState(uiState.tagStatusUiState)
            textViewProfileOwnerName.text = uiState.profileOwnerName
            textViewSupplyType.text = uiState.supplyType
            textViewCommercialOfferName.text = uiState.commercialOfferName
            // The offer name is hidden when it is null, empty or only whitespace, such as "  ",
            // and GONE leaves no empty space in the layout.
            textViewCommercialOfferName.visibility =
                if (uiState.commercialOfferName.isNullOrBlank().not()) View.VISIBLE else View.GONE
            textViewContractNumber.text = uiState.contractNumber
            textViewAddress.text = uiState.address
        }
    }

    companion object {
        fun newInstance(navArgs: SupplyHeaderViewModel.NavArgs): SupplyDetailHeaderFragment {
            return SupplyDetailHeaderFragment().apply {
                // The arguments are stored under the key "data", while the no-argument factory
                // leaves the arguments null.
                arguments = bundleOf("data" to navArgs)
            }
        }

        fun newInstance(): SupplyDetailHeaderFragment {
            return SupplyDetailHeaderFragment()
        }
    }
}
