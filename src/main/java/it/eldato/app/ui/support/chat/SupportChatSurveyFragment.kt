/*
 * Shows a support-chat survey that collects a rating, a free-text suggestion and whether the
 * problem was solved, then sends it through SupportChatSurveyViewModel. Each input is bound to the
 * view model's LiveData, and each has an error stream shown beside it. The send button only calls
 * the view model; the outcome comes back as messages, progress, errors or a navigation event. The
 * view model also observes the fragment's lifecycle from onCreate.
 */
package it.eldato.app.ui.support.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupportChatSurveyBinding
import it.eldato.app.presentation.support.chat.SupportChatSurveyViewModel
import it.eldato.app.ui.common.SupportGlobalDelegate
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

/**
 * Hilt generates Hilt_SupportChatSurveyFragment on top of HeraBaseFragment, and the layout id
 * passed to it is the view that binding later wraps.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupportChatSurveyFragment : Hilt_SupportChatSurveyFragment(
    R.layout.fragment_support_chat_survey
), ToolbarFragmentDelegate, NavigationBarDelegate, SupportGlobalDelegate {

    override val hasNavigationBar: Boolean = false
    override val hasSupportGlobalButton = false

    // region Toolbar

    override fun getToolbarUiState(): ToolbarUiState.Fragment = HeraToolbarFragmentUiState.buildWithCloseIcon {
        // The close icon leaves the screen directly, the same result as the view model's Back
        // direction.
        navigateBack()
    }

    override val hasToolbar: Boolean = true

    // endregion

    // region Bindings

    private val binding: FragmentSupportChatSurveyBinding by viewBinding(
        FragmentSupportChatSurveyBinding::bind
    )

    // region ViewModel

    private val viewModel: SupportChatSurveyViewModel by viewModels()

    // endregion

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated, so the view model follows the fragment's
        // lifecycle instead of the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindUiWithViewModel()
        setupButtonListeners()
    }

    private fun bindUiWithViewModel() {
        with(binding) {
            // region Input fields
            ratingBar.bindValue(viewLifecycleOwner, viewModel.surveyRating)
            // Rating errors come from the view model and are drawn on the rating bar itself.
            ratingBar.bindError(viewLifecycleOwner, viewModel.ratingError)

            textAreaSuggestions.bindValue(viewLifecycleOwner, viewModel.surveySuggestion)
            // The cast is there because bindItemSelection takes a MutableLiveData, so the
            // selection can be written back into the view model.
            radioGroupIsProblemSolved.bindItemSelection(
                viewModel.selectedResolutionOptionUiState as MutableLiveData<HeraRadioButtonUiState>
            )
            radioGroupIsProblemSolved.bindError(
                viewLifecycleOwner,
                viewModel.resolutionOptionError
            )
            // endregion
        }
    }

    // endregion

    // region Setup methods

    private fun setupButtonListeners() {
        // The click carries no field values; the view model reads the bound LiveData and answers
        // only through errors, the indicators or actionNavigateTo.
        binding.buttonSendSurvey.setOnClickListener { viewModel.actionSendSurvey() }
    }

    // endregion

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The radio options come from the view model, and each emission resets the group's state.
        viewModel.surveyResolutionOptionsUiState.observe(viewLifecycleOwner) {
            binding.radioGroupIsProblemSolved.setUiState(it)
        }

        // region Event observers

        viewModel.actionNavigateTo.observe(viewLifecycleOwner) { direction ->
            navigateTo(direction)
        }

        // endregion
    }

    // region Navigation

    private fun navigateTo(direction: SupportChatSurveyViewModel.Direction): Boolean {
        // The when is used as a return value, so it must cover every Direction; adding a direction
        // needs a branch here.
        return when (direction) {
            SupportChatSurveyViewModel.Direction.Back -> navigateBack()
        }
    }

    // endregion
}
