package it.eldato.app.ui.common.fragment.supply.header

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.ViewSupplyHeaderCompactBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactUiState
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * Fragment utilizzato per mostrare lo header con i dati generali della fornitura, con la versione "compact".
 *
 * I dati mostrati sono forniti dal
 * [it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel].
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyHeaderCompactFragment : Hilt_SupplyHeaderCompactFragment(R.layout.view_supply_header_compact) {

    /* --------------------------------------------------------------------------------
        Data & UI
    -------------------------------------------------------------------------------- */

    /**
     * [ViewSupplyHeaderCompactBinding] di riferimento.
     */
    private val binding by viewBinding(ViewSupplyHeaderCompactBinding::bind)

    /* --------------------------------------------------------------------------------
        ViewModels
    -------------------------------------------------------------------------------- */

    /**
     * [SupplyHeaderCompactViewModel] utilizzato per raccogliere i dati necessari al header delle forniture.
     */
    private val viewModel by viewModels<SupplyHeaderCompactViewModel>()

    /* --------------------------------------------------------------------------------
        Companion Object
    -------------------------------------------------------------------------------- */

    /**
     *  [SupplyHeaderCompactFragment] companion object.
     */
    companion object {

        /**
         * Metodo d'istanza di [SupplyHeaderCompactFragment] che salva gli [args] negli arguments
         * sotto la chiave "data".
         */
        fun newInstance(args: SupplyHeaderCompactViewModel.NavArgs) = SupplyHeaderCompactFragment().apply {
            // bundleOf throws IllegalArgumentException if args is not a type a Bundle can hold.
            // The no-argument newInstance leaves arguments null, so anything reading "data" must
            // handle it being absent.
            arguments = bundleOf("data" to args)
        }

        /**
         * Metodo d'istanza di [SupplyHeaderCompactFragment] senza arguments.
         */
        fun newInstance() = SupplyHeaderCompactFragment()
    }

    /* --------------------------------------------------------------------------------
        Observers attach
    -------------------------------------------------------------------------------- */

    /**
     * Metodo utilizzato per il setup degli observers: osserva lo stato dello header
     * esposto dal [viewModel] e aggiorna l'UI.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. The
        // binding is therefore never touched after onDestroyView, and observers do not pile up
        // when the view is recreated.
        viewModel.headerUiState.observe(viewLifecycleOwner) {
            setupUiState(it)
        }
    }

    /* --------------------------------------------------------------------------------
        UI setup
    -------------------------------------------------------------------------------- */

    /**
     * Dopo aver attaccato i LiveData con l'observe definisco il set dei dati e dell'UI sulla base del
     * [SupplyHeaderCompactUiState] restituito dal [viewModel].
     *
     * @param uiState [SupplyHeaderCompactUiState] d'interesse.
     */
    fun setupUiState(uiState: SupplyHeaderCompactUiState) {
        // This method is public, but binding and requireContext only work while the view exists
        // and the fragment is attached. Call it only within that window.
        binding.apply {
            // ContextCompat.getColor expects a color resource id. Despite its name,
            // supplyColorDrawableRes must point to a color, or resource lookup throws.
            viewSupplyColoredBand.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    uiState.supplyColorDrawableRes
                )
            )
            imageViewSupplyType.setImageResource(uiState.supplyIconDrawableRes)
            tagStatus.setUiState(uiState.tagStatusUiState)
            textViewProfileOwnerName.setText(uiState.profileOwnerName)
            textViewContractNumber.setText(uiState.contractNumber)
            textViewAddress.setText(uiState.address)
        }
    }
}
