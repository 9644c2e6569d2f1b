/*
 * Hosts the home screen: a header, a scroll area with several fragment zones, and a sticky
 * self-reading widget. HomeViewModel exposes header state, content state and a profile-navigation
 * action, and the fragment observes all three in onAttachObservers. Content state is turned into a
 * HomeContentStrategy, which fills the zones by calling back the setZone…Content methods. The
 * fragment also asks for notification permission shortly after the view appears and reports the
 * result to the view model. It keeps the activity's support chat FAB offset in step with the
 * sticky widget and resets that offset when the view is destroyed.
 */
package it.eldato.app.ui.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.view.verticalSpace
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHomeBinding
import it.eldato.app.presentation.advice.AdviceOverlayViewModel
import it.eldato.app.presentation.home.HomeViewModel
import it.eldato.app.presentation.home.uistate.HomeContentUiState
import it.eldato.app.presentation.home.uistate.HomeHeaderUiState
import it.eldato.app.presentation.notifications.NotificationPermissionsRequester
import it.eldato.app.ui.advice.AdviceOverlayOwner
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.utils.HomeContentStrategy
import it.eldato.app.ui.home.utils.HomeHeaderBackgroundAutomaticChanger
import it.eldato.app.ui.main.requireMainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(HeraBaseFragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home),
    ToolbarFragmentDelegate, NavigationBarDelegate {
    override val hasNavigationBar: Boolean = true
    /**
     * Starts false, and only this class can change it through the private setter.
     */
    override var hasToolbar: Boolean = false
        private set
    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
    private val viewModel by viewModels<HomeViewModel>()
    private val adviceOverlayViewModel by viewModels<AdviceOverlayViewModel>()
    private val adviceOverlayOwner by lazy { AdviceOverlayOwner(this) }
    /**
     * Waiting 1 500 ms lets the home screen appear before the system permission prompt shows.
     */
    private val askPermissionDelayInMillis: Long = 1_500L
    /**
     * Assigned inside the coroutine started from onViewCreated, so reading it before that
     * coroutine runs throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationPermissionsRequester: NotificationPermissionsRequester
    /**
     * Replaced on each onViewCreated and null until the first one. It is given the fragment's
     * lifecycle, not the view's.
     */
    private var headerBackgroundAutomaticChanger: HomeHeaderBackgroundAutomaticChanger? = null

    /**
     * The qualified super call names ToolbarFragmentDelegate as the supertype whose default
     * implementation is used.
     */
    override fun getStatusBarTheme(): StatusBarTheme? =
        super<ToolbarFragmentDelegate>.getStatusBarTheme()
    override fun getToolbarUiState(): ToolbarUiState.Fragment? =
        super<ToolbarFragmentDelegate>.getToolbarUiState()

    override fun provideToolbarCustomView(layout: FrameLayout): ToolbarCustomView? {
        return super.provideToolbarCustomView(layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are added in onCreate, so they receive lifecycle events for the
        // fragment's whole life, not only while its view exists.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(adviceOverlayViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click does not navigate directly. The view model emits actionNavigateToProfile, and
        // the observer set up in onAttachObservers performs the navigation.
        binding.layoutHeader.buttonProfile.setOnClickListener {
            viewModel.actionNavigateToProfile()
        }
        initializeNotificationPermissionRequest()
        initializeAutomaticBackgroundOfHeader()
        setUpdatePaddingForWidgetStickySelfReading()
    }

    // Keeps the scroll content and the support chat FAB clear of the sticky self-reading widget.
    private fun setUpdatePaddingForWidgetStickySelfReading() {
        val fragmentWidgetStickySelfReading = binding.fragmentWidgetStickySelfReading
        // Runs after every layout pass of the sticky widget, so the padding follows its size. For
        // example, a widget taking 120 px gives the scroll content 120 px of bottom padding, so
        // its last item can scroll above the widget.
        val layoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val newPadding = view.verticalSpace
            val scrollContent = binding.scrollContent
            scrollContent.setPadding(
                scrollContent.paddingLeft,
                scrollContent.paddingTop,
                scrollContent.paddingRight,
                newPadding
            )

            // The offset is applied only while the hosted fragment is visible. When it is hidden
            // the offset is 0, and the FAB returns to its normal position even though the layout
            // listener still runs.
            val fabPadding = if (binding.fragmentWidgetStickySelfReading.getFragment<Fragment>().isVisible) {
                view.verticalSpace
            } else {
                0
            }
            requireMainActivity().setSupportChatFabBottomOffset(fabPadding)
        }

        fragmentWidgetStickySelfReading.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the activity-level FAB does not keep the home
        // screen's offset on other screens.
        requireMainActivity().setSupportChatFabBottomOffset(0)
        super.onDestroyView()
    }

    private fun initializeAutomaticBackgroundOfHeader() {
        // Receives the header container and the scroll content, so it can react to scrolling.
        headerBackgroundAutomaticChanger = HomeHeaderBackgroundAutomaticChanger(
            binding.layoutHeader.container,
            binding.scrollContent,
            lifecycle
        )
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        adviceOverlayOwner.bindAdviceOverlayFrom(adviceOverlayViewModel)

        // Observers use viewLifecycleOwner, so they stop with the view and are attached again for
        // a new view.
        viewModel.headerUiState.observe(viewLifecycleOwner, ::setupHeaderUiState)
        viewModel.contentUiState.observe(viewLifecycleOwner, ::fillHome)
        viewModel.actionNavigateToProfile.observe(viewLifecycleOwner) {
            navigateToProfile()
        }
    }

    private fun setupHeaderUiState(uiState: HomeHeaderUiState) {
        binding.layoutHeader.buttonProfile.setUiState(uiState.profileCardUiState)
        binding.layoutHeader.textViewAccountOwner.text = uiState.accountOwnerName
    }

    private fun navigateToProfile() {
        navigateTo(HomeFragmentDirections.toProfile())
    }

    /**
     * Runs in the view's lifecycle scope. If the view is destroyed within the 1.5 s delay, the
     * coroutine is cancelled and the permission is not requested.
     */
    private fun initializeNotificationPermissionRequest() = viewLifecycleOwner.lifecycleScope.launch {
        notificationPermissionsRequester = NotificationPermissionsRequester(
            requireActivity().activityResultRegistry,
            ::onNotificationPermissionGrantChange
        )
        // The requester follows the view lifecycle alongside its registration with the activity
        // result registry.
        viewLifecycleOwner.lifecycle.addObserver(notificationPermissionsRequester)
        delay(askPermissionDelayInMillis)
        notificationPermissionsRequester.askNotificationPermissionIfNeeded(requireContext())
    }

    /**
     * Called by the requester with the user's choice. True and false go to separate view-model
     * handlers.
     */
    private fun onNotificationPermissionGrantChange(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onNotificationPermissionGranted()
        } else {
            viewModel.onNotificationPermissionRejected()
        }
    }

    private fun fillHome(uiState: HomeContentUiState) {
        // The strategy is chosen from the current state and calls back into this fragment to place
        // fragments into the zones.
        val content = HomeContentStrategy.from(uiState)
        content.fill(this)
    }

    /**
     * Each zone method replaces whatever fragment is in that zone's container. Calling one twice
     * keeps only the latest fragment.
     */
    fun setZone2Content(fragment: Fragment) {
        replaceFragment(binding.fragmentZone2.id, fragment)
    }

    fun setZone3Content(fragment: Fragment) {
        replaceFragment(binding.fragmentZone3.id, fragment)
    }

    fun setZone4Content(fragment: Fragment) {
        replaceFragment(binding.fragmentZone4.id, fragment)
    }

    fun setZone5AContent(fragment: Fragment) {
        replaceFragment(binding.fragmentZone5a.id, fragment)
    }

    fun setZone5BContent(fragment: Fragment) {
        replaceFragment(binding.fragmentZone5b.id, fragment)
    }

    fun setZone6Content(fragment: Fragment) {
        replaceFragment(binding.fragmentZone6.id, fragment)
    }
}
