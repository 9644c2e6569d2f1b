/*
 * Shows whether location permission is granted and sends the user to the system settings to change
 * it. A button click asks GeolocationViewModel to act, the view model emits an Intent on
 * openSettings, and the fragment launches that Intent through a launcher registered on the
 * activity's result registry. The view model also feeds a status tag and a permission flag that
 * decides which of two layouts is visible. The launcher must exist before any Intent arrives, so
 * it is set up in onCreate.
 */
package it.eldato.app.ui.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentGeolocationBinding
import it.eldato.app.presentation.settings.viewModel.GeolocationViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class GeolocationFragment : Hilt_GeolocationFragment(R.layout.fragment_geolocation), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasToolbar = true
    override val hasNavigationBar = false

    private val binding by viewBinding(FragmentGeolocationBinding::bind)
    private val viewModel: GeolocationViewModel by viewModels()
    private lateinit var settingsActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        setActivityResult()
    }

    // Re-checks the location permission when the user comes back from the system settings
    private fun setActivityResult() {
        // Registering with a lifecycle owner must happen before the fragment reaches STARTED,
        // which is why this runs from onCreate rather than later.
        settingsActivityResult = requireActivity().activityResultRegistry.register(
            "geolocation_settings",
            this,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result code and data are ignored, so any return from the settings screen
            // triggers the re-check.
            viewModel.onLocationPermissionChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
    }

    private fun setupListener() {
        binding.buttonGoToSettings.setOnClickListener {
            viewModel.actionGoToSettings()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops delivery once the view and its binding are
        // destroyed.
        viewModel.geolocationStatusTagUiState.observe(viewLifecycleOwner) { setupTagUiState(it) }
        viewModel.openSettings.observe(viewLifecycleOwner) { actionOpenSettings(it) }
        viewModel.hasLocationPermissions.observe(viewLifecycleOwner) { setupPermissionVisibility(it) }
    }

    private fun setupTagUiState(uiState: HeraTagUiState) =
        binding.tagGeolocationState.setUiState(uiState)

    private fun setupPermissionVisibility(hasLocationPermissions: Boolean) {
        binding.layoutLocationPermissionOn.isVisible = hasLocationPermissions
        // Negating the same flag keeps exactly one of the two layouts visible at a time.
        binding.layoutLocationPermissionOff.isVisible = hasLocationPermissions.not()
    }

    private fun actionOpenSettings(intent: Intent) = settingsActivityResult.launch(intent)
}
