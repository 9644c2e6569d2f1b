/*
 * Lists inactive meters as detail cards in a vertical RecyclerView. Its list state is observed
 * once observers attach, and each new list goes to the adapter through submitList, which diffs it
 * against the one on screen. Progress and message indicators are bound to the same view model.
 */
package it.eldato.app.ui.supplies.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyManageInactiveMeterListBinding
import it.eldato.app.presentation.supplies.manage.SupplyManageInactiveMeterListViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.manage.adapter.SupplyManageInactiveMeterListAdapter
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyManageInactiveMeterListFragment :
    Hilt_SupplyManageInactiveMeterListFragment(R.layout.fragment_supply_manage_inactive_meter_list),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val viewModel: SupplyManageInactiveMeterListViewModel by viewModels()
    private val binding by viewBinding(FragmentSupplyManageInactiveMeterListBinding::bind)
    /**
     * Created on first access and kept for the fragment's life, so a recreated view gets the same
     * adapter and its current list.
     */
    private val inactiveMeterListAdapter by lazy { SupplyManageInactiveMeterListAdapter() }

    override val hasToolbar = true
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model tracks the screen view in its onResume.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter and layout manager are set on each new view, since the binding points at the
        // current view.
        binding.recyclerViewInactiveMeters.adapter = inactiveMeterListAdapter
        binding.recyclerViewInactiveMeters.layoutManager = LinearLayoutManager(binding.recyclerViewInactiveMeters.context)
    }

    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)

        // Tied to the view lifecycle, so no list reaches the adapter while there is no view.
        inactiveMetersListUiState.observe(viewLifecycleOwner, ::setupInactiveMeterList)
    }

    private fun setupInactiveMeterList(uiState: List<HeraDetailCardUiState>) =
        inactiveMeterListAdapter.submitList(uiState)
}
