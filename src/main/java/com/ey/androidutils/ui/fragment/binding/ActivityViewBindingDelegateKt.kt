/*
 * Builds an activity's view binding by calling the given inflater with its layoutInflater, wrapped
 * in unsafeLazy.
 */
package com.ey.androidutils.ui.fragment.binding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ey.utils.property.unsafeLazy

inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = unsafeLazy { bindingInflater(layoutInflater) }
