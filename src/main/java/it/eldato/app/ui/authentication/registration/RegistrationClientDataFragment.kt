/*
 * Runs the registration step where the user enters a client code. The view model is registered as
 * a lifecycle observer in onCreate. The code field is bound to the view model's code and error
 * streams. Both buttons delegate to view model actions. The fragment then observes the view
 * model's navigation and help events. A help event opens a bottom sheet, and closing that sheet
 * reports back through actionCloseCodeHelp.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationClientDataBinding
import it.eldato.app.presentation.authentication.registration.RegistrationClientDataViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Hilt generates Hilt_RegistrationClientDataFragment on top of BaseRegistrationFragment, and the
 * layout id passes through it to the fragment constructor.
 */
@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationClientDataFragment :
    Hilt_RegistrationClientDataFragment(R.layout.fragment_registration_client_data) {

  override val viewModel: RegistrationClientDataViewModel by viewModels()

  private val binding by viewBinding(FragmentRegistrationClientDataBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate rather than onViewCreated, so the view model is added once per
    // fragment instance and not again on each view recreation.
    lifecycle.addObserver(viewModel)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      // text
      textInputCode.apply {
        // setFilters replaces any filters already on the field, so AllCaps is the only one left
        // active.
        setFilters(arrayOf(InputFilter.AllCaps()))
        // Both bindings use viewLifecycleOwner, so their observers stop when the view is
        // destroyed, even if the fragment instance survives.
        bindValue(viewLifecycleOwner, viewModel.code)
        bindError(viewLifecycleOwner, viewModel.podPdrContractError)
      }
      // button
      buttonNext.setOnClickListener { viewModel.actionDone() }
      buttonCodeHelp.setOnClickListener { viewModel.actionCodeHelp() }
    }
  }

  override fun onAttachObservers() {
    super.onAttachObservers()
    // These base helpers attach message and progress display to the view model before the
    // screen-specific observers below.
    bindMessageIndicatorTo(viewModel)
    bindProgressIndicatorTo(viewModel)
    with(viewModel) {
      actionNavigateTo.observe(viewLifecycleOwner) { navigateTo(it) }
      // Each emitted Config opens a new bottom sheet.
      showCodeHelp.observe(viewLifecycleOwner) { showCodeHelpBottomSheet(it) }
    }
  }

  private fun showCodeHelpBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
    val bottomSheet = HeraBottomSheetDialogMessage.newInstance(config)
    // The result listener is registered before showNow, so the close callback is already wired
    // when the sheet can first return a result. The listener ignores the result contents.
    bottomSheet
        .registerForResult(childFragmentManager, viewLifecycleOwner) { _, _ ->
          viewModel.actionCloseCodeHelp()
        }
        .showNow(childFragmentManager, "codeHelpBottomSheet")
  }

  private fun navigateTo(direction: RegistrationClientDataViewModel.Direction) {
    // The when has a single branch, so a new Direction subtype would need its own branch here.
    when (direction) {
      is RegistrationClientDataViewModel.Direction.ToTYP ->
          navigateTo(
              RegistrationClientDataFragmentDirections.toRegistrationTYP(direction.navArgs))
    }
  }
}
