package it.eldato.app.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.setFragmentResultListener
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.navigation.observeNavigationResult
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSplashBinding
import it.eldato.app.entity.wallScreen.WallScreenAction
import it.eldato.app.presentation.splash.SplashViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.onboarding.OnboardingFragment

class SplashFragment : HeraBaseFragment(R.layout.fragment_splash), ToolbarFragmentDelegate, NavigationBarDelegate {

    // region Properties

    override val hasToolbar: Boolean = false

    override val hasNavigationBar: Boolean = false

    private val binding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)

    private val viewModel: SplashViewModel by viewModels()

    // endregion

    // region Fragment State handling

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register the view model as lifecycle observer of the fragment
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set required Fragment Listeners
        setListeners()

        // Show loader on animation end
        showLoaderOnAnimationEnd()
    }

    override fun onDestroyView() {
        // The listener reads `binding`, so it is removed before the view goes away; an animation
        // ending after onDestroyView would otherwise touch a destroyed view.
        binding.lottieSplashLogo.removeAllAnimatorListeners()
        super.onDestroyView()
    }

    // endregion

    // region UI

    private fun showLoaderOnAnimationEnd() {
        binding.lottieSplashLogo.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The loader stays hidden until the logo animation ends, and then replaces the
                    // logo.
                    binding.lottieSplashLogo.visibility = View.GONE
                    binding.lottieLoader.visibility = View.VISIBLE
                }
            }
        )
    }

    // endregion

    // region Fragment Listeners

    private fun setListeners() {
        // The result payload is ignored; only the arrival of an onboarding result matters.
        setFragmentResultListener(OnboardingFragment::class) { _ ->
            viewModel.setOnboardingDone()
        }
    }

    // endregion

    // region Observers

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Observe the actionUpdateApp LiveData and launch the update app intent when it is triggered.
        viewModel.actionUpdateApp.observe(viewLifecycleOwner) { launchUpdateAppIntent(it!!) }

        // Observe the navigateTo LiveData and navigate to the desired fragment when it is triggered.
        viewModel.navigateTo.observe(viewLifecycleOwner) { navigateTo(it!!) }

        // Forward the Wall Screen navigation result to the ViewModel.
        observeNavigationResult<WallScreenAction> { viewModel.actionWallScreen(it) }
    }

    // endregion

    // region Navigation

    /**
     * This function is responsible for navigating to the desired fragment based on the navigation
     * direction provided by the SplashViewModel.
     */
    private fun navigateTo(direction: SplashViewModel.Direction) {
        // Each view model direction maps to exactly one action; the destinations take no
        // arguments.
        when (direction) {
            SplashViewModel.Direction.ToAccess -> navigateTo(SplashFragmentDirections.toAccess())
            SplashViewModel.Direction.ToHome -> navigateTo(SplashFragmentDirections.toHome())
            SplashViewModel.Direction.ToOnboarding -> navigateTo(SplashFragmentDirections.toOnboarding())
            SplashViewModel.Direction.ToWallScreen -> navigateTo(SplashFragmentDirections.toWallScreen())
        }
    }

    // endregion

    // region Actions

    /**
     * Launches the provided app update intent and finishes all activities of the current
     * activity's affinity.
     */
    private fun launchUpdateAppIntent(intent: Intent) {
        // The intent is started before the activity finishes. finishAffinity also closes the
        // activities below this one with the same affinity, so the app does not come back after
        // the update screen.
        startActivity(intent)
        requireActivity().finishAffinity()
    }
    // endregion
}
