/*
 * Detail screen for one contract: it hands ContractDetailViewModel to its base and registers that
 * view model for the fragment's lifecycle events.
 */
package it.eldato.app.ui.documents.activation.contracts.detail

import android.os.Bundle

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.presentation.documents.activation.contracts.detail.ContractDetailViewModel
import it.eldato.app.ui.documents.activation.BaseActivationDocumentDetailFragment

@AndroidEntryPoint(BaseActivationDocumentDetailFragment::class)
class ContractDetailFragment : Hilt_ContractDetailFragment() {
    override val viewModel: ContractDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the view model receives the create event and every later one.
        lifecycle.addObserver(viewModel)
    }
}
