package com.ey.androidutils.ui.fragment

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shorthand for ContextCompat.getColor(). The fragment must be attached (isAdded) to
 * be able to access context otherwise this method throws an exception.
 *
 */
fun Fragment.getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(requireContext(), colorRes)
