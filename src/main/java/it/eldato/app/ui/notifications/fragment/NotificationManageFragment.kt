/*
 * Runs the screen for editing notification preferences. It shows one list with a header item above
 * one card per channel, plus a save button, and the view model drives all of it. Card toggles go
 * to the view model as channel or contact-channel changes. The view model publishes the header,
 * the channel list, the save button's visibility and one-off actions back to the fragment.
 * Pressing back does not leave at once; it asks the view model for a reminder bottom sheet, and
 * that sheet then either saves or navigates back.
 */
package it.eldato.app.ui.notifications.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentNotificationManageBinding
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import it.eldato.app.presentation.notifications.uiState.manage.NotificationHeaderUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.notifications.adapter.manage.ChannelsAdapter
import it.eldato.app.ui.notifications.adapter.manage.HeaderAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.notification.HeraNotificationChannelCard
import it.eldato.app.uikit.components.card.notification.uiState.HeraNotificationChannelCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class NotificationManageFragment :
    Hilt_NotificationManageFragment(R.layout.fragment_notification_manage),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    HeraNotificationChannelCard.OnChannelChangeListener {

    override val hasNavigationBar: Boolean = false

    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentNotificationManageBinding::bind)
    private val viewModel by viewModels<NotificationManageViewModel>()

    /**
     * The adapters are lazy properties of the fragment, so the same instances are reused if the
     * view is recreated. The header adapter is passed first to the ConcatAdapter, so its row sits
     * above the channel cards. The channels adapter gets this fragment as its change listener.
     */
    private val headerAdapter by lazy { HeaderAdapter() }
    private val channelsAdapter by lazy { ChannelsAdapter(this) }
    private val concatAdapter by lazy { ConcatAdapter(headerAdapter, channelsAdapter) }

    /**
     * Returning true marks the press as handled, so the screen stays open while the view model
     * decides whether to show the reminder sheet.
     */
    override fun onBackPressed(): Boolean {
        viewModel.actionOpenReminderBottomSheet()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's own lifecycle, not the view's, so it keeps
        // receiving events across view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListener()
        enableInterceptOnBackPressed(true)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerViewNotificationManage) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_3)
        }
    }

    private fun setupListener() {
        // The save button passes false, while the reminder sheet's first action passes true to the
        // same call.
        binding.btnSaveChanges.setOnClickListener { viewModel.actionUpdateChanges(false) }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        // Every observer is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added again in the next call.
        viewModel.notificationHeaderUiState.observe(viewLifecycleOwner, ::setupNotificationHeaderUiState)
        viewModel.notificationChannels.observe(viewLifecycleOwner, ::setupNotificationChannels)
        viewModel.isBtnSaveChangesVisible.observe(viewLifecycleOwner, ::setupBtnSaveChangesVisibility)
        viewModel.actionOpenNotificationSettings.observe(viewLifecycleOwner, ::actionOpenNotificationSettings)
        viewModel.actionNavigateBack.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.actionOpenReminderBS.observe(viewLifecycleOwner, ::actionOpenReminderBottomSheet)
    }

    private fun setupNotificationHeaderUiState(uiState: NotificationHeaderUiState) {
        // The header adapter always holds exactly one item, the latest header state wrapped in a
        // one-element list.
        headerAdapter.submitList(listOf(uiState))
    }

    private fun setupNotificationChannels(channels: List<HeraNotificationChannelCardUiState>) {
        channelsAdapter.submitList(channels)
    }

    private fun setupBtnSaveChangesVisibility(isVisible: Boolean) {
        binding.btnSaveChanges.isVisible = isVisible
    }

    private fun actionOpenNotificationSettings(intent: Intent) {
        startActivity(intent)
    }

    private fun actionOpenReminderBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        val dialog = HeraBottomSheetDialogMessage.newInstance(config)
        // The result callback is registered before showNow adds the sheet synchronously under its
        // class name. FIRST saves with true, SECOND navigates back, and any other action is
        // ignored.
        dialog.registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
            when (action) {
                HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionUpdateChanges(true)
                HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionNavigateBack()
                else -> Unit
            }
        }.showNow(childFragmentManager, HeraBottomSheetDialogMessage::class.java.name)
    }

    override fun onChannelChecked(channelId: String, isChecked: Boolean) {
        viewModel.actionChannelChange(channelId, isChecked)
    }

    override fun onEmailChecked(channelId: String, isChecked: Boolean) {
        // The email and SMS toggles use the same view-model call and differ only in the
        // ContactChannelType they pass.
        viewModel.actionContactChannelChange(channelId, NotificationManageViewModel.ContactChannelType.EMAIL, isChecked)
    }

    override fun onSmsChecked(channelId: String, isChecked: Boolean) {
        viewModel.actionContactChannelChange(channelId, NotificationManageViewModel.ContactChannelType.SMS, isChecked)
    }
}
