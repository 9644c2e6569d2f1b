/*
 * Shows a list of ceased contracts and a document count, both supplied by
 * ContractsCeasedViewModel. onViewCreated wires the RecyclerView to one adapter. onAttachObservers
 * feeds both LiveData streams into the binding and that adapter, scoped to the view lifecycle.
 * Item taps go back to the view model with the adapter item at the tapped position.
 */
package it.eldato.app.ui.documents.ceasedContracts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsContractsCeasedBinding
import it.eldato.app.presentation.documents.contractCeased.ContractsCeasedViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.documents.common.adapter.DocumentListAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class ContractsCeasedFragment : Hilt_ContractsCeasedFragment(R.layout.fragment_documents_contracts_ceased) {
    private val binding by viewBinding(FragmentDocumentsContractsCeasedBinding::bind)

    private val viewModel: ContractsCeasedViewModel by viewModels()

    /**
     * Lazy, so one adapter is built on first use and kept for this fragment instance, and
     * setupRecyclerView and the list observer share that same object.
     */
    private val ceasedContractsAdapter by lazy { DocumentListAdapter() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The counter must never emit null here, because the non-null assertion throws on null.
        viewModel.documentCounter.observe(viewLifecycleOwner) { setupDocumentNumber(it!!) }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // later emissions no longer reach the adapter.
        viewModel.ceasedContractList.observe(viewLifecycleOwner) { ceasedContractsAdapter.submitList(it) }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerviewCeasedContracts) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ceasedContractsAdapter

            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)

            // The position is looked up in the adapter's current list, so the item passed on is
            // the row shown when the tap happened.
            onItemClick { _, _, position ->
                viewModel.onItemClick(ceasedContractsAdapter.getItemAt(position))
            }
        }
    }

    private fun setupDocumentNumber(text: String) {
        binding.textviewDocumentsNumber.text = text
    }
}
