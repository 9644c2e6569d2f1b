/*
 * Shows one estimation's detail on the shared activation detail screen, with its view model
 * observing the fragment lifecycle.
 */
package it.eldato.app.ui.documents.activation.estimations.detail

import android.os.Bundle

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.presentation.documents.activation.estimations.detail.EstimationDetailViewModel
import it.eldato.app.ui.documents.activation.BaseActivationDocumentDetailFragment

@AndroidEntryPoint(BaseActivationDocumentDetailFragment::class)
class EstimationDetailFragment : Hilt_EstimationDetailFragment() {
    override val viewModel: EstimationDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, so the view model gets this fragment's lifecycle events
        // from creation onward.
        lifecycle.addObserver(viewModel)
    }
}
