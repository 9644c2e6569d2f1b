package com.ey.androidutils.ui.toolbar

import androidx.annotation.ColorInt

/**
 * Carries a single ARGB status bar color; it is open, so subclasses may extend it.
 */
open class StatusBarTheme(@ColorInt val color: Int)
