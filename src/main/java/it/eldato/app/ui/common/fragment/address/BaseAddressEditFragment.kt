package it.eldato.app.ui.common.fragment.address

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.common.viewmodel.address.BaseAddressEditViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Base of the address edit screens: it follows the lifecycle of their [BaseAddressEditViewModel],
 * shows its messages and asks to confirm a delete. Its screens set their own toolbar title.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
abstract class BaseAddressEditFragment(@LayoutRes contentLayoutId: Int) :
    Hilt_BaseAddressEditFragment(contentLayoutId), ToolbarFragmentDelegate {

    abstract val viewModel: BaseAddressEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
    }

    /**
     * The first action confirms the delete; any other result keeps the address.
     */
    protected fun openDeleteAddressConfirmBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) viewModel.actionDeleteConfirmed()
            }
            .show(childFragmentManager, "deleteAddressConfirmBottomsheet")
    }
}
