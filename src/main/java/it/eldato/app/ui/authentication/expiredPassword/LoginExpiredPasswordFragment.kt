/*
 * Runs the login screen shown when the password has expired, where the user picks an option from a
 * radio list and either continues to a password change or confirms keeping the current password in
 * a bottom sheet. The fragment holds no decisions of its own: it forwards clicks, the radio
 * selection and change results to LoginExpiredPasswordViewModel and renders what its LiveData
 * emits. Listeners are set in onViewCreated and observers in onAttachObservers, all tied to
 * viewLifecycleOwner so they end with the view.
 */
package it.eldato.app.ui.authentication.expiredPassword

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.setFragmentResult
import com.ey.androidutils.ui.fragment.setFragmentResultListener
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentLoginExpiredPasswordBinding
import it.eldato.app.presentation.authentication.expiredPassword.LoginExpiredPasswordViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.profile.account.passwordChange.AccountPasswordChangeFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class LoginExpiredPasswordFragment : Hilt_LoginExpiredPasswordFragment(R.layout.fragment_login_expired_password),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * This screen shows neither the toolbar nor the navigation bar.
     */
    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    private val binding: FragmentLoginExpiredPasswordBinding by viewBinding(FragmentLoginExpiredPasswordBinding::bind)

    private val viewModel: LoginExpiredPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        bindValue()
    }

    private fun setListeners() {
        binding.buttonContinue.setOnClickListener {
            viewModel.actionContinue()
        }

        // The result posted by AccountPasswordChangeFragment goes straight to the view model,
        // which is how a change made after the deep link below gets back to this flow.
        setFragmentResultListener(AccountPasswordChangeFragment::class, viewModel::onChangePasswordResult)
    }

    private fun bindValue() {
        // The selection is written into view model state, so actionContinue reads the chosen
        // option from there rather than from the view.
        binding.renewPasswordRadioGroup.bindItemSelection(viewModel.selectedChoiceUiState)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.choicesList.observe(viewLifecycleOwner, ::setPasswordRenewRadioGroup)
        viewModel.messageRenewPasswordDays.observe(viewLifecycleOwner, ::setMessageRenewPasswordDays)
        viewModel.openKeepPasswordBS.observe(viewLifecycleOwner, ::openBottomSheet)
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
        // The success value from the view model is handed to setFragmentResult for whoever listens
        // for this fragment's result.
        viewModel.fragmentResultSuccess.observe(viewLifecycleOwner, ::setFragmentResult)
    }

    private fun setPasswordRenewRadioGroup(choices: List<HeraRadioButtonListUiState>) {
        binding.renewPasswordRadioGroup.setUiState(choices)
    }

    private fun setMessageRenewPasswordDays(message: String) {
        binding.textViewDescription.text = message
    }

    private fun openBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.actionKeepPassword()
                }
            }.show(
                childFragmentManager,
                "FragmentRenewPassword"
            )
    }

    private fun navigateTo(direction: LoginExpiredPasswordViewModel.Direction) {
        when(direction) {
            LoginExpiredPasswordViewModel.Direction.ToChangePassword -> {
                // The change-password screen is reached through a deep link URI kept in resources,
                // while the other branch uses a generated navigation direction.
                val deeplinkChangePassword = resources.getString(R.string.deeplink_account_change_password)
                navigateTo(Uri.parse(deeplinkChangePassword))
            }
            is LoginExpiredPasswordViewModel.Direction.ToRenewPasswordTyp -> {
                // The arguments carried by the direction are passed on unchanged to the target
                // fragment.
                val directionToRenewPasswordTyp =
                    LoginExpiredPasswordFragmentDirections.toLoginExpiredPasswordTypFragment(direction.navArgs)
                navigateTo(directionToRenewPasswordTyp)
            }
        }
    }

}
