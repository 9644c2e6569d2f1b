/*
 * Runs an onboarding carousel whose slide list, current position, button visibility and timer
 * settings all come from OnboardingViewModel as observed values. User taps, timer-button actions
 * and finished swipes go back to the ViewModel as actions. The ViewModel's position is applied
 * with a smooth scroll. When a swipe settles, the snapped position is reported back, so position
 * moves in a loop between the RecyclerView and the ViewModel. On exit the fragment sets a true
 * result and navigates back.
 */
package it.eldato.app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.setFragmentResult
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentOnboardingBinding
import it.eldato.app.presentation.onboarding.OnboardingViewModel
import it.eldato.app.presentation.onboarding.uiState.OnboardingUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.onboarding.adapter.OnboardingSlideAdapter
import it.eldato.app.uikit.components.progressIndicator.uiState.ProgressStepsUiState
import it.eldato.thirdpartconsent.ThirdPartConsentsAskHandler

@AndroidEntryPoint(HeraBaseFragment::class)
class OnboardingFragment :
    Hilt_OnboardingFragment(R.layout.fragment_onboarding),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)
    private val viewModel: OnboardingViewModel by viewModels()

    //ADAPTERS
    private val onboardingSlideAdapter by lazy { OnboardingSlideAdapter() }

    override val hasNavigationBar: Boolean = false

    /**
     * One helper instance is shared: setupRecyclerView attaches it, and the scroll listener asks
     * the same instance which view is snapped.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    override val hasToolbar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so the ViewModel gets one lifecycle
        // registration per fragment instance, not one per recreated view.
        lifecycle.addObserver(viewModel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        setupRecyclerView()

        // Runs on every view creation, so returning to this fragment from the back stack tracks
        // the screen again.
        viewModel.trackLandingScreen()
    }

    private fun setUpListener() {

        binding.buttonPrev.setOnClickListener {
            setUpButtonPrev()
        }

        // The timer button's action callback takes the same next-slide path as a manual advance.
        binding.buttonTimer.setOnActionCallback {
            setUpButtonTimer()
        }

        binding.btnSkip.setOnClickListener {
            viewModel.actionSkipOnboarding()
        }
    }

    private fun setUpButtonPrev() {
        viewModel.actionPreviousSlide()
    }

    private fun setUpButtonTimer() {
        viewModel.actionNextSlide()
    }

    // ADAPTERS
    private fun setupRecyclerView() {
        with(binding.recyclerViewSlides) {
            // Horizontal and not reversed, so position 0 is the leftmost slide; the snap helper
            // makes each swipe land on one whole slide.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = onboardingSlideAdapter
            pagerSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(createRVOnScrollListener())
        }
    }

    // Once scrolling stops, reports the position of the snapped slide
    private fun createRVOnScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Positions are reported only once scrolling is idle, not during a drag or settle. For
            // example, a swipe from slide 0 that settles on slide 1 reports 1. If nothing is laid
            // out, for example with an empty list, findSnapView gives null and nothing is
            // reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast relies on the LinearLayoutManager set in setupRecyclerView.
                val pos = (recyclerView.layoutManager as LinearLayoutManager)
                    .let { pagerSnapHelper.findSnapView(it)?.let { view -> it.getPosition(view) } }

                pos?.let { viewModel.updateCurrentSlidePositionAndProgressIndicator(it) }
            }
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)


        viewModel.onboardingSlides.observe(viewLifecycleOwner) {
            setUpSlides(it)
        }

        viewModel.progressIndicatorState.observe(viewLifecycleOwner) {
            setUpProgressIndicator(it)
        }

        // The smooth scroll also ends in an idle state, so the listener reports the reached
        // position back to the ViewModel.
        viewModel.currentSlidePosition.observe(viewLifecycleOwner) {
            smoothscrollRV(it)
        }

        viewModel.isFirstSlide.observe(viewLifecycleOwner) {
            setUpIsFirstSlide(it)
        }

        viewModel.isLastSlide.observe(viewLifecycleOwner) {
            setUpIsLastSlide(it)
        }

        viewModel.slideTimerDurationInMilliseconds.observe(viewLifecycleOwner) {
            setUpTimerDurationInMilliseconds(it)
        }

        // The emitted value is ignored; every emission restarts the countdown.
        viewModel.haveToStartTimer.observe(viewLifecycleOwner) {
            startTimer()
        }

        viewModel.isActionTimerEnabled.observe(viewLifecycleOwner) {
            enableActionTimer(it)
        }

        // Each emission sets the result and leaves, whether it comes from skipping or from the end
        // of the slides.
        viewModel.actionNavigateToExitOnboarding.observe(viewLifecycleOwner) {
            setResultAndNavigateBack()
        }

        viewModel.askConsentsThirdPart.observe(viewLifecycleOwner) {
            askThirdPartConsentsIfNeeded(it)
        }
    }

    private fun setUpSlides(slides: List<OnboardingUiState>) {
        onboardingSlideAdapter.submitList(slides)
    }

    private fun setUpProgressIndicator(uiState: ProgressStepsUiState) {
        binding.progressSteps.setUiState(uiState)
    }

    private fun setUpIsFirstSlide(isFirstSlide: Boolean) {
        // The previous button is hidden on the first slide, and skip is hidden on the last.
        binding.buttonPrev.isVisible = !isFirstSlide
    }

    private fun setUpIsLastSlide(isLastSlide: Boolean) {
        binding.btnSkip.isVisible = !isLastSlide
    }

    private fun setUpTimerDurationInMilliseconds(duration: Long) {
        binding.buttonTimer.setDurationTimerInMilliseconds(duration)
    }

    private fun smoothscrollRV(position: Int) {
        binding.recyclerViewSlides.smoothScrollToPosition(position)
    }

    private fun startTimer() {
        binding.buttonTimer.startCountDownTimer()
    }

    private fun enableActionTimer(isEnabled: Boolean) {
        binding.buttonTimer.setActionTimerEnabled(isEnabled)
    }

    private fun setResultAndNavigateBack() {
        // The result is set before navigating back, so it is already stored when the previous
        // destination resumes.
        setFragmentResult(true)
        navigateBack()
    }

    private fun askThirdPartConsentsIfNeeded(thirdPartConsentsHandler: ThirdPartConsentsAskHandler) {
        // requireActivity throws if the fragment is detached; the handler decides whether consent
        // actually has to be asked.
        thirdPartConsentsHandler.askConsentIfNeeded(requireActivity())
    }

}
