package com.ey.androidutils.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ey.androidutils.ui.view.doOnFirstGlobalLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * To change the height behavior we add a behavior manipulation to the DialogFragment
 * If "fitToContent" is true then the dialog will be as small as its content
 * If "fullScreen" is true then the dialog will be as high as the screen
 * Otherwise the default BottomSheetBehavior states are used.
 **/
open class SimpleBottomSheetDialogFragment : BottomSheetDialogFragment {
    open val fitToContent: Boolean = false
    open val fullScreen: Boolean = false

    /**
     * Assigned in onCreateDialog only when the dialog is a BottomSheetDialog. setPeekHeight and
     * setIsDraggable throw before then.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>

    protected open val themeId: Int? = null

    constructor() : super()

    /**
     * The layoutId passed will be inflated and will be the Root layout of the DialogFragment.
     */
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        updatePeekHeightOnEveryLayoutIfNeeded(view)
        launchOnAttachObservers()
    }

    override fun getTheme(): Int {
        return themeId ?: super.getTheme()
    }

    fun setPeekHeight(height: Int) {
        // With skipCollapsed set, dragging down hides the sheet instead of stopping at the peek
        // height.
        behavior.skipCollapsed = true
        behavior.isFitToContents = true
        behavior.peekHeight = height
    }

    fun setIsDraggable(isDraggable: Boolean) {
        behavior.isDraggable = isDraggable
    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {}

    open fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {}

    private fun updatePeekHeightOnEveryLayoutIfNeeded(view: View) {
        // Runs once, after the first global layout. The post reads the measured height after that
        // layout pass finishes. Skipped when fullScreen is set.
        if (fitToContent && !fullScreen) view.doOnFirstGlobalLayout { view.post { setPeekHeight(view.measuredHeight) } }
    }

    private fun launchOnAttachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The view lifecycle is already CREATED here, so the block runs right away.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onAttachObservers()
                // Cancelling the launching coroutine stops repeatOnLifecycle, so onAttachObservers
                // runs once per view.
                this@launch.cancel()
            }
        }
    }

    /**
     * The peek height is the height of the DialogFragment when it is in its 'collapsed' state.
     * Setting the peek height through setPeekHeight also sets the "skipCollapsed" and
     * "fitToContents" flags of the behavior.
     * */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Any other dialog type skips all behavior wiring and leaves behavior unassigned.
        if (bottomSheetDialog is BottomSheetDialog) {
            val neverNullBottomSheetBehavior = bottomSheetDialog.behavior
            if (neverNullBottomSheetBehavior != null) {
                // Must be assigned before the show listener runs, because forceFullHeight writes
                // behavior.peekHeight.
                behavior = neverNullBottomSheetBehavior
                // Set Windows full screen if needed
                forceFullHeightIfNeeded(bottomSheetDialog)
                // Forwards sheet events to the overridable onStateChanged and onSlide.
                neverNullBottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int,
                        ) {
                            this@SimpleBottomSheetDialogFragment.onStateChanged(
                                bottomSheet,
                                newState,
                            )
                        }

                        override fun onSlide(
                            bottomSheet: View,
                            slideOffset: Float,
                        ) {
                            this@SimpleBottomSheetDialogFragment.onSlide(
                                bottomSheet,
                                slideOffset,
                            )
                        }
                    },
                )
            }
        }
        return bottomSheetDialog
    }

    private fun forceFullHeightIfNeeded(dialog: Dialog) {
        // Deferred until show, when the design_bottom_sheet container exists. This replaces any
        // show listener set earlier.
        if (fullScreen) dialog.setOnShowListener { forceFullHeight(it) }
    }

    // Expands the bottom sheet to the full screen height
    private fun forceFullHeight(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                setupFullHeight(it)
                state = BottomSheetBehavior.STATE_EXPANDED
                // A peek height equal to the screen height keeps the sheet full height even when
                // it settles collapsed.
                behavior.peekHeight = this@SimpleBottomSheetDialogFragment.resources.displayMetrics.heightPixels
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet container fill the dialog. Expanding alone only reaches the
        // content's height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    open fun onAttachObservers() {}
}
