/*
 * Turns a behavior and the business continuity flag into visibility for a content view and an
 * error view, keeping no state, so each call sets both views from scratch. The androidx isVisible
 * setter maps false to GONE, so a hidden view takes no space, and a null view is skipped by the
 * safe calls.
 */
package it.eldato.app.uikit.components.businessContinuity

import android.view.View
import androidx.core.view.isVisible
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout.ContentBehaviorOnBusinessContinuity

internal class VisibilityStateHandler {
    fun applyVisibility(
        contentBehavior: BusinessContinuityLayout.ContentBehaviorOnBusinessContinuity,
        isOnBusinessContinuity: Boolean,
        contentView: View?,
        errorView: View?
    ) {
        // Exhaustive when over the enum, so a new entry won't compile until it gets a branch here.
        when (contentBehavior) {
            ContentBehaviorOnBusinessContinuity.SHOW_CONTENT -> applyShowContentBehavior(contentView, errorView, isOnBusinessContinuity)
            ContentBehaviorOnBusinessContinuity.HIDE_CONTENT -> applyHideContentBehavior(contentView, errorView, isOnBusinessContinuity)
            ContentBehaviorOnBusinessContinuity.SHOW_BOTH -> applyShowBothBehavior(contentView, errorView, isOnBusinessContinuity)
            BusinessContinuityLayout.ContentBehaviorOnBusinessContinuity.MESSAGE_ONLY -> applyMessageOnlyBehavior(contentView, errorView, isOnBusinessContinuity)
        }
    }

    private fun applyHideContentBehavior(contentView: View?, errorView: View?, isOnBusinessContinuity: Boolean) {
        contentView?.isVisible = !isOnBusinessContinuity
        errorView?.isVisible = false
    }

    private fun applyShowContentBehavior(contentView: View?, errorView: View?, isOnBusinessContinuity: Boolean) {
        // With the flag false the content turns GONE, and the error view never shows in this mode.
        contentView?.isVisible = isOnBusinessContinuity
        errorView?.isVisible = false
    }

    private fun applyShowBothBehavior(contentView: View?, errorView: View?, isOnBusinessContinuity: Boolean) {
        contentView?.isVisible = true
        errorView?.isVisible = isOnBusinessContinuity
    }

    private fun applyMessageOnlyBehavior(contentView: View?, errorView: View?, isOnBusinessContinuity: Boolean) {
        // Exactly one view is visible: a true flag makes the content GONE and the error VISIBLE.
        contentView?.isVisible = !isOnBusinessContinuity
        errorView?.isVisible = isOnBusinessContinuity
    }
}
