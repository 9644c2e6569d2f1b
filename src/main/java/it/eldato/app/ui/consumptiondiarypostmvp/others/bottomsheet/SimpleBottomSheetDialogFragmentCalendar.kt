/*
 * Base bottom-sheet dialog fragment that subclasses set up through themeId, fitToContent and
 * fullScreen, and extend through the onSlide, onStateChanged and onAttachObservers hooks.
 * onCreateDialog stores the sheet behavior and forwards its slide and state callbacks to those
 * hooks. onViewCreated then matches the peek height to the content, or fullScreen expands the
 * sheet when it is shown. onAttachObservers runs once for each view.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class SimpleBottomSheetDialogFragmentCalendar : BottomSheetDialogFragment() {

    open val themeId: Int? = null

    open var fitToContent: Boolean = false
    open var fullScreen: Boolean = false
    /**
     * Assigned in onCreateDialog only when the dialog is a BottomSheetDialog; setPeekHeight throws
     * if it was never assigned.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUiAtContentChanges(view)
        launchOnAttachObservers()
    }

    fun setPeekHeight(height: Int) {
        behavior.peekHeight = height
    }

    fun setIsDraggable(isDraggable: Boolean) {
        // Throws if the dialog does not exist yet or is not a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.setDraggable(isDraggable)
    }

    private fun updateUiAtContentChanges(view: View) {
        // Nothing to do unless fitToContent is set; fullScreen sizing is handled when the dialog
        // is shown instead.
        if (!fitToContent || fullScreen)
            return

        // Runs on every layout pass, so the peek height follows the content as it grows or
        // shrinks.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val maxHeight = view.measuredHeight
            setPeekHeight(maxHeight)
        }
    }

    private fun launchOnAttachObservers() {
        // Cancelling the launched job right after the hook ends repeatOnLifecycle, so
        // onAttachObservers runs only once and not on every return to CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onAttachObservers()
                this@launch.cancel()
            }
        }
    }

    open fun onAttachObservers() {}

    override fun getTheme(): Int {
        // A null themeId falls back to the default sheet theme.
        return themeId ?: return super.getTheme()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // For a dialog of another type, no behavior is stored and no callbacks are added.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return dialog
        val behavior = bottomSheetDialog.behavior ?: return dialog

        if (fullScreen) {
            // Deferred until show, when the sheet container can be found in the dialog.
            dialog.setOnShowListener { dialogInterface -> forceFullHeight(dialogInterface) }
        }

        this.behavior = behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@SimpleBottomSheetDialogFragmentCalendar.onSlide(bottomSheet, slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                this@SimpleBottomSheetDialogFragmentCalendar.onStateChanged(bottomSheet, newState)
            }
        })

        return dialog
    }

    private fun forceFullHeight(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // Uses the Material library's sheet container id; if that view is missing, nothing
        // changes.
        val container = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (container != null) {
            val bsBehavior = BottomSheetBehavior.from(container)
            // MATCH_PARENT plus STATE_EXPANDED makes the sheet fill the screen and not stop at the
            // peek height.
            setupFullHeight(container)
            bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }

    /**
     * Assumes the view already has layout params.
     */
    fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    open fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
