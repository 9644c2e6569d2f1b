package com.ey.androidutils.ui.view

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.ey.androidutils.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Sets accessibility focus on View
 */
fun View.setAccessibilityFocus() {
    // This replaces any accessibility delegate already on the view, including one set by
    // setAccessibilityRole.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)

                // Marks the node as focused every time its info is rebuilt, not only after the
                // action below.
                info.isAccessibilityFocused = true
            }
        }
    )

    // The delegate only changes reported node info; this action actually moves accessibility
    // focus.
    performAccessibilityAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS.id, null)
}

/**
 * Notifies the accessibility framework that the content has changed
 */
fun View.notifyAccessibilityContentChanged(): Boolean {
    // Posted so it runs after the current message; returns false if the runnable could not be
    // queued.
    return post {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }
}

/**
 * Sets accessibility accordion content description.
 * @param isExpanded: if content is expanded or collapsed
 * @param title: the title of the accordion content
 */
fun View.setAccordionContentDescription(isExpanded: Boolean, title: CharSequence) {
    if (isExpanded) {
        contentDescription = resources.getString(R.string.accordion_content_description_title_expanded, title)
    } else {
        contentDescription = resources.getString(R.string.accordion_content_description_title_not_expanded, title)
    }
}

/**
 * Sets the view's role and role description
 * @param type view classname
 * @param roleDescription role description
 */
fun View.setAccessibilityRole(type: AccessibilityRoleType, roleDescription: String? = null) {
    // This replaces any delegate set earlier, so combining it with setAccessibilityFocus keeps
    // only the last one applied.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)

                // Only the reported class changes, not the view's behaviour; SEARCH_VIEW is
                // reported as an EditText.
                val className = when (type) {
                    AccessibilityRoleType.BUTTON -> Button::class.java.name
                    AccessibilityRoleType.RADIO_BUTTON -> RadioButton::class.java.name
                    AccessibilityRoleType.FLOATING_BUTTON -> FloatingActionButton::class.java.name
                    AccessibilityRoleType.SEARCH_VIEW -> EditText::class.java.name
                }
                info.className = className
                // With a null roleDescription no custom role is set, so services fall back to the
                // class name.
                info.roleDescription = roleDescription
            }
        }
    )
}

/**
 * Announce if someone is watching TalkBack
 */
fun View.announceOnChange() {
    // Notify accessibility users of changes via announcement.
    accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
}

/**
 * Announce text for Accessibility with delay.
 */
fun View.announceForAccessibilityWithDelay(text: String) {
    // Even with adding delay we don't guarantee we will hear correct announcement
    postDelayed({ announceForAccessibility(text) }, 100)
}

/**
 * Detect if TalkBack is on
 */
fun isTalkBackEnabled(context: Context): Boolean {
    // Both flags are needed, since other services can enable accessibility without turning on
    // touch exploration.
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    return am.isEnabled && am.isTouchExplorationEnabled
}
