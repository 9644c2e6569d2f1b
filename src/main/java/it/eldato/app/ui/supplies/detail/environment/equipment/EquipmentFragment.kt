/*
 * Shows the equipment screen for a supply: a horizontal row of badges, a vertical list of active
 * equipment and an archive button. The view model is registered as a lifecycle observer in
 * onCreate, both RecyclerViews are set up once the view exists, and LiveData from the view model
 * then feeds the adapters and the visibility of each section. A click on the archive button goes
 * to the view model, which answers through openArchive; the NavArgs it emits become the argument
 * for navigating to the archive screen.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.HorizontalLinearLayoutManagerPercentageWidth
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.R
import it.eldato.app.databinding.FragmentEquipmentBinding
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.detail.environment.equipment.adapter.BadgeAdapter
import it.eldato.app.ui.supplies.detail.environment.equipment.adapter.EquipmentAdapter
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.BadgeUiState
import it.eldato.app.presentation.supplies.detail.environment.equipment.uiState.EquipmentUiState
import it.eldato.app.uikit.R as UikitR

class EquipmentFragment : HeraBaseFragment(R.layout.fragment_equipment), ToolbarFragmentDelegate, NavigationBarDelegate {
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentEquipmentBinding::bind)
    private val viewModel by viewModels<EquipmentViewModel>()

    /**
     * Both adapters are lazy properties of the fragment, not of its view, so the same instances
     * are attached again if the view is recreated.
     */
    private val badgeAdapter by lazy {
        BadgeAdapter()
    }
    private val equipmentAdapter by lazy {
        EquipmentAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the view model is added once per
        // fragment instance and not again for each new view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeBadgeList()
        initializeEquipmentList()
        initializeListeners()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
     * never writes to a binding that no longer exists.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)

        viewModel.badgesUiState.observe(viewLifecycleOwner) { updateBadgeList(it) }
        viewModel.showBadgesList.observe(viewLifecycleOwner) { showBadgesList(it) }

        viewModel.equipmentsUiState.observe(viewLifecycleOwner) { updateEquipmentList(it) }
        viewModel.showEquipmentsList.observe(viewLifecycleOwner) { showEquipmentsList(it) }

        viewModel.showArchiveAction.observe(viewLifecycleOwner) { showArchiveAction(it) }

        // Each NavArgs value delivered here starts a navigation to the archive screen.
        viewModel.openArchive.observe(viewLifecycleOwner) { navigateToArchive(it) }
    }

    private fun initializeListeners() {
        // The click only informs the view model; the navigation itself happens when openArchive
        // emits.
        binding.buttonArchiveEquipment.setOnClickListener {
            viewModel.actionShowArchive()
        }
    }

    private fun initializeBadgeList() {
        with(binding.recyclerViewCard) {
            adapter = badgeAdapter
            addSpaceItemDivider(UikitR.dimen.spacing_4, RecyclerView.HORIZONTAL)
            layoutManager =
                HorizontalLinearLayoutManagerPercentageWidth(context = requireContext())
        }
    }

    private fun initializeEquipmentList() {
        with(binding.recyclerViewActiveEquipment) {
            adapter = equipmentAdapter
            // Vertical and not reversed, so the first item of the list is shown at the top.
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            addSpaceItemDivider(UikitR.dimen.spacing_4, RecyclerView.VERTICAL)
        }
    }

    private fun updateBadgeList(badgeUiState: BadgeUiState) {
        badgeAdapter.submitList(badgeUiState.uiStateList)
    }

    private fun updateEquipmentList(equipmentUiState: EquipmentUiState) {
        equipmentAdapter.submitList(equipmentUiState.data)
    }

    /**
     * Through androidx isVisible, false sets the view to GONE, so a hidden section takes up no
     * space.
     */
    private fun showBadgesList(isVisible: Boolean) {
        binding.containerBadges.isVisible = isVisible
    }

    private fun showEquipmentsList(isVisible: Boolean) {
        binding.equipmentsContainer.isVisible = isVisible
    }

    private fun showArchiveAction(isVisible: Boolean) {
        binding.buttonArchiveEquipment.isVisible = isVisible
    }

    /**
     * The NavArgs are passed unchanged as the data argument of the generated navigation action.
     */
    private fun navigateToArchive(args: EquipmentArchiveViewModel.NavArgs) {
        navigateTo(
            EquipmentFragmentDirections.actionEquipmentFragmentToEquipmentArchiveFragment(
                data = args
            )
        )
    }
}
