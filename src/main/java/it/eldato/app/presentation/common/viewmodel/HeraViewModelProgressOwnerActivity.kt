/*
 * Shows one shared wait dialog for an activity while any bound view model reports loading. Each
 * true value raises a counter and each false lowers it. The dialog shows on the rise from zero and
 * is dismissed when the count reaches zero or below. forceDismiss clears the count and hides the
 * dialog regardless.
 */
package it.eldato.app.presentation.common.viewmodel

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.ey.utils.conditionals.ifTrue
import it.eldato.app.uikit.components.dialog.HeraWaitDialog
import java.util.concurrent.atomic.AtomicInteger

class HeraViewModelProgressOwnerActivity constructor(private val activity: Activity) :
    ViewModelProgressOwner {

    /**
     * Built lazily, so no dialog exists until the first show or dismiss.
     */
    private val waitDialog: Dialog by lazy {
        HeraWaitDialog.build(
            activity = activity
        )
    }

    private val loadingCounter = AtomicInteger(0)

    override fun <T : HeraBaseViewModel> bindProgressIndicatorTo(
        owner: LifecycleOwner,
        vararg viewModels: T
    ) {
        viewModels.forEach { vm ->
            vm.isLoading.observe(owner) {
                setLoadingVisibility(it)
            }
        }
    }

    @Synchronized
    private fun setLoadingVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> loadingCounter.incrementIsTheFirst().ifTrue {
                HeraWaitDialog.run { waitDialog.showHeraWaitDialog() }
            }
            false -> loadingCounter.decrementIsTheLast().ifTrue {
                waitDialog.dismiss()
            }
        }

        // Example: count 0 and a false value gives -1, dismisses, then resets to 0, so the next
        // true still shows the dialog.
        loadingCounter.coerceAtLeastToZero()
    }

    private fun AtomicInteger.incrementIsTheFirst() = getAndIncrement() == 0

    private fun AtomicInteger.decrementIsTheLast(): Boolean = decrementAndGet() <= 0

    private fun AtomicInteger.coerceAtLeastToZero() {
        (get() < 0).ifTrue { reset() }
    }

    private fun AtomicInteger.reset() {
        set(0)
    }

    override fun forceDismiss() {
        loadingCounter.reset()
        waitDialog.dismiss()
    }
}
