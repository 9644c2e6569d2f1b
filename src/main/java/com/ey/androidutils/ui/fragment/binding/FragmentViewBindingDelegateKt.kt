package com.ey.androidutils.ui.fragment.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Extension method to lazily create the layout binding from the [Fragment]'s view and
 * release it when the Fragment is destroyed
 */
fun <T : ViewBinding> Fragment.viewBinding(
    factory: (View) -> T
) = FragmentViewBindingDelegate(this, factory)
