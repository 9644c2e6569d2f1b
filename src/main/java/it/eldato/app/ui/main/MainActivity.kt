/*
 * Hosts the app's navigation by wiring a toolbar controller and a bottom navigation bar to the
 * same nav host and the same set of top-level destinations. It turns MainViewModel's
 * openPushNotification and navigateTo events into a bottom sheet or a navigation call. The launch
 * intent is held in startPendingIntent and passed to the view model once navigation reaches the
 * access or home fragment. Keyboard input mode and the support chat button are handled by helper
 * objects.
 */
package it.eldato.app.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import com.ey.androidutils.ui.keyboard.KeyboardSoftInputModeHandler
import com.ey.androidutils.ui.navigation.Deeplink
import com.ey.androidutils.ui.navigation.NavigationBarController
import com.ey.androidutils.ui.toolbar.ToolbarActivityDelegate
import com.ey.androidutils.ui.toolbar.ToolbarController
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.view.bottomnavigationview.setItemAnimation
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.ActivityMainBinding
import it.eldato.app.presentation.common.viewmodel.HeraViewModelProgressOwnerActivity
import it.eldato.app.presentation.common.viewmodel.ViewModelProgressOwner
import it.eldato.app.presentation.main.MainViewModel
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import it.eldato.app.ui.common.view.toolbar.HeraToolbarActivityUiState
import it.eldato.app.ui.support.SupportChatFabOffsetController
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(),
    ToolbarActivityDelegate,
    ToolbarController.OnFragmentChangeListener,
    SupportChatFabOffsetController {

    override val toolbarUiState: ToolbarUiState.Activity = HeraToolbarActivityUiState.getDefault()
    override val toolbarController = ToolbarController()

    /**
     * Reads the binding, so it can only be used after onCreate has inflated the layout.
     */
    val bottomNavigationView: BottomNavigationView
        get() = binding.bottomNavigation

    private lateinit var binding: ActivityMainBinding
    /**
     * Cleared once handed to the view model, so later handler destinations pass null to
     * handleIntent.
     */
    private var startPendingIntent: Intent? = null

    /**
     * Built on first access, with this activity as owner; the destination listener dismisses it on
     * every screen change.
     */
    val progressOwner: ViewModelProgressOwner by lazy { HeraViewModelProgressOwnerActivity(this) }
    private val viewModel: MainViewModel by viewModels()
    private val supportChatViewModel: SupportChatViewModel by viewModels()

    private val navigationController get() = toolbarController.navController

    private val navigationBarController = NavigationBarController()
    private val keyboardSoftInputModeHandler = KeyboardSoftInputModeHandler()
    private val supportChatHandler = SupportChatHandler(this)

    /**
     * Passed both to the toolbar and to the bottom bar setup.
     */
    private val topLevelDestinationsIds = hashSetOf(
        R.id.fragmentAccess,
        R.id.fragmentHome,
        R.id.fragmentSupplies,
        R.id.fragmentServiceMain,
        R.id.fragmentSupport,
        R.id.fragmentNotifications,
    )

    /**
     * Only reaching one of these destinations hands the launch intent to the view model.
     */
    private val pendingIntentDestinationsIdsHandlers = hashSetOf(
        R.id.fragmentAccess,
        R.id.fragmentHome
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as an observer, so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
        forceScreenOrientation()
        keyboardSoftInputModeHandler.onCreate(this)

        // The launch intent is detached while the layout and navigation are set up, so that setup
        // sees no intent. It is restored right after setContentView and later delivered by the
        // destination listener.
        startPendingIntent = intent
        intent = null
        binding = ActivityMainBinding.inflate(layoutInflater)
        setupToolbarController()
        setupStatusBar()
        setupNavigationBarController()
        setContentView(binding.root)
        intent = startPendingIntent
        initSupportChatHandler()

        attachObservers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while the activity exists go straight to the view model, without
        // waiting for a handler destination.
        viewModel.handleIntent(intent)
    }

    override fun onFragmentChanged(fragment: Fragment?, navDestination: NavDestination?) {
        keyboardSoftInputModeHandler.onFragmentChange(fragment)
    }

    private fun attachObservers() {
        viewModel.openPushNotification.observe(this) { openPushNotificationBottomSheet(it) }
        viewModel.navigateTo.observe(this) { navigateTo(it) }
    }

    private fun forceScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupToolbarController() {
        with(binding.toolbarLayout) {
            toolbarController.setup(
                R.id.navHostFragment,
                toolbar,
                appbar,
                topLevelDestinationsIds
            )
        }
        // Fragment changes come back to this activity, which passes them to the keyboard soft
        // input mode handler.
        toolbarController.onFragmentChangeListener = this
        toolbarController.disableShadow()
    }

    private fun setupStatusBar() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Dark status bar icons, suited to a light status bar background.
        controller.isAppearanceLightStatusBars = true
    }

    private fun setupNavigationBarController() {
        val childFragmentManager =
            supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager
        // The `!!` throws if navHostFragment is missing from the layout. navigationController
        // comes from toolbarController, so this runs after setupToolbarController.
        navigationBarController.bindBottomNavigationBarWithNavController(
            childFragmentManager!!,
            bottomNavigationView,
            navigationController,
            topLevelDestinationsIds
        )
        bottomNavigationView.setItemAnimation(R.animator.bottom_navigation_bar_item)
        // A null tint list shows the menu icons in their own colors instead of a uniform tint.
        bottomNavigationView.itemIconTintList = null
        setupNavControllerOnDestinationChangedListener()
    }

    private fun setupNavControllerOnDestinationChangedListener() {
        // Runs on every destination change. When the new destination can handle the pending
        // intent, the intent is delivered and then cleared.
        navigationController.addOnDestinationChangedListener { _, destination, _ ->
            progressOwner.forceDismiss()

            if (destination.canHandlePendingIntent()) {
                viewModel.handleIntent(startPendingIntent)
                startPendingIntent = null
            }
        }
    }

    private fun openPushNotificationBottomSheet(bsConfig: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(bsConfig)
            .show(supportFragmentManager, "pushNotificationBottomSheet")
    }

    private fun navigateToDeeplinkIfNeeded(deepLink: Deeplink) {
        // For example, if the current screen declares a deep link matching deepLink.uri, the call
        // returns early. Repeating the same deep link then adds no second copy of that screen.
        if (deepLinkMatchesWithCurrentDestination(deepLink)) {
            return
        }
        navigationController.navigate(deepLink.uri, deepLink.navOptions)
    }

    private fun deepLinkMatchesWithCurrentDestination(deepLink: Deeplink): Boolean {
        val currentDest = navigationController.currentDestination
        // With no current destination this returns false, so navigation goes ahead.
        return currentDest?.hasDeepLink(deepLink.uri) ?: false
    }

    private fun navigateTo(direction: MainViewModel.Direction) {
        when (direction) {
            MainViewModel.Direction.ToAccess -> navigationController.navigate(MainGraphDirections.toAccessPopupToMain())
            MainViewModel.Direction.ToSplash -> navigationController.navigate(MainGraphDirections.toSplashPopupToMain())
            is MainViewModel.Direction.ToNotifications -> navigationController.navigate(
                R.id.notifications_graph,
                direction.navArgsBundle
            )

            is MainViewModel.Direction.ToDeeplink -> navigateToDeeplinkIfNeeded(direction.deeplink)
        }
    }

    private fun NavDestination.canHandlePendingIntent() =
        this.id in pendingIntentDestinationsIdsHandlers

    private fun initSupportChatHandler() {
        supportChatHandler.init(supportChatViewModel, binding)
    }

    /**
     * Forwards the offset to the support chat handler.
     */
    override fun setSupportChatFabBottomOffset(offsetPx: Int) {
        supportChatHandler.setSupportChatFabBottomOffset(offsetPx)
    }
}
