/*
 * Hosts a chip selector above a single fragment container and swaps the shown document list on
 * events from DocumentsArchiveViewModel. The view model is added as a lifecycle observer in
 * onCreate. Once observers attach, its selector state fills the chips, and each chip selection
 * goes back to it through actionOnSelectorChanged. The view model then fires one of four attach
 * events, each replacing the container with a new contracts, communications, estimations or
 * ceased-contracts fragment.
 */
package it.eldato.app.ui.documents.main

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsArchiveBinding
import it.eldato.app.presentation.documents.main.DocumentsArchiveViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.documents.activation.contracts.ContractsFragment
import it.eldato.app.ui.documents.activation.estimations.EstimationsFragment
import it.eldato.app.ui.documents.ceasedContracts.ContractsCeasedFragment
import it.eldato.app.ui.documents.communications.CommunicationsFragment
import it.eldato.app.uikit.components.selector.chip.HeraChipSelector
import it.eldato.app.uikit.components.selector.chip.uiState.HeraChipSelectorItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class DocumentsArchiveFragment : Hilt_DocumentsArchiveFragment(R.layout.fragment_documents_archive),
	ToolbarFragmentDelegate, NavigationBarDelegate {

	/**
	 * Stays false, because the setter is private and nothing in this class assigns it.
	 */
	override var hasNavigationBar: Boolean = false
		private set

	private val binding: FragmentDocumentsArchiveBinding by viewBinding(FragmentDocumentsArchiveBinding::bind)
	private val viewModel: DocumentsArchiveViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registering once per fragment instance ties the view model to the fragment lifecycle
		// rather than to the shorter view lifecycle.
		lifecycle.addObserver(viewModel)
	}

	override fun onAttachObservers() {
		super.onAttachObservers()
		bindMessageIndicatorTo(viewModel)
		bindProgressIndicatorTo(viewModel)
		// Using viewLifecycleOwner stops these observers when the view is destroyed, and they are
		// added again when the view is recreated.
		viewModel.documentsSelectorUiState.observe(viewLifecycleOwner) {
			setupDocumentsSelector(it!!)
		}
		viewModel.attachContractsFragment.observe(viewLifecycleOwner) {
			this@DocumentsArchiveFragment.attachContractsFragment()
		}
		viewModel.attachCommunicationsFragment.observe(viewLifecycleOwner) {
			this@DocumentsArchiveFragment.attachCommunicationsFragment()
		}
		viewModel.attachEstimationsFragment.observe(viewLifecycleOwner) {
			this@DocumentsArchiveFragment.attachEstimationsFragment()
		}
		viewModel.attachCeasedContractsFragment.observe(viewLifecycleOwner) {
			this@DocumentsArchiveFragment.attachCeasedContractsFragment()
		}
	}

	private fun setupDocumentsSelector(uiState: List<HeraChipSelectorItemUiState>) {
		// The listener is reassigned on every emission, so only the latest lambda is kept.
		binding.selectorDocuments.onChipItemSelectedListener = HeraChipSelector.OnChipItemSelected {
			viewModel.actionOnSelectorChanged(it)
		}
		binding.selectorDocuments.setUiStateList(uiState)
	}

	private fun attachContractsFragment() {
		// Each call builds a fresh child fragment, so the state of the previous child is not
		// reused.
		replaceFragment(R.id.fragmentContainerView, ContractsFragment())
	}

	private fun attachCommunicationsFragment() {
		replaceFragment(R.id.fragmentContainerView, CommunicationsFragment())
	}

	private fun attachEstimationsFragment() {
		replaceFragment(R.id.fragmentContainerView, EstimationsFragment())
	}

	private fun attachCeasedContractsFragment() {
		replaceFragment(R.id.fragmentContainerView, ContractsCeasedFragment())
	}

	override val hasToolbar: Boolean = true

}
