package it.eldato.app.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.eldato.app.ui.common.SupportGlobalDelegate

/**
 * Controller specializzato nella gestione del pulsante di supporto globale.
 */
class SupportGlobalController {

    /**
     * Both are lateinit, so bind must run before any fragment resumes. Otherwise the first access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager
    private lateinit var supportGlobalButtonVisibilityListener: SupportGlobalButtonVisibilityListener

    /**
     * Null before the first resume and whenever the manager holds no fragment. A change from null
     * to null never notifies.
     */
    private var lastFragmentFingerprint: Int? = null

    /**
     * Aggancia il controller agli eventi del [fragmentManager] che hanno effetti sulla gestione del
     * pulsante di supporto globale e imposta il callback da invocare quando la visibilità del
     * pulsante cambia.
     * Inizia anche a monitorare eventuali cambi di fragment con visibilità globale attiva mediante
     * [checkIfFragmentChanged].
     */
    fun bind(fragmentManager: FragmentManager, callback: SupportGlobalButtonVisibilityListener) {
        this.fragmentManager = fragmentManager
        this.supportGlobalButtonVisibilityListener = callback

        setupFragmentChangedListeners()
    }

    /**
     * Osserva eventi di lifecycle dei fragment per poter capire quando effettivamente un fragment
     * appare.
     */
    private fun setupFragmentChangedListeners() {
        // false: only fragments owned directly by this manager are tracked, not nested children.
        fragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    checkIfFragmentChanged()
                }
            },
            false
        )
    }

    /**
     * Keeps the read, compare and write of lastFragmentFingerprint together, so one change
     * notifies once.
     */
    @Synchronized
    private fun checkIfFragmentChanged() {
          val currentFragment = getCurrentFragment()
          val currentFragmentFingerprint = currentFragment?.hashCode()

          // Effettua una verifica incrociata dell'istanza del fragment per poter individuare
          // eventuali cambi di fragment che potrebbero nascondersi.
          if (lastFragmentFingerprint == currentFragmentFingerprint) {
              return
          }

          lastFragmentFingerprint = currentFragmentFingerprint

          triggerSupportGlobalButtonVisibilityListener()
      }

    /**
     * Trigger il callback che si occuperà di commutare la visibilità del pulsante di supporto
     * globale in base al tipo di fragment attivo.
     */
    private fun triggerSupportGlobalButtonVisibilityListener() {
        supportGlobalButtonVisibilityListener.onVisibilityChange(isSupportGlobalVisible())
    }

    /**
     * Only the first fragment in the list decides. A fragment that is not a SupportGlobalDelegate
     * hides the button.
     */
    private fun isSupportGlobalVisible(): Boolean =
        (getCurrentFragment() as? SupportGlobalDelegate)?.hasSupportGlobalButton == true

    private fun getCurrentFragment() = fragmentManager.fragments.firstOrNull()

    fun interface SupportGlobalButtonVisibilityListener {
        fun onVisibilityChange(isVisible: Boolean)
    }

}
