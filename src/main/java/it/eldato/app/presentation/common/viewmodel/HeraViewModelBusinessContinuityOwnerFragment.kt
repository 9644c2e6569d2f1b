/*
 * Connects view models' business-continuity errors to a bottom sheet in a fragment. Each emitted
 * state opens a sheet tagged with the state's id, and tapping its first action calls back into the
 * view model that emitted it. Observers and result listeners use the fragment's view lifecycle, so
 * they stop when the view is destroyed.
 */
package it.eldato.app.presentation.common.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import it.eldato.app.R
import it.eldato.app.presentation.common.uistate.BusinessContinuityErrorUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class HeraViewModelBusinessContinuityOwnerFragment(
    private val fragment: Fragment,
) : ViewModelBusinessContinuityOwner {

    /**
     * Fragment.viewLifecycleOwner throws while the fragment has no view, so bindErrorTo must run
     * after the view is created.
     */
    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    override fun <T : HeraBaseViewModel> bindErrorTo(vararg viewModels: T) {
        viewModels.forEach { viewModel ->
            viewModel.businessContinuityErrorMessage.observe(viewLifecycleOwner) { uiState ->
                openBottomSheet(uiState) {
                    viewModel.onBusinessContinuityBottomSheetAction(uiState.id)
                }
            }
        }
    }

    private fun openBottomSheet(
        errorMessage: BusinessContinuityErrorUiState,
        extraAction: (String) -> Unit,
    ) {
        HeraBottomSheetDialogMessage
            .newInstance(buildBusinessContinuityErrorMessage(errorMessage))
            .registerForResult(fragment.childFragmentManager, viewLifecycleOwner) { tag, action ->
                if (tag != errorMessage.id) return@registerForResult
                // Results for other tags, from other sheets on the same child manager, are dropped
                // above; of the rest, only the first action is forwarded.
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    extraAction(errorMessage.id)
                }
            }
            .show(fragment.childFragmentManager, errorMessage.id)
    }

    private fun buildBusinessContinuityErrorMessage(
        uiState: BusinessContinuityErrorUiState,
    ): HeraBottomSheetDialogMessage.Config = HeraBottomSheetDialogMessage.Config(
        topImageResId = R.drawable.ic_rounded_wrench,
        title = uiState.title,
        message = uiState.message,
        firstActionLabel = uiState.actionLabel,
    )
}
