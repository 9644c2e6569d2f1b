/*
 * Drives a MaterialToolbar and the window's status bar from whichever fragment is currently shown
 * inside a NavHostFragment. setup must be called first: it stores the toolbar, app bar, nav host
 * and NavController, reads theme colors and the default up icon, and registers a resume callback
 * on the host's child fragment manager. When a child fragment resumes with a new fingerprint (its
 * hashCode), a ToolbarUiState is built by merging the current fragment's ToolbarFragmentDelegate
 * state with the activity's ToolbarActivityDelegate state. That state sets visibility, navigation
 * icon, menu, custom view, title, background and shadow, then the status bar is recolored and the
 * listener is notified. Separate fingerprint fields keep the layout and custom-view steps from
 * repeating for the same fragment instance.
 */
package com.ey.androidutils.ui.toolbar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AnyThread
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.R
import com.ey.androidutils.context.colorFromAttrRes
import com.ey.androidutils.context.drawableResFromAttrRes
import com.ey.androidutils.ui.toolbar.extension.disableShadow
import com.ey.androidutils.ui.toolbar.extension.enableShadow
import com.ey.androidutils.ui.toolbar.extension.getTitleTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import timber.log.Timber
import kotlin.properties.Delegates

@Suppress("TooManyFunctions")
public class ToolbarController {
    /**
     * Resolved from the theme's homeAsUpIndicator during setup and used whenever the state gives
     * no navigation icon of its own.
     */
    private var defaultNavigationIcon: Drawable? = null

    /**
     * These lateinit properties are assigned only in setup; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @get:AnyThread
    public lateinit var navHostFragment: Fragment
        private set

    @get:AnyThread
    public lateinit var navController: NavController
        private set

    @get:AnyThread
    public lateinit var toolbar: MaterialToolbar
        private set

    /**
     * Destination ids on which needsNavigationButton hides the up button, unless the state sets
     * hasNavigationButton explicitly.
     */
    @get:AnyThread
    public lateinit var topLevelDestinations: Set<@JvmSuppressWildcards Int>
        private set

    /**
     * May be null; disableShadow and enableShadow then do nothing and return null.
     */
    @get:AnyThread
    public var appBarLayout: AppBarLayout? = null
        private set

    /**
     * Called after requestToolbarLayout each time checkIfFragmentChanged sees a different
     * fragment.
     */
    @get:VisibleForTesting
    @set:VisibleForTesting
    public var onFragmentChangeListener: OnFragmentChangeListener? = null

    /**
     * Only VISIBLE counts, so an INVISIBLE toolbar is treated as hidden when updateStatusBar picks
     * a color.
     */
    public val isToolbarVisible: Boolean
        @AnyThread
        get() = toolbar.visibility == View.VISIBLE

    // Fingerprint of the last fragment reported as changed
    private var lastFragmentFingerprint: Int? = null

    // Fingerprint of the fragment for which the toolbar layout was last applied
    private var lastFragmentFingerprintThatUpdatesToolbar: Int? = null

    // Fingerprint of the fragment for which the custom view was last set up
    private var lastFragmentFingerprintThatUpdatesCustomView: Int? = null

    /**
     * notNull delegates throw IllegalStateException if read before initDefaultColors has run in
     * setup.
     */
    private var defaultStatusBarColor by Delegates.notNull<Int>()
    private var colorPrimary by Delegates.notNull<Int>()
    private var colorOnPrimary by Delegates.notNull<Int>()
    private var colorPrimaryVariant by Delegates.notNull<Int>()

    /**
     * logD and logV write to Timber only when this is true.
     */
    private var logEnabled: Boolean = false

    /**
     * The first child fragment of the nav host is taken as the current screen; the result is null
     * when the host has no children.
     */
    private fun getCurrentFragment(): Fragment? {
        return navHostFragment.childFragmentManager.fragments.firstOrNull()
    }

    private fun getCurrentToolbarFragmentDelegate(): ToolbarFragmentDelegate? {
        return getCurrentFragment() as? ToolbarFragmentDelegate
    }

    private fun getActivity(): FragmentActivity = navHostFragment.requireActivity()

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * ToolbarActivityDelegate, and every state calculation goes through it.
     */
    private fun getToolbarActivityDelegate(): ToolbarActivityDelegate = getActivity() as ToolbarActivityDelegate

    /**
     * The toolbar layout must contain a FrameLayout with id toolbarCustomViewContainer; otherwise
     * the non-null assertion throws.
     */
    private fun getToolbarCustomViewContainer(): FrameLayout {
        return toolbar.findViewById<FrameLayout>(R.id.toolbarCustomViewContainer)!!
    }

    /**
     * Fragment's hashCode is identity-based, so re-resuming the same instance keeps its
     * fingerprint, while a new instance of the same fragment class gets a new one.
     */
    private fun getCurrentFragmentFingerprint(): Int? = getCurrentFragment()?.hashCode()

    @Suppress("LongParameterList")
    @MainThread
    public fun setup(
        @IdRes hostFragmentId: Int,
        toolbar: MaterialToolbar,
        appBarLayout: AppBarLayout?,
        @Suppress("COMMA_CHECKER")
        topLevelDestinations: Set<@JvmSuppressWildcards Int> = emptySet(),
    ) {
        // The toolbar's context must itself be the AppCompatActivity; a wrapped context would fail
        // this cast.
        val activity = toolbar.context as AppCompatActivity

        this.toolbar = toolbar
        this.appBarLayout = appBarLayout

        val fragmentManager = activity.supportFragmentManager
        // The id must name a fragment in the activity's supportFragmentManager, or setup throws
        // IllegalStateException.
        navHostFragment = fragmentManager.findFragmentById(hostFragmentId)
            ?: throw IllegalStateException("Cannot find NavHostFragment with id $hostFragmentId")
        navController = navHostFragment.findNavController()
        this.topLevelDestinations = topLevelDestinations

        // Colors and the default icon are read before the lifecycle callback is registered, so the
        // first resume finds them initialized.
        initDefaultColors(activity)
        initDefaultNavigationIcon(activity)
        initFragmentChangedListener()
    }

    private fun initDefaultColors(activity: AppCompatActivity) {
        colorPrimary = activity.colorFromAttrRes(androidx.appcompat.R.attr.colorPrimary)
        colorOnPrimary = activity.colorFromAttrRes(com.google.android.material.R.attr.colorOnPrimary)
        colorPrimaryVariant = activity.colorFromAttrRes(com.google.android.material.R.attr.colorPrimaryVariant)
        // The status bar color from before any change is kept, so it can be restored when the
        // toolbar is hidden.
        defaultStatusBarColor = activity.window.statusBarColor
    }

    private fun initDefaultNavigationIcon(activity: AppCompatActivity) {
        val navIconRes = activity.drawableResFromAttrRes(android.R.attr.homeAsUpIndicator)
        defaultNavigationIcon = ResourcesCompat.getDrawable(
            activity.resources,
            navIconRes,
            null
        )
    }

    // Re-evaluates the toolbar whenever a child fragment of the nav host is resumed
    private fun initFragmentChangedListener() {
        // Passing false limits the callback to direct children of the nav host; fragments nested
        // deeper do not trigger it.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    checkIfFragmentChanged(f)
                }
            },
            false
        )
    }

    /**
     * Synchronized so the compare-and-store of lastFragmentFingerprint cannot interleave between
     * two callers.
     */
    @AnyThread
    @Synchronized
    private fun checkIfFragmentChanged(fragment: Fragment) {
        // The current fragment is compared, not the resumed one, so resuming the same instance
        // again, e.g. returning from the background, skips the toolbar work.
        if (lastFragmentFingerprint == getCurrentFragmentFingerprint()) {
            logV(message = "onFragmentChanged same fragment, skip: ${getCurrentFragment()} | resumed: $fragment")
            return
        }

        lastFragmentFingerprint = getCurrentFragmentFingerprint()
        onFragmentChanged()
    }

    private fun onFragmentChanged() {
        logD(message = "onFragmentChanged -> ${getCurrentFragment()}")
        requestToolbarLayout()
        notifyOnFragmentChanged()
    }

    private fun notifyOnFragmentChanged() {
        onFragmentChangeListener?.onFragmentChanged(
            fragment = getCurrentFragment(),
            navDestination = navController.currentDestination
        )
    }

    /**
     * Rules: fragment says hasToolbar false gives null; only the activity has state gives that
     * state converted; only the fragment has state gives the fragment state; both give
     * mergeToolbarUiStates; neither gives null.
     */
    private fun calculateToolbarUiState(): ToolbarUiState.Fragment? {
        val fragmentToolbarUiState = getCurrentToolbarFragmentDelegate()?.getToolbarUiState()
        val activityToolbarUiState = getToolbarActivityDelegate().toolbarUiState

        // This check comes after both states are fetched, so getToolbarUiState is still called for
        // a fragment that opts out of the toolbar.
        if (getCurrentToolbarFragmentDelegate()?.hasToolbar == false) return null

        return when {
            fragmentToolbarUiState == null -> activityToolbarUiState?.toFragmentToolbarUiState()
            activityToolbarUiState == null -> fragmentToolbarUiState
            else -> mergeToolbarUiStates(fragmentToolbarUiState, activityToolbarUiState)
        }
    }

    /**
     * Throws when the current fragment opts out of the toolbar or neither delegate supplies a
     * state.
     */
    @AnyThread
    public fun requireFragmentToolbarUiState(): ToolbarUiState.Fragment {
        return calculateToolbarUiState() ?: throw IllegalStateException("Cannot get fragmentToolbarUiState")
    }

    @AnyThread
    public fun showToolbar() {
        toolbar.visibility = View.VISIBLE
    }

    @AnyThread
    public fun hideToolbar() {
        toolbar.visibility = View.GONE
    }

    @AnyThread
    public fun disableShadow(): Unit? = appBarLayout?.disableShadow()

    @AnyThread
    public fun enableShadow(): Unit? = appBarLayout?.enableShadow()

    @AnyThread
    public fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            showToolbar()
        } else {
            hideToolbar()
        }
    }

    /**
     * Guarded by lastFragmentFingerprintThatUpdatesToolbar, so calling it again for the same
     * fragment instance changes nothing; updateToolbarLayout skips that guard.
     */
    @AnyThread
    public fun requestToolbarLayout() {
        val toolbarUiState = calculateToolbarUiState()
        if (toolbarUiState == null) {
            hideToolbarIfNeeded()
        } else {
            updateToolbarLayoutIfNeeded(toolbarUiState)
        }
    }

    @AnyThread
    public fun setCustomView(customView: ToolbarCustomView?) {
        setupCustomView(customView)
    }

    /**
     * Records the fingerprint just as updateToolbarLayout does, so both paths share one guard and
     * the hide runs once per fragment.
     */
    private fun hideToolbarIfNeeded() {
        if (lastFragmentFingerprintThatUpdatesToolbar != getCurrentFragmentFingerprint()) {
            lastFragmentFingerprintThatUpdatesToolbar = getCurrentFragmentFingerprint()
            hideToolbar()
            updateStatusBar()
        }
    }

    private fun updateToolbarLayoutIfNeeded(toolbarUiState: ToolbarUiState.Fragment) {
        if (lastFragmentFingerprintThatUpdatesToolbar != getCurrentFragmentFingerprint()) {
            updateToolbarLayout(toolbarUiState)
        }
    }

    /**
     * Unguarded: it always reapplies the layout, and with a null state it hides the toolbar and
     * clears its menu and navigation listener.
     */
    @VisibleForTesting
    internal fun updateToolbarLayout(toolbarUiState: ToolbarUiState.Fragment?) {
        lastFragmentFingerprintThatUpdatesToolbar = getCurrentFragmentFingerprint()
        setupToolbar(toolbarUiState)
        updateStatusBar()
    }

    /**
     * The custom view step has its own fingerprint, so a view set through setCustomView is not
     * replaced when the layout is reapplied for the same fragment.
     */
    private fun setupToolbar(toolbarUiState: ToolbarUiState.Fragment?) {
        setupToolbarVisibility(toolbarUiState)
        setupNavigationIcon(toolbarUiState)
        setupMenu(toolbarUiState)
        setupCustomViewIfNeeded()
        setupTitle(toolbarUiState)
        setupBackgroundColor(toolbarUiState)
        setupShadow(toolbarUiState)
    }

    private fun setupShadow(toolbarUiState: ToolbarUiState.Fragment?) {
        toolbarUiState?.hasShadow?.let { hasShadow ->
            if (hasShadow) {
                enableShadow()
            } else {
                disableShadow()
            }
        }
    }

    private fun setupToolbarVisibility(toolbarUiState: ToolbarUiState.Fragment?) {
        if (toolbarUiState != null) {
            showToolbar()
        } else {
            hideToolbar()
        }
    }

    private fun setupNavigationIcon(toolbarUiState: ToolbarUiState.Fragment?) {
        // Clears the old listener first so a lambda holding the previous state cannot fire; a null
        // state leaves the icon itself untouched.
        toolbar.setNavigationOnClickListener(null)
        if (toolbarUiState == null) return
        toolbar.apply {
            if (needsNavigationButton(toolbarUiState)) {
                navigationIcon = resolveNavigationIcon(toolbarUiState.navigationIcon)
                navigationContentDescription = resolveStringRes(toolbarUiState.navigationIcon?.contentDescriptionRes)
                // Tint priority: the icon's colorRes, then onBackgroundColorRes, then the theme's
                // colorOnPrimary.
                setNavigationIconTint(
                    resolveColor(
                        colorRes1 = toolbarUiState.navigationIcon?.colorRes,
                        colorRes2 = toolbarUiState.onBackgroundColorRes,
                        defaultColor = colorOnPrimary
                    )
                )
                setNavigationOnClickListener { handleNavigationOnClick(toolbarUiState) }
            } else {
                navigationIcon = null
            }
        }
    }

    /**
     * An explicit hasNavigationButton wins. Otherwise, with topLevelDestinations {home}, the
     * button is hidden on home and shown on any other destination; with no back stack entry,
     * contains(null) is false, so the button is shown.
     */
    private fun needsNavigationButton(toolbarUiState: ToolbarUiState.Fragment?): Boolean {
        return toolbarUiState?.hasNavigationButton
            ?: topLevelDestinations.contains(navController.currentBackStackEntry?.destination?.id).not()
    }

    private fun handleNavigationOnClick(toolbarUiState: ToolbarUiState) {
        // invoke() returns Unit, never null, so the back dispatcher runs only when the icon or its
        // onClick is absent.
        toolbarUiState.navigationIcon?.onClick?.invoke() ?: getActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupMenu(toolbarUiState: ToolbarUiState.Fragment?) {
        // Cleared first so items from the previous fragment's menu do not stay when the new state
        // has no menu.
        toolbar.menu.clear()

        if (toolbarUiState == null || toolbarUiState.menu == null) return

        when (val menu = toolbarUiState.menu) {
            is ToolbarUiState.Menu.Custom -> {
                setupMenuCustom(menu)
            }

            is ToolbarUiState.Menu.SingleIcon -> {
                setupMenuSingleIcon(menu)
            }

            is ToolbarUiState.Menu.DoubleIcon -> {
                setupMenuDoubleIcon(menu)
            }
        }
    }

    private fun setupMenuCustom(custom: ToolbarUiState.Menu.Custom) {
        toolbar.apply {
            inflateMenu(custom.menuRes)
            // Returns true so every click counts as handled, even when onClick is null.
            setOnMenuItemClickListener { item ->
                custom.onClick?.invoke(item.itemId)
                true
            }
        }
    }

    private fun setupMenuDoubleIcon(icon: ToolbarUiState.Menu.DoubleIcon) {
        // Both icon layouts inflate the same menu resource; the single-icon layout fills only the
        // right item.
        toolbar.inflateMenu(R.menu.toolbar_menu)
        setupIconMenu(R.id.toolbar_menu_left, icon.iconLeft)
        setupIconMenu(R.id.toolbar_menu_right, icon.iconRight)
    }

    private fun setupMenuSingleIcon(icon: ToolbarUiState.Menu.SingleIcon) {
        toolbar.inflateMenu(R.menu.toolbar_menu)
        setupIconMenu(R.id.toolbar_menu_right, icon.icon)
    }

    /**
     * Each item is made visible and given its drawable; the tint is applied only when colorRes is
     * set, otherwise the drawable keeps its own colors.
     */
    private fun setupIconMenu(@IdRes itemId: Int, iconMenu: ToolbarUiState.Icon): MenuItem {
        return with(toolbar.menu.findItem(itemId)) {
            isVisible = true
            icon = resolveDrawable(iconMenu.iconRes)
            iconMenu.colorRes?.also {
                icon?.setTint(ContextCompat.getColor(toolbar.context, it))
            }
            contentDescription = resolveStringRes(iconMenu.contentDescriptionRes)
            setOnMenuItemClickListener {
                iconMenu.onClick?.invoke()
                true
            }
        }
    }

    /**
     * Runs only for a new fragment instance; the delegate gets the container to build its view,
     * and a fragment without a delegate yields null, which hides the container.
     */
    private fun setupCustomViewIfNeeded() {
        if (lastFragmentFingerprintThatUpdatesCustomView != getCurrentFragmentFingerprint()) {
            val customView = with(getCurrentToolbarFragmentDelegate()) {
                this?.provideToolbarCustomView(getToolbarCustomViewContainer())
            }

            setupCustomView(customView)
        }
    }

    /**
     * The fingerprint is stored even for a null view, so setupCustomViewIfNeeded will not
     * overwrite what setCustomView chose for this fragment.
     */
    private fun setupCustomView(customView: ToolbarCustomView?) {
        lastFragmentFingerprintThatUpdatesCustomView = getCurrentFragmentFingerprint()

        getToolbarCustomViewContainer().apply {
            removeAllViews()
            customView?.let {
                (layoutParams as Toolbar.LayoutParams).apply {
                    width = customView.containerWidth
                    gravity = customView.containerGravity
                }.also {
                    layoutParams = it
                }

                addView(customView.view)
            }
            visibility = if (customView != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun setupTitle(toolbarUiState: ToolbarUiState.Fragment?) {
        // Changed only when the state says so, so centering from a previous fragment remains when
        // the new state leaves it null.
        toolbarUiState?.isTitleCentered?.also {
            toolbar.isTitleCentered = it
        }

        toolbar.setTitleTextColor(
            resolveColor(toolbarUiState?.onBackgroundColorRes, defaultColor = colorOnPrimary)
        )

        // Falls back to the label of the current navigation destination when the state has no
        // title.
        val title = toolbarUiState?.title
            ?: run {
                navController.currentDestination?.label
            }

        setTitle(
            title,
            isMultiline = toolbarUiState?.isTitleMultiline ?: false
        )
    }

    /**
     * Unless multiline is requested, the title is kept to one line and cut with an ellipsis at the
     * end.
     */
    private fun setTitle(title: CharSequence?, isMultiline: Boolean) {
        toolbar.title = title
        if (isMultiline) {
            setTitleMultiline()
        } else {
            toolbar.getTitleTextView()?.apply {
                setSingleLine(true)
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    private fun setTitleMultiline() {
        toolbar.getTitleTextView()?.apply {
            maxLines = Int.MAX_VALUE
            ellipsize = null
            setSingleLine(false)
        }
    }

    /**
     * The first non-null resource wins and is resolved against the activity; with colorRes1 null
     * and colorRes2 set, colorRes2 is used, and with both null, defaultColor is returned as is.
     */
    private fun resolveColor(
        @ColorRes colorRes1: Int?,
        @ColorRes colorRes2: Int? = null,
        defaultColor: Int,
    ): Int {
        return when {
            colorRes1 != null -> ContextCompat.getColor(getActivity(), colorRes1)
            colorRes2 != null -> ContextCompat.getColor(getActivity(), colorRes2)
            else -> defaultColor
        }
    }

    /**
     * Throws IllegalArgumentException when the resource resolves to no drawable.
     */
    private fun resolveDrawable(@DrawableRes drawableRes: Int): Drawable {
        return ResourcesCompat.getDrawable(
            getActivity().resources,
            drawableRes,
            null
        ) ?: throw IllegalArgumentException("drawableRes $drawableRes not found")
    }

    private fun resolveNavigationIcon(icon: ToolbarUiState.Icon?): Drawable? {
        return icon?.let { resolveDrawable(it.iconRes) } ?: defaultNavigationIcon
    }

    private fun resolveStringRes(@StringRes stringRes: Int?): String? {
        return stringRes?.let { getActivity().resources.getString(it) }
    }

    public fun updateStatusBar() {
        updateStatusBar(statusBarTheme = getStatusBarTheme())
    }

    public fun updateStatusBar(
        statusBarTheme: StatusBarTheme?,
    ) {
        val activity = getActivity()
        // A fragment's StatusBarTheme wins. Otherwise a visible toolbar gives its ColorDrawable
        // color blended 20% toward black, e.g. 0xFF6200EE becomes 0xFF4E00BE; a background that is
        // not a ColorDrawable blends colorOnPrimary instead. A hidden toolbar restores the color
        // saved in setup.
        activity.window.statusBarColor = statusBarTheme?.let {
            ContextCompat.getColor(getActivity(), it.color)
        } ?: if (this.isToolbarVisible) {
            val backgroundColor = toolbar.background as? ColorDrawable
            ColorUtils.blendARGB(
                backgroundColor?.color ?: colorOnPrimary,
                Color.BLACK,
                0.2f
            )
        } else {
            defaultStatusBarColor
        }
    }

    private fun getStatusBarTheme(): StatusBarTheme? {
        return getCurrentToolbarFragmentDelegate()?.getStatusBarTheme()
    }

    private fun logD(message: String) {
        if (logEnabled) {
            Timber.d(message)
        }
    }

    private fun logV(message: String) {
        if (logEnabled) {
            Timber.v(message)
        }
    }

    /**
     * Uses the state's backgroundColorRes when present, otherwise the theme's colorPrimary.
     */
    private fun setupBackgroundColor(toolbarUiState: ToolbarUiState.Fragment?) {
        toolbar.setBackgroundColor(
            resolveColor(toolbarUiState?.backgroundColorRes, defaultColor = colorPrimary)
        )
    }

    /**
     * Receives the current fragment and destination; both may be null when the nav host has no
     * child or no current destination.
     */
    public fun interface OnFragmentChangeListener {
        public fun onFragmentChanged(
            fragment: Fragment?,
            navDestination: NavDestination?,
        )
    }
}
