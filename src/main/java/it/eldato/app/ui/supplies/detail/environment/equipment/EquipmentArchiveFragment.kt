/*
 * Shows a vertical, spaced list of equipment in a RecyclerView, fed by the view model's
 * equipmentsUiState LiveData. The view model is registered as a lifecycle observer in onCreate.
 * The list is set up in onViewCreated. onAttachObservers binds the progress and message indicators
 * to the view model and forwards each state's data to the adapter.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import it.eldato.app.R
import it.eldato.app.databinding.FragmentEquipmentArchiveBinding
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.EquipmentUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.detail.environment.equipment.adapter.EquipmentAdapter

class EquipmentArchiveFragment :
    HeraBaseFragment(R.layout.fragment_equipment_archive),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar = true
    override val hasNavigationBar: Boolean = false

    private val binding by viewBinding(FragmentEquipmentArchiveBinding::bind)

    private val viewModel: EquipmentArchiveViewModel by viewModels()

    /**
     * Created on first access and kept for the fragment's lifetime, so the same adapter is
     * reattached if the view is recreated.
     */
    private val equipmentAdapter by lazy {
        EquipmentAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the view model follows the fragment's lifecycle rather than the
        // shorter view lifecycle, and is registered once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeEquipmentList()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // stacking observers when the view is rebuilt.
        viewModel.equipmentsUiState.observe(viewLifecycleOwner) { state ->
            updateEquipmentList(state)
        }
    }

    private fun initializeEquipmentList() {
        binding.recyclerViewEquipments.adapter = equipmentAdapter
        binding.recyclerViewEquipments.layoutManager = LinearLayoutManager(binding.recyclerViewEquipments.context)
        // Adds vertical gaps between items using the spacing_4 dimension from the UI kit.
        binding.recyclerViewEquipments.addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, LinearLayoutManager.VERTICAL)
    }

    private fun updateEquipmentList(equipmentUiState: EquipmentUiState) {
        // submitList replaces the shown items with the state's data list.
        equipmentAdapter.submitList(equipmentUiState.data)
    }
}
