/*
 * Roles that setAccessibilityRole reports to accessibility services as widget class names.
 */
package com.ey.androidutils.ui.view

enum class AccessibilityRoleType {
    BUTTON,
    RADIO_BUTTON,
    FLOATING_BUTTON,
    /**
     * Reported as an EditText class name.
     */
    SEARCH_VIEW,
}
