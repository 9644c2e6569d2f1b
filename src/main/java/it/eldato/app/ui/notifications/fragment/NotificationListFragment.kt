/*
 * Shows a filterable notification list and forwards user actions to NotificationListViewModel,
 * which holds the data and decisions. The fragment wires click and chip-selection listeners once
 * the view exists, and each listener calls a matching view model action. State comes back through
 * LiveData observers registered in onAttachObservers. Those observers update the adapter, the
 * empty state, the filter chips and the progress indicator, and they also open bottom sheets and
 * navigate. The view model also observes the fragment lifecycle from onCreate.
 */
package it.eldato.app.ui.notifications.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentNotificationListBinding
import it.eldato.app.presentation.notifications.NotificationListViewModel
import it.eldato.app.presentation.notifications.uiState.list.NotificationDropdownProfilesUiState
import it.eldato.app.presentation.notifications.uiState.list.NotificationListFilterPeriodUiState
import it.eldato.app.presentation.notifications.uiState.list.NotificationListUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.notifications.adapter.list.NotificationListAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.chip.HeraChipDropDown

@AndroidEntryPoint(HeraBaseFragment::class)
class NotificationListFragment :
  Hilt_NotificationListFragment(R.layout.fragment_notification_list),
  ToolbarFragmentDelegate,
  NavigationBarDelegate {

  override val hasToolbar: Boolean = false
  override val hasNavigationBar: Boolean = true

  private val binding: FragmentNotificationListBinding by viewBinding(FragmentNotificationListBinding::bind)
  private val viewModel: NotificationListViewModel by viewModels()
  /**
   * Created lazily once per fragment instance, so the same adapter and its submitted list are
   * reused when the view is destroyed and recreated.
   */
  private val notificationsAdapter: NotificationListAdapter by lazy { NotificationListAdapter() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registers the view model against the fragment lifecycle rather than the view lifecycle, so
    // it gets lifecycle events even while no view exists.
    lifecycle.addObserver(viewModel)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.header.btnManageNotifications.setOnClickListener {
      viewModel.actionManageNotifications()
    }
    setupRecyclerView()
    setupListener()
  }

  private fun setupRecyclerView() {
    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = notificationsAdapter
      addMaterialDrawableItemDivider()
    }

    with(binding.recyclerView) {
      // The position is resolved against the adapter's currently submitted list, so a click
      // reports the item shown at that moment.
      onItemClick { _, _, position ->
        viewModel.actionNotificationSelected(
          notificationsAdapter.getItemAt(position)
        )
      }
    }
  }

  private fun setupListener() {
    with(binding.header) {
      // The cast relies on the chip being fed only NotificationDropdownProfilesUiState items by
      // setupProfileFilterUiState; any other item type would throw ClassCastException here.
      chipDropdownProfile.onItemSelectedListener = HeraChipDropDown.OnItemSelected { _, item ->
        viewModel.actionProfileFilterSelected(
          item as NotificationDropdownProfilesUiState
        )
      }

      chipDropdownPeriodFilter.onItemSelectedListener = HeraChipDropDown.OnItemSelected { _, item ->
        viewModel.actionPeriodFilterSelected(
          item as NotificationListFilterPeriodUiState
        )
      }
    }
  }

  /**
   * Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed and
   * does not update a dead binding.
   */
  override fun onAttachObservers() {
    super.onAttachObservers()
    bindMessageIndicatorTo(viewModel)
    viewModel.showProgressIndicator.observe(viewLifecycleOwner) { isLoading(it) }
    viewModel.notificationListUiState.observe(viewLifecycleOwner) { setupNotificationListUiState(it) }
    viewModel.periodFilterUiState.observe(viewLifecycleOwner) { setupPeriodFilterUiState(it) }
    viewModel.profileFilterUiState.observe(viewLifecycleOwner) { setupProfileFilterUiState(it) }
    viewModel.isProfileFilterVisible.observe(viewLifecycleOwner) { setupProfileFilterVisibility(it) }
    viewModel.isPeriodFilterVisible.observe(viewLifecycleOwner) { setupPeriodFilterVisibility(it) }
    viewModel.openNotificationBottomSheet.observe(viewLifecycleOwner) { openNotificationBottomSheet(it) }
    viewModel.navigateTo.observe(viewLifecycleOwner) { navigateTo(it) }
  }

  private fun isLoading(isLoading: Boolean) {
    with(binding) { progressIndicator.isVisible = isLoading }
  }

  /**
   * The two visibility flags are set from the same boolean, so the list and the empty-state layout
   * are never shown together.
   */
  private fun setupNotificationListUiState(uiState: NotificationListUiState) {
    notificationsAdapter.submitList(uiState.notificationList)
    with(binding) {
      recyclerView.isVisible = !uiState.showEmptyState
      layoutEmptyState.root.isVisible = uiState.showEmptyState
    }
  }

  private fun setupPeriodFilterUiState(uiState: List<NotificationListFilterPeriodUiState>) {
    with(binding) {
      // The explicit type argument widens the list into an Array of HeraChipDropDown.Item, which
      // is the type setData accepts.
      header.chipDropdownPeriodFilter.setData(uiState.toTypedArray<HeraChipDropDown.Item>())
    }
  }

  private fun setupPeriodFilterVisibility(isVisible: Boolean) {
    with(binding) {
      header.chipDropdownPeriodFilter.isVisible = isVisible
    }
  }

  private fun setupProfileFilterUiState(uiState: List<NotificationDropdownProfilesUiState>) {
    with(binding) {
      header.chipDropdownProfile.setData(uiState.toTypedArray<HeraChipDropDown.Item>())
    }
  }

  private fun setupProfileFilterVisibility(isVisible: Boolean) {
    with(binding) {
      header.chipDropdownProfile.isVisible = isVisible
    }
  }

  private fun openNotificationBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
    // The result callback is registered on childFragmentManager with the view lifecycle, and any
    // result reports a dismissal to the view model. The tag is the dialog's class name.
    HeraBottomSheetDialogMessage
      .newInstance(config)
      .registerForResult(childFragmentManager, viewLifecycleOwner) { _, _ ->
        viewModel.actionDismiss()
      }
      .show(childFragmentManager, HeraBottomSheetDialogMessage::class.java.name)
  }

  /**
   * Overloads the imported navigateTo extension. The calls inside pass generated NavDirections
   * rather than a Direction, so they resolve to the extension and not back to this method.
   */
  private fun navigateTo(direction: NotificationListViewModel.Direction) {
    when (direction) {
      is NotificationListViewModel.Direction.ToManageNotifications -> navigateTo(
        NotificationListFragmentDirections.toNotificationManagement(direction.navArgs)
      )
      is NotificationListViewModel.Direction.ToReferral -> navigateTo(
        NotificationListFragmentDirections.toReferral(direction.navArgs)
      )
    }
  }

}
