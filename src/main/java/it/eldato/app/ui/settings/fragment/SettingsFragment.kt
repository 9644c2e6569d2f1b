/*
 * Shows the settings screen: a list of setting items from SettingsViewModel, a licenses link and
 * an app version label. Taps on items, the licenses link and profiles picked in a bottom sheet all
 * go to the view model. The fragment only reacts to what the view model's observables emit. It
 * then opens the notification, geolocation or biometric screens, the open-source licenses
 * activity, or a profile list. The view model also watches the fragment's lifecycle.
 */
package it.eldato.app.ui.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSettingsBinding
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import it.eldato.app.presentation.settings.uiState.SettingsItemUiState
import it.eldato.app.presentation.settings.viewModel.SettingsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.settings.adapter.SettingsAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

@AndroidEntryPoint(HeraBaseFragment::class)
class SettingsFragment :
    Hilt_SettingsFragment(R.layout.fragment_settings),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Lazy and owned by the fragment, not the view, so the same adapter and its last list are
     * reattached when the view is recreated.
     */
    private val settingsAdapter by lazy { SettingsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate, so recreating the view does not add
        // the view model as an observer again.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // The tap only reports to the view model; the licenses screen opens when
        // getNavigateToLicensesList emits, which is observed below.
        binding.textViewLicenses.setOnClickListener {
            viewModel.actionOpenLicenses()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewSettings.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = settingsAdapter

            addMaterialDrawableItemDivider()

            // The clicked position is looked up in the adapter's current list, the one last passed
            // to submitList, and only its settingsSection goes to the view model.
            onItemClick { _, _, position ->
                viewModel.actionClickSettingItem(settingsAdapter.getItemAt(position).settingsSection)
            }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a stale binding.
        viewModel.settingsListUiState.observe(viewLifecycleOwner, ::setupSettingList)
        viewModel.navigateToNotificationSetting.observe(viewLifecycleOwner, ::navigateToNotificationSetting)
        viewModel.openProfilesBS.observe(viewLifecycleOwner, ::openProfilesBS)
        viewModel.getNavigateToGeolocationSetting().observe(viewLifecycleOwner) { navigateToGeolocationSetting() }
        viewModel.getNavigateToBiometricSetting().observe(viewLifecycleOwner) { navigateToBiometricSetting() }
        viewModel.getNavigateToLicensesList().observe(viewLifecycleOwner) { navigateToLicensesList() }
        viewModel.appVersion.observe(viewLifecycleOwner, ::setupAppVersionLabel)
    }

    private fun setupSettingList(settingsList: List<SettingsItemUiState>) {
        settingsAdapter.submitList(settingsList)
    }

    private fun openProfilesBS(config: HeraBottomSheetItemList.Config) {
        // The result listener is tied to the child fragment manager and the view lifecycle; the
        // chosen profile's id goes back to the view model.
        HeraBottomSheetItemList.newInstance(config).registerForResult(
            childFragmentManager,
            viewLifecycleOwner,
        ) { _, profile -> viewModel.actionClickProfile(profile.id) }.showNow(childFragmentManager, HeraBottomSheetDialogMessage::class.java.name)
    }

    private fun navigateToNotificationSetting(navArgs: NotificationManageViewModel.NavArgs) {
        navigateTo(SettingsFragmentDirections.toFragmentNotificationManage(navArgs))
    }

    private fun navigateToGeolocationSetting() {
        navigateTo(SettingsFragmentDirections.toFragmentGeolocation())
    }

    private fun navigateToBiometricSetting() {
        navigateTo(SettingsFragmentDirections.toBiometricFragment())
    }

    private fun navigateToLicensesList() {
        // The licenses list is a separate activity started by an Intent rather than a destination
        // reached through SettingsFragmentDirections.
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    private fun setupAppVersionLabel(appVersion: String) {
        binding.textViewAppVersion.text = appVersion
    }
}
