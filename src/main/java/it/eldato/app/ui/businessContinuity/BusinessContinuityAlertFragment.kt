/*
 * Shows a business-continuity alert whose content comes from the view model's bsnAlert LiveData,
 * and lets the user dismiss it. onViewCreated wires the close button to actionDismiss, and
 * onAttachObservers feeds each emitted state into showBsnAlert. showBsnAlert hides the whole root
 * when the state is null; otherwise it fills in the message and sets the close button's
 * visibility. The fragment declares a toolbar and no navigation bar.
 */
package it.eldato.app.ui.businessContinuity

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBusinessContinuityAlertBinding
import it.eldato.app.presentation.businessContinuity.BusinessContinuityAlertViewModel
import it.eldato.app.presentation.businessContinuity.uiState.BusinessContinuityAlertUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class BusinessContinuityAlertFragment : Hilt_BusinessContinuityAlertFragment(R.layout.fragment_business_continuity_alert),
  ToolbarFragmentDelegate,
  NavigationBarDelegate {
  override val hasToolbar: Boolean = true

  /**
   * The value starts false and can be changed only inside this class.
   */
  override var hasNavigationBar: Boolean = false
    private set

  private val binding by viewBinding(FragmentBusinessContinuityAlertBinding::bind)

  private val viewModel: BusinessContinuityAlertViewModel by viewModels()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    initializeListeners()
  }

  override fun onAttachObservers() {
    super.onAttachObservers()
    // Because viewLifecycleOwner is used, updates stop when the view is destroyed, so the binding
    // is not touched after that.
    viewModel.bsnAlert.observe(viewLifecycleOwner, ::showBsnAlert)
  }

  private fun initializeListeners() =
    with(binding) {
      imageViewClose.setOnClickListener {
        // The click handler does not hide anything itself; visibility changes only when bsnAlert
        // emits a new state.
        viewModel.actionDismiss()
      }
    }

  private fun showBsnAlert(uiState: BusinessContinuityAlertUiState?): Unit =
    with(binding) {
      // For a null state the let block is skipped, so the old message text stays in the hidden
      // view.
      root.isVisible = uiState != null
      uiState?.let {
        textViewMessage.text = it.message
        // Setting isGone to true makes the view GONE, so a non-dismissible alert shows no close
        // button, and the button takes up no space.
        imageViewClose.isGone = !it.isDismissible
      }
    }
}
