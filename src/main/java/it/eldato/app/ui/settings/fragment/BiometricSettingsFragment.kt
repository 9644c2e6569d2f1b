/*
 * Runs the settings screen where biometric login is switched on or off. Every user action is
 * passed to BiometricSettingsViewModel, and the screen only renders what that view model's
 * LiveData emits. Observers decide which container is visible, open bottom sheets to collect
 * credentials or confirm disabling, navigate to credential recovery and launch a settings intent.
 * Results from the sheets and from that intent are sent back as view model actions. The activity
 * result launcher is created lazily and must be released in onDestroy.
 */
package it.eldato.app.ui.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSettingsBiometricBinding
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptAuthenticator
import it.eldato.app.presentation.settings.viewModel.BiometricSettingsViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetCredentialsInput
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
class BiometricSettingsFragment :
    Hilt_BiometricSettingsFragment(R.layout.fragment_settings_biometric),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    companion object {
        /**
         * Key under which the settings launcher is registered in the activity's result registry.
         */
        const val SETTINGS_RESULT_KEY = "biometric_settings"
    }

    override val hasNavigationBar = false
    override val hasToolbar = true

    private val binding by viewBinding(FragmentSettingsBiometricBinding::bind)
    private val viewModel: BiometricSettingsViewModel by viewModels()

    /**
     * Registering on the activity registry with an explicit key binds it to no lifecycle owner, so
     * it stays registered until onDestroy unregisters it. The callback ignores the returned result
     * and only tells the view model that settings may have changed.
     */
    private val settingsActivityResultDelegate = lazy {
        requireActivity().activityResultRegistry.register(
            SETTINGS_RESULT_KEY,
            ActivityResultContracts.StartActivityForResult()
        ) { viewModel.actionSettingsChanged() }
    }
    private val settingsActivityResult by settingsActivityResultDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment lifecycle, not the view lifecycle, so it receives
        // events even while no view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        // The check avoids registering a launcher only to unregister it when settings were never
        // opened.
        if (settingsActivityResultDelegate.isInitialized()) {
            settingsActivityResult.unregister()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
    }

    private fun setupListener() {
        // The switch reflects biometricStatus and is bound to the view lifecycle, so the binding
        // ends with the view.
        binding.switchBiometricState.bindValue(viewLifecycleOwner, viewModel.biometricStatus)
        binding.buttonGoToSettings.setOnClickListener { viewModel.actionGoToSettings() }
        setupSwitchUserInteractionCallback()
    }

    // All touches are consumed so the switch state only changes through the view model
    private fun setupSwitchUserInteractionCallback() = with(binding) {
        switchBiometricState.switch.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // Only the release triggers an action, so one tap gives one call; down, move and
                // cancel events are swallowed without effect.
                MotionEvent.ACTION_UP -> {
                    // A disabled switch still consumes touches but never notifies the view model.
                    if (view.isEnabled) {
                        viewModel.actionChangedBiometricState()
                    }
                }
            }
            true
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        viewModel.showBiometricAuthentication.observe(viewLifecycleOwner, ::showBiometricAuthentication)
        viewModel.askCredentials.observe(viewLifecycleOwner, ::showCredentialBottomSheet)
        viewModel.askDisableBiometricAuthentication.observe(
            viewLifecycleOwner,
            ::showDisableBiometricBottomSheet
        )
        viewModel.navigateToRecoverCredentials.observe(
            viewLifecycleOwner
        ) { navigateToRecoverCredentials() }
        viewModel.openSettings.observe(viewLifecycleOwner, ::navigateToSettings)
    }

    /**
     * Exactly one of the two containers is visible; false shows the unavailable message instead of
     * the switch.
     */
    private fun showBiometricAuthentication(show: Boolean) = with(binding) {
        containerBiometricUnavailable.isVisible = !show
        containerBiometricSwitch.isVisible = show
    }

    private fun showCredentialBottomSheet(uiState: HeraBottomSheetCredentialsInput.Config) {
        // The result listener is tied to the view lifecycle, and showNow adds the sheet
        // synchronously to the child fragment manager.
        HeraBottomSheetCredentialsInput.newInstance(uiState)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, credentials ->
                when (credentials) {
                    is HeraBottomSheetCredentialsInput.Credentials.RecoverData -> {
                        viewModel.actionRecoverRequest()
                    }

                    is HeraBottomSheetCredentialsInput.Credentials.Abort -> {
                        viewModel.actionAbortRequest()
                    }

                    is HeraBottomSheetCredentialsInput.Credentials.ConfirmData -> {
                        // A fresh authenticator is built for each confirmation, hosted by this
                        // fragment, and passed with the entered credentials to the view model.
                        val authenticator =
                            BiometricPromptAuthenticator.build(this@BiometricSettingsFragment)
                        viewModel.storeCredentials(
                            credentials.username,
                            credentials.password,
                            authenticator
                        )
                    }

                    // A null result produces no view model call.
                    null -> Unit
                }
            }
            .showNow(childFragmentManager, "")
    }

    private fun showDisableBiometricBottomSheet(uiState: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(uiState)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    // Only the FIRST action confirms disabling; any other action is treated as an
                    // abort.
                    HeraBottomSheetDialogMessage.Action.FIRST ->
                        viewModel.actionDisableBiometricAuthentication()
                    else -> viewModel.actionAbortDisableBiometricAuthentication()
                }
            }
            .showNow(childFragmentManager, "")
    }

    private fun navigateToSettings(intent: Intent) {
        // The first launch triggers the lazy registration of the launcher.
        settingsActivityResult.launch(intent)
    }

    private fun navigateToRecoverCredentials() {
        navigateTo(BiometricSettingsFragmentDirections.toRecoverCredentialsFlow())
    }
}
