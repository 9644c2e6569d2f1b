/*
 * Binds a NavigationBarView to a NavController and shows or hides the bar for the fragment on
 * screen. bindBottomNavigationBarWithNavController must run first, because it fills the lateinit
 * fields, installs the item listener and registers fragment lifecycle callbacks. Each resume or
 * pause compares the first fragment's hash code with the last one seen, and refreshes visibility
 * only on a change. Taps on an already checked top-level item are ignored while reselection is
 * disabled, and other taps go to onItemSelectedListener.
 */
package com.ey.androidutils.ui.navigation

import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationBarView
import timber.log.Timber

/**
 * This controller is responsible for binding a [NavigationBarView]
 * with a [NavController] and managing which fragments has
 * a navigation bar or not
 */
class NavigationBarController {

    lateinit var navController: NavController
    lateinit var navigationBarView: NavigationBarView
    lateinit var topLevelDestinations: Set<Int>
    var menuItemIds: List<Int> = mutableListOf()
    var disableItemReselection = true
    /**
     * The default selects the tapped item through setBottomNavBarSelectedItem and returns false to
     * the view.
     */
    var onItemSelectedListener = NavigationBarView.OnItemSelectedListener { menuItem ->
        setBottomNavBarSelectedItem(menuItem.itemId)
        false
    }

    private lateinit var fragmentManager: FragmentManager

    /**
     * First fragment in the manager's list, or null when it holds none.
     */
    private val currentFragment: Fragment?
        get() = fragmentManager.fragments.firstOrNull()

    /**
     * Hash code of the fragment last seen by triggerCheckFragmentChanged, and null until then.
     */
    private var lastFragmentFingerprint: Int? = null

    private val navBarOnItemSelectedListener = NavigationBarView.OnItemSelectedListener { menuItem ->
        when (isMenuItemSelectedAndATopLevelDestination(menuItem, navController)) {
            true -> logD("Do nothing -> isMenuItemSelectedAndATopLevelDestination ($disableItemReselection)")
            else -> onItemSelectedListener.onNavigationItemSelected(menuItem)
        }
        false
    }

    /**
     * A null current destination id never matches topLevelDestinations, so such taps are
     * forwarded.
     */
    private fun isMenuItemSelectedAndATopLevelDestination(menuItem: MenuItem, navController: NavController) =
        disableItemReselection &&
            menuItem.isChecked &&
            topLevelDestinations.contains(navController.currentDestination?.id)

    fun bindBottomNavigationBarWithNavController(
        fragmentManager: FragmentManager,
        navigationBarView: NavigationBarView,
        navController: NavController,
        topLevelDestinations: Set<Int>,
    ) {
        this.navController = navController
        this.navigationBarView = navigationBarView
        this.topLevelDestinations = topLevelDestinations
        this.fragmentManager = fragmentManager
        // setupWithNavController installs its own item listener, which the next line then
        // replaces.
        navigationBarView.setupWithNavController(navController)
        navigationBarView.setOnItemSelectedListener(navBarOnItemSelectedListener)
        setupFragmentChangedListeners()
        refreshNavBarVisibility()
    }

    private fun setupFragmentChangedListeners() {
        // The false flag keeps the callbacks to fragments of this manager, not of child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    triggerCheckFragmentChanged()
                }

                override fun onFragmentPaused(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    triggerCheckFragmentChanged()
                }
            },
            false,
        )
    }

    @Synchronized
    private fun triggerCheckFragmentChanged() {
        if (currentFragment.getFingerprint() == lastFragmentFingerprint) {
            logV("onFragmentChanged same fragment, skip: $currentFragment")
            return
        }
        lastFragmentFingerprint = currentFragment.getFingerprint()
        refreshNavBarVisibility()
    }

    private fun refreshNavBarVisibility() {
        logV("onFragmentChanged $currentFragment")
        // A null fragment or a fragment without NavigationBarDelegate shows the bar. The explicit
        // cast is needed because currentFragment is a computed property and cannot be smart cast.
        val withNavBar =
            when (currentFragment) {
                is NavigationBarDelegate -> {
                    (currentFragment as NavigationBarDelegate).hasNavigationBar
                }
                else -> true
            }
        navigationBarView.visibility = if (withNavBar) View.VISIBLE else View.GONE
    }

    fun setBottomNavBarSelectedItem(
        @IdRes itemId: Int,
    ) {
        // Rebinding installs the library's listener again, so setting selectedItemId goes through
        // it, and the custom listener has to be restored afterwards.
        navigationBarView.setupWithNavController(navController)
        navigationBarView.selectedItemId = itemId

        // Re set listener
        navigationBarView.setOnItemSelectedListener(navBarOnItemSelectedListener)
    }

    private fun Fragment?.getFingerprint(): Int? = this?.hashCode()

    private fun logD(message: String) {
        if (LOG_ENABLED) {
            Timber.d(message)
        }
    }

    private fun logV(message: String) {
        if (LOG_ENABLED) {
            Timber.v(message)
        }
    }

    companion object {
        /**
         * While false, logD and logV print nothing.
         */
        private const val LOG_ENABLED: Boolean = false
    }
}
