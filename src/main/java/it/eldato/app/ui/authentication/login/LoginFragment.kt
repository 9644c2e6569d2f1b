/*
 * Runs the login screen by wiring the email and password inputs and their error messages to
 * LoginViewModel, sending button clicks to it, and turning the view model's observable events into
 * UI actions. Those actions are error alerts, a bottom sheet offering biometric login activation,
 * biometric prompts for storing or retrieving login data, and navigation to one of four
 * destinations. The view model is registered as a lifecycle observer in onCreate, while input
 * bindings and fragment result listeners are set up in onViewCreated. Results from the consents
 * and expired-password screens are passed back into the view model, which decides the next step.
 */
package it.eldato.app.ui.authentication.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.setFragmentResultListener
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentLoginBinding
import it.eldato.app.presentation.authentication.login.LoginViewModel
import it.eldato.app.presentation.authentication.login.biometric.BiometricPromptAuthenticator
import it.eldato.app.ui.authentication.expiredPassword.LoginExpiredPasswordFragment
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action
import it.eldato.app.uikit.components.snackbar.HeraAlert

@AndroidEntryPoint(HeraBaseFragment::class)
class LoginFragment :
    Hilt_LoginFragment(R.layout.fragment_login),
    ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * Scoped to this fragment, so the same instance survives view recreation and configuration
     * changes while the fragment lives.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val binding by viewBinding(FragmentLoginBinding::bind)

    companion object {
        // Used only as the fragment manager tag when the biometric activation bottom sheet is
        // shown.
        private const val BIOMETRIC_LOGIN_REQUEST_KEY = "BIOMETRIC_LOGIN_ACTIVATION_REQUEST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated, so the view model is registered once per
        // fragment instance and not again each time the view is rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        listenResultConsentFragment()
    }

    private fun listenResultConsentFragment() {
        // The consents screen's Boolean decision is forwarded unchanged.
        setFragmentResultListener(LoginConsentsFragment::class) { accept: Boolean ->
            viewModel.onUserAcceptConsents(accept)
        }

        // Delivered while the pages above are being popped: the login, which may reach Home at
        // once, resumes after that transaction.
        setFragmentResultListener(LoginExpiredPasswordFragment::class) { result: Boolean ->
            view?.post { viewModel.onUserRenewPasswordResult(result) }
        }
    }

    /**
     * Starts from the default toolbar state but hides the navigation button.
     */
    override fun getToolbarUiState(): ToolbarUiState.Fragment =
        HeraToolbarFragmentUiState.getDefault().copy(hasNavigationButton = false)

    override val hasToolbar = true

    override val hasNavigationBar = false

    private fun initializeListeners() {
        // Bound with viewLifecycleOwner so these bindings stop when the view is destroyed, even
        // though the view model outlives it.
        binding.textInputEmail.bindValue(viewLifecycleOwner, viewModel.email)
        binding.textInputPassword.bindValue(viewLifecycleOwner, viewModel.password)
        binding.textInputEmail.bindError(viewLifecycleOwner, viewModel.emailError)
        binding.textInputPassword.bindError(viewLifecycleOwner, viewModel.passwordError)

        binding.buttonLogin.setOnClickListener {
            viewModel.actionLogin()
        }
        binding.buttonRecoverCredentials.setOnClickListener {
            viewModel.actionRecoverCredentials()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Lets the shared message and progress indicators follow the view model's state.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.run {
            actionLoginMessageError.observe(viewLifecycleOwner) {
                showLoginMessageError(it)
            }
            askForActivateLoginThroughBiometricAuthentication.observe(
                viewLifecycleOwner
            ) {
                showBiometricLoginActivationBottomsheet(it)
            }
            // The emitted value is ignored; each emission only triggers a new biometric prompt for
            // saving the login data.
            requireBiometricPromptAuthenticationForStoreLoginData
                .observe(viewLifecycleOwner) {
                    startBiometricAuthenticationForStoreLoginData()
                }
            requireBiometricPromptAuthenticationForRetrieveLoginData
                .observe(viewLifecycleOwner) {
                    startBiometricAuthenticationForRetrieveLoginData()
                }
            actionNavigateTo.observe(viewLifecycleOwner) {
                navigateTo(it)
            }
        }
    }

    private fun showBiometricLoginActivationBottomsheet(config: HeraBottomSheetDialogMessage.Config) {
        // FIRST turns biometric login on and SECOND turns it off; any other action leaves the view
        // model untouched.
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    Action.FIRST -> viewModel.actionActivationBiometricLogin(true)

                    Action.SECOND -> viewModel.actionActivationBiometricLogin(false)

                    else -> {
                        /*no-op*/
                    }
                }
            }.showNow(childFragmentManager, BIOMETRIC_LOGIN_REQUEST_KEY)
    }

    private fun startBiometricAuthenticationForStoreLoginData() {
        viewModel.startBiometricAuthForStoreLoginData(
            BiometricPromptAuthenticator.build(this)
        )
    }

    private fun startBiometricAuthenticationForRetrieveLoginData() {
        // Unlike the store case, retrieval goes through the actionLogin overload, which receives a
        // freshly built authenticator bound to this fragment.
        viewModel.actionLogin(
            BiometricPromptAuthenticator.build(this)
        )
    }

    private fun showLoginMessageError(errorMessage: String) {
        // The alert is anchored to the root of the layout, so it is shown over the whole login
        // screen.
        HeraAlert.showError(binding.root, errorMessage)
    }

    private fun navigateTo(direction: LoginViewModel.Direction) {
        // Each Direction maps to one generated navigation action: home, credentials recovery,
        // expired-password renewal, or consents update.
        when (direction) {
            LoginViewModel.Direction.ToHome -> navigateTo(LoginFragmentDirections.toHome())

            LoginViewModel.Direction.ToRecoverCredentials ->
                navigateTo(LoginFragmentDirections.toRecoverCredentialsFlow())

            LoginViewModel.Direction.ToRenewPassword ->
                navigateTo(LoginFragmentDirections.toExpiredPasswordFlow())

            LoginViewModel.Direction.ToUpdateConsents ->
                navigateTo(LoginFragmentDirections.toLoginConsents())
        }
    }
}
