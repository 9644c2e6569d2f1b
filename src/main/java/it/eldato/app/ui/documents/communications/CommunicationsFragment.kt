/*
 * Shows the communications list and a counter text, both fed by LiveData from
 * CommunicationsViewModel. onViewCreated connects the RecyclerView to the lazily created
 * DocumentListAdapter. onAttachObservers then ties the counter and list streams to the view
 * lifecycle, and each new list goes to the adapter to be diffed. A tapped row is turned back into
 * its ui state through the adapter and passed to the view model.
 */
package it.eldato.app.ui.documents.communications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsComunicationsBinding
import it.eldato.app.presentation.documents.communications.CommunicationsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.documents.common.adapter.DocumentListAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class CommunicationsFragment : Hilt_CommunicationsFragment(R.layout.fragment_documents_comunications) {

    private val binding: FragmentDocumentsComunicationsBinding by viewBinding(FragmentDocumentsComunicationsBinding::bind)
    private val viewModel: CommunicationsViewModel by viewModels()
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view is given the
     * same adapter and its current list.
     */
    private val communicationsAdapter by lazy { DocumentListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is only touched while the view exists.
        viewModel.documentCounter.observe(viewLifecycleOwner) { text ->
            setupDocumentNumber(text)
        }
        viewModel.comunicationList.observe(viewLifecycleOwner) {
            // Each list replaces the previous one; only rows whose id or content changed are
            // rebound.
            communicationsAdapter.submitList(it)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerviewComunications.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = communicationsAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
            // The tapped position is looked up in the adapter's current list to find the clicked
            // ui state.
            onItemClick { _, _, position ->
                communicationsAdapter.getItemAt(position).let { item ->
                    viewModel.onItemClick(item)
                }
            }
        }
    }

    private fun setupDocumentNumber(text: String) {
        binding.textviewDocumentsNumber.text = text
    }
}
